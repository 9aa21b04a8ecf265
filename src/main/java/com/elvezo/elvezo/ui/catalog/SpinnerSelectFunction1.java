/*
 * Turns a selected index into a call on one of three spinner helpers. Each helper gets the
 * captured option list, the index and the selection callback. The kind, fixed at construction,
 * picks the spinner.
 */
package com.elvezo.elvezo.ui.catalog;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SpinnerSelectFunction1 implements Function1 {
    public final int kind;
    public final Function1 onSelect;
    public final List options;

    /**
     * Argument order is list, kind, callback, unlike the field declarations.
     */
    public SpinnerSelectFunction1(List list, int kind, Function1 function1) {
        this.kind = kind;
        this.onSelect = function1;
        this.options = list;
    }

    /**
     * Shortcut that always sets kind 1, so the instance serves the region spinner.
     */
    public SpinnerSelectFunction1(List list, Function1 function1) {
        this.kind = 1;
        this.options = list;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object p1) {
        // Unboxed before the switch, so a null index throws NullPointerException for every kind.
        int index = (Integer)p1;
        switch (this.kind) {
            case 0: {
                return CoinTypeSpinnerKt.orElse$lambda$2(this.options, index, this.onSelect);
            }
            case 1: {
                return RegionSpinnerKt.RegionSpinner$lambda$2(this.options, index, this.onSelect);
            }
            // Kind 2 and any value other than 0 or 1 go to the sub-database spinner helper.
            default: {
                return SubDBSpinnerKt.SubDBSpinner$lambda$3$lambda$2(this.options, index, this.onSelect);
            }
        }
    }
}
