/*
 * Captures a SubscriptionInfo and a Context and passes both, info first, to one of three static
 * functions, returning that function's result.
 */
package com.elvezo.elvezo.ui.subscription;

import android.content.Context;

import com.elvezo.elvezo.model.iap.SubscriptionInfo;

import kotlin.jvm.functions.Function0;

public final class SubscriptionInfoContextInvoker implements Function0 {
    public final int $selector;
    public final Context context;
    public final SubscriptionInfo info;

    public SubscriptionInfoContextInvoker(SubscriptionInfo subscriptionInfo, Context context, int i) {
        this.$selector = i;
        this.info = subscriptionInfo;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 reaches the Google IAP content view. Selector 1 reaches one
        // SubscriptionActionButton target, and selector 2 or any unmatched value reaches the
        // other.
        switch (this.$selector) {
            case 0:
                return GoogleIAPSubscriptionViewKt.SubscriptionContentView$lambda$10$lambda$5$lambda$4(this.info, this.context);
            case 1:
                return SubscriptionStatusViewKt.SubscriptionActionButton$lambda$3$lambda$2(this.info, this.context);
            default:
                return SubscriptionStatusViewKt.SubscriptionActionButton$lambda$5$lambda$4(this.info, this.context);
        }
    }
}
