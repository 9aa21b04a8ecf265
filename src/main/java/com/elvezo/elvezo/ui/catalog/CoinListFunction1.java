/*
 * Binds a CatalogViewModel to a one-argument Kotlin function. Its kind picks the CoinListScreenKt
 * helper and whether the argument is read as a Coin or a Boolean.
 */
package com.elvezo.elvezo.ui.catalog;

import com.elvezo.elvezo.data.core.Coin;
import com.elvezo.elvezo.viewmodel.catalog.CatalogViewModel;

import kotlin.jvm.functions.Function1;

public final class CoinListFunction1 implements Function1 {
    public final int kind;
    public final CatalogViewModel model;

    public CoinListFunction1(CatalogViewModel catalogViewModel, int kind) {
        this.kind = kind;
        this.model = catalogViewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                return CoinListScreenKt.CoinListScreen$lambda$9$lambda$7$lambda$6(this.model, (Coin)p1);
            }
            default: {
                // The Boolean is unboxed here, so a null argument throws NullPointerException
                // before the helper runs.
                return CoinListScreenKt.CoinListScreen$lambda$9$lambda$5$lambda$4(this.model, ((Boolean)p1).booleanValue());
            }
        }
    }
}
