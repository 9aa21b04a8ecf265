/*
 * Captures an IAPViewModel and passes it to one of six static functions chosen by the selector,
 * returning that function's result.
 */
package com.elvezo.elvezo.ui.subscription;

import com.elvezo.elvezo.viewmodel.iap.IAPViewModel;

import kotlin.jvm.functions.Function0;

public final class SubscriptionViewModelInvoker implements Function0 {
    public final int $selector;
    public final IAPViewModel viewModel;

    public SubscriptionViewModelInvoker(IAPViewModel iAPViewModel, int i) {
        this.$selector = i;
        this.viewModel = iAPViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 and 1 reach the credit-points view. Selectors 2 and 3 both reach
        // TrialSubscriptionContent, through its lambda$15 and lambda$16 groups.
        switch (this.$selector) {
            case 0:
                return CreditPointsSubscriptionViewKt.CreditPointSubscriptionScreen$lambda$6$lambda$1(this.viewModel);
            case 1:
                return CreditPointsSubscriptionViewKt.SubscriptionContentView$lambda$14$lambda$11(this.viewModel);
            case 2:
                return GoogleIAPSubscriptionViewKt.TrialSubscriptionContent$lambda$15$lambda$1(this.viewModel);
            case 3:
                return GoogleIAPSubscriptionViewKt.TrialSubscriptionContent$lambda$16$lambda$1(this.viewModel);
            // Selector 4 and the default reach the two SubscriptionScreenPreviewContent functions;
            // selector 5 and any other unmatched value reach lambda$1.
            case 4:
                return SubscriptionScreenKt.SubscriptionScreenPreviewContent$lambda$0(this.viewModel);
            default:
                return SubscriptionScreenKt.SubscriptionScreenPreviewContent$lambda$1(this.viewModel);
        }
    }
}
