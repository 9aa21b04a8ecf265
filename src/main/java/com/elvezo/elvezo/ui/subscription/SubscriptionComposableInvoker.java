/*
 * Captures an IAPViewModel, an action callback and a flags int, and when called with a Composer
 * and an Integer forwards all of them to one of three content functions, each in a different file.
 * Selector 0 reaches the credit-points view, 1 the Google IAP view, and any other value
 * SubscriptionScreenUI.
 */
package com.elvezo.elvezo.ui.subscription;

import androidx.compose.runtime.Composer;

import com.elvezo.elvezo.viewmodel.iap.IAPViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubscriptionComposableInvoker implements Function2 {
    public final int $selector;
    public final int changedFlags;
    public final Function0 onAction;
    public final IAPViewModel viewModel;

    /**
     * The flags come before the selector in the argument list; swapping these two ints changes the
     * target.
     */
    public SubscriptionComposableInvoker(IAPViewModel iAPViewModel, Function0 function0, int i, int i2) {
        this.$selector = i2;
        this.viewModel = iAPViewModel;
        this.onAction = function0;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // p0 is cast to Composer and p1 unboxed from Integer before the target is called, so a
        // wrong type or a null p1 throws at this point.
        switch (this.$selector) {
            case 0:
                return CreditPointsSubscriptionViewKt.SubscriptionContentView$lambda$14(this.viewModel, this.onAction, this.changedFlags, (Composer) p0, ((Integer) p1).intValue());
            case 1:
                return GoogleIAPSubscriptionViewKt.SubscriptionScreenContent$lambda$7(this.viewModel, this.onAction, this.changedFlags, (Composer) p0, ((Integer) p1).intValue());
            default:
                return SubscriptionScreenKt.SubscriptionScreenUI$lambda$7(this.viewModel, this.onAction, this.changedFlags, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
