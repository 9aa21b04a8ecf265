/*
 * Binds a FilterViewModel to a one-argument Kotlin function. The kind picks which FilterViewKt
 * helper runs and whether the argument is treated as a SubDBType, CoinType or Region.
 */
package com.elvezo.elvezo.ui.catalog;

import com.elvezo.elvezo.data.core.CoinType;
import com.elvezo.elvezo.data.core.Region;
import com.elvezo.elvezo.viewmodel.catalog.FilterViewModel;

import kotlin.jvm.functions.Function1;

public final class FilterSelectFunction1 implements Function1 {
    public final int kind;
    public final FilterViewModel model;

    public FilterSelectFunction1(FilterViewModel filterViewModel, int kind) {
        this.kind = kind;
        this.model = filterViewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        // Kind 0 takes a SubDBType and kind 1 a CoinType. Passing a value of another type throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                return FilterViewKt.FilterView$lambda$14$lambda$14$lambda$13(this.model, (SubDBType)p1);
            }
            case 1: {
                return FilterViewKt.FilterView$lambda$14$lambda$10$lambda$9(this.model, (CoinType)p1);
            }
            // Kind 2 and every other value, negatives included, cast the argument to Region.
            default: {
                return FilterViewKt.FilterView$lambda$14$lambda$6$lambda$5(this.model, (Region)p1);
            }
        }
    }
}
