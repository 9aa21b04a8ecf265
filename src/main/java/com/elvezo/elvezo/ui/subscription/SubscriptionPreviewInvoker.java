/*
 * Captures no state beyond the selector and calls one of eight no-argument preview functions in
 * the subscription views, returning that function's result.
 */
package com.elvezo.elvezo.ui.subscription;

import kotlin.jvm.functions.Function0;

public final class SubscriptionPreviewInvoker implements Function0 {
    public final int $selector;

    public SubscriptionPreviewInvoker(int i) {
        this.$selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 and 1 reach the credit-points previews, with and without a subscription.
        // Selectors 2 and 3 reach the matching pair in GoogleIAPSubscriptionViewKt.
        switch (this.$selector) {
            case 0:
                return CreditPointsSubscriptionViewKt$CreditPointSubscriptionScreenPreviewContent$1$1.CreditPointSubscriptionScreenPreviewContent$lambda$1$lambda$0();
            case 1:
                return CreditPointsSubscriptionViewKt$CreditPointSubscriptionScreenPreviewContentNoSubscription$1$1.CreditPointSubscriptionScreenPreviewContentNoSubscription$lambda$1$lambda$0();
            case 2:
                return GoogleIAPSubscriptionViewKt$AppleIAPSubscriptionScreenPreviewContent$1$1.AppleIAPSubscriptionScreenPreviewContent$lambda$1$lambda$0();
            case 3:
                return GoogleIAPSubscriptionViewKt$AppleIAPSubscriptionScreenPreviewContentNoSubscription$1$1.AppleIAPSubscriptionScreenPreviewContentNoSubscription$lambda$1$lambda$0();
            // Selectors 4 to 6 reach SubscriptionScreenKt previews. Selector 7 and any unmatched
            // value reach the no-method confirm-dialog preview.
            case 4:
                return SubscriptionScreenKt$SubscriptionScreenPreviewContent$1.SubscriptionScreenPreviewContent$lambda$2();
            case 5:
                return SubscriptionScreenKt$SubscriptionScreenPreviewContentNoSubscription$1.SubscriptionScreenPreviewContentNoSubscription$lambda$3();
            case 6:
                return SubscriptionScreenKt.SubscriptionScreenPreviewContentNoSubscriptionMethod$lambda$5();
            default:
                return SubscriptionScreenKt.SubscriptionScreenPreviewContentNoSubscriptionMethodConfirmDialog$lambda$6();
        }
    }
}
