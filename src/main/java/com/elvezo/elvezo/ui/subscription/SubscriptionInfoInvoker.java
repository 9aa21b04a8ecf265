/*
 * Holds one untyped target and casts it to the type the selected function needs: selectors 0 and 1
 * need a SubscriptionInfo, and any other selector needs a ComposeSubscriptionFragment.
 */
package com.elvezo.elvezo.ui.subscription;

import com.elvezo.elvezo.model.iap.SubscriptionInfo;

import kotlin.jvm.functions.Function0;

public final class SubscriptionInfoInvoker implements Function0 {
    public final int $selector;
    public final Object target;

    public SubscriptionInfoInvoker(Object obj, int i) {
        this.$selector = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The cast runs only inside invoke, so a mismatch between the selector and the stored
        // object surfaces here as a ClassCastException.
        switch (this.$selector) {
            case 0:
                return CreditPointsSubscriptionViewKt.SubscriptionContentView$lambda$14$lambda$8((SubscriptionInfo)this.target);
            case 1:
                return SubscriptionStatusViewKt.SubscriptionActionButton$lambda$5$lambda$0((SubscriptionInfo)this.target);
            default:
                return ComposeSubscriptionFragment$onCreateView$1$1$1.invoke$lambda$0((ComposeSubscriptionFragment)this.target);
        }
    }
}
