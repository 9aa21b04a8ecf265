/*
 * Captures a SubscriptionInfo, a Context and an IAPViewModel and passes all three, in that order,
 * to one of two purchase-related functions. Selector 0 reaches the credit-purchase action button,
 * and any other value reaches ExpiredSubscriptionContent in the Google IAP view.
 */
package com.elvezo.elvezo.ui.subscription;

import android.content.Context;

import com.elvezo.elvezo.model.iap.SubscriptionInfo;
import com.elvezo.elvezo.viewmodel.iap.IAPViewModel;

import kotlin.jvm.functions.Function0;

public final class SubscriptionPurchaseInvoker implements Function0 {
    public final int $selector;
    public final Context context;
    public final SubscriptionInfo info;
    public final IAPViewModel viewModel;

    /**
     * The selector is the last argument, after the three values it forwards.
     */
    public SubscriptionPurchaseInvoker(SubscriptionInfo subscriptionInfo, Context context, IAPViewModel iAPViewModel, int i) {
        this.$selector = i;
        this.info = subscriptionInfo;
        this.context = context;
        this.viewModel = iAPViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$selector) {
            case 0:
                return CreditPointsSubscriptionViewKt.CreditPurchaseActionButton$lambda$19$lambda$13$lambda$12(this.info, this.context, this.viewModel);
            default:
                return GoogleIAPSubscriptionViewKt.ExpiredSubscriptionContent$lambda$12$lambda$10(this.info, this.context, this.viewModel);
        }
    }
}
