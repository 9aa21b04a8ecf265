/*
 * Binds a CatalogViewModel to a no-argument Kotlin function. Its kind picks which CoinListScreenKt
 * helper receives the model on each call.
 */
package com.elvezo.elvezo.ui.catalog;

import com.elvezo.elvezo.viewmodel.catalog.CatalogViewModel;

import kotlin.jvm.functions.Function0;

public final class CoinListFunction0 implements Function0 {
    public final int kind;
    public final CatalogViewModel model;

    public CoinListFunction0(CatalogViewModel catalogViewModel, int kind) {
        this.kind = kind;
        this.model = catalogViewModel;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 reaches the first helper. Every other value, negative included, calls
        // onModalDismissed.
        switch (this.kind) {
            case 0: {
                return CoinListScreenKt.CoinListScreen$lambda$9$lambda$3$lambda$2(this.model);
            }
            default: {
                return CoinListScreenKt.onModalDismissed(this.model);
            }
        }
    }
}
