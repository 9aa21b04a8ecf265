/*
 * Stores two untyped values and casts them at call time to the pair of types the selected static
 * function expects, returning that function's result. Unlike most invokers here, it takes the
 * selector as the first constructor argument.
 */
package com.elvezo.elvezo.ui.subscription;

import android.content.Context;

import com.elvezo.elvezo.model.iap.SubscriptionMethod;
import com.elvezo.elvezo.viewmodel.iap.IAPViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubscriptionMixedInvoker implements Function0 {
    public final int $selector;
    public final Object first;
    public final Object second;

    public SubscriptionMixedInvoker(int i, Object obj, Object obj2) {
        this.$selector = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 needs two Function0 values, 1 a Function1 and a SubscriptionMethod, 2 an
        // Integer and a Context, and any other value an IAPViewModel and a Context. A pair that
        // does not match throws ClassCastException only when invoked.
        switch (this.$selector) {
            case 0:
                return SubscriptionDialogKt$ConfirmCreditPurchaseDialogContent$1.ConfirmCreditPurchaseDialogContent$lambda$4$lambda$3((Function0)this.first, (Function0)this.second);
            case 1:
                return SubscriptionMethodPickerKt$SubscriptionMethodPicker$1.SubscriptionMethodPicker$lambda$1$lambda$0((Function1)this.first, (SubscriptionMethod)this.second);
            case 2:
                return CreditPointsSubscriptionViewKt.Response$lambda$53$lambda$46((Integer)this.first, (Context)this.second);
            default:
                return GoogleIAPSubscriptionViewKt.ActiveSubscriptionContent$lambda$5$lambda$3((IAPViewModel)this.first, (Context)this.second);
        }
    }
}
