/*
 * Packs a kind, a boolean and one untyped target into a no-argument Kotlin function. On each call
 * the kind picks one of three helpers in different screens, and the target is cast to the type
 * that helper needs.
 */
package com.elvezo.elvezo.ui.catalog;

import androidx.compose.runtime.MutableState;

import com.elvezo.elvezo.model.iap.SubscriptionInfo;
import com.elvezo.elvezo.ui.subscription.GoogleIAPSubscriptionViewKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CoinModalFunction0 implements Function0 {
    public final int kind;
    public final boolean flag;
    /**
     * The real type depends on kind: a Function1 for 0, a MutableState for 1, a SubscriptionInfo
     * for any other value. A mismatch throws ClassCastException only when invoke runs.
     */
    public final Object target;

    public CoinModalFunction0(int kind, boolean flag, Object target) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    /**
     * Shortcut that always sets kind 0, so target must be the Function1 the confirmation helper
     * expects.
     */
    public CoinModalFunction0(Function1 target, boolean flag) {
        this.kind = 0;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return CoinConfirmationModalKt.CoinConfirmationModal$lambda$3$lambda$2((Function1)this.target, this.flag);
            }
            case 1: {
                return LabeledDropdownSpinnerKt.LabeledDropdownSpinner$lambda$6$lambda$3$lambda$2(this.flag, (MutableState)this.target);
            }
            default: {
                return GoogleIAPSubscriptionViewKt.GoogleIAPSubscriptionView$lambda$13$lambda$12(this.flag, (SubscriptionInfo)this.target);
            }
        }
    }
}
