/*
 * Takes one SubscriptionMethod argument and passes it to one of four
 * ComposableSingletons$SubscriptionMethodPickerKt functions chosen by the selector, returning that
 * function's result.
 */
package com.elvezo.elvezo.ui.subscription;

import com.elvezo.elvezo.model.iap.SubscriptionMethod;

import kotlin.jvm.functions.Function1;

public final class SubscriptionMethodPreviewInvoker implements Function1 {
    public final int $selector;

    public SubscriptionMethodPreviewInvoker(int i) {
        this.$selector = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        int i = this.$selector;
        // The cast runs before the switch, so a non-SubscriptionMethod argument fails whatever the
        // selector is; a null argument passes the cast and reaches the target.
        SubscriptionMethod subscriptionMethod = (SubscriptionMethod) p0;
        // Selectors 0 to 2 reach classes $1 to $3, and 3 or any other value reaches $4.
        switch (i) {
            case 0:
                return ComposableSingletons$SubscriptionMethodPickerKt$1.invoke$lambda$0(subscriptionMethod);
            case 1:
                return ComposableSingletons$SubscriptionMethodPickerKt$2.invoke$lambda$0(subscriptionMethod);
            case 2:
                return ComposableSingletons$SubscriptionMethodPickerKt$3.invoke$lambda$0(subscriptionMethod);
            default:
                return ComposableSingletons$SubscriptionMethodPickerKt$4.invoke$lambda$0(subscriptionMethod);
        }
    }
}
