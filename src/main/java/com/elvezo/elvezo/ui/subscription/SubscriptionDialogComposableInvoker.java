/*
 * Captures a subscription dialog type, a confirm callback, a dismiss callback and a flags int, and
 * when called with a Composer and an Integer forwards them to one of two SubscriptionDialogKt
 * functions, returning that function's result. Selector 0 picks SubscriptionDialog$lambda$0, and
 * every other value picks SubscriptionDialog$lambda$1.
 */
package com.elvezo.elvezo.ui.subscription;

import androidx.compose.runtime.Composer;

import com.elvezo.elvezo.viewmodel.iap.SubscriptionDialogType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubscriptionDialogComposableInvoker implements Function2 {
    public final int $selector;
    public final int changedFlags;
    public final SubscriptionDialogType dialogType;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    /**
     * The first Function0 becomes onConfirm and the second onDismiss; passing them in the wrong
     * order swaps what each dialog button triggers downstream.
     */
    public SubscriptionDialogComposableInvoker(SubscriptionDialogType subscriptionDialogType, Function0 function0, Function0 function02, int i, int i2) {
        this.$selector = i2;
        this.dialogType = subscriptionDialogType;
        this.onConfirm = function0;
        this.onDismiss = function02;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // The confirm callback is always passed before the dismiss callback, matching the
        // constructor order.
        switch (this.$selector) {
            case 0:
                return SubscriptionDialogKt.SubscriptionDialog$lambda$0(this.dialogType, this.onConfirm, this.onDismiss, this.changedFlags, (Composer) p0, ((Integer) p1).intValue());
            default:
                return SubscriptionDialogKt.SubscriptionDialog$lambda$1(this.dialogType, this.onConfirm, this.onDismiss, this.changedFlags, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
