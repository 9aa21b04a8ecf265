/*
 * Two-argument Kotlin function that renders either the coin type spinner or the sub-database
 * spinner from captured values. The caller's Composer is passed through, and each call returns
 * Unit after the spinner composable finishes.
 */
package com.elvezo.elvezo.ui.catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SpinnerComposableFunction2 implements Function2 {
    public final int kind;
    public final int selected;
    public final Function1 onSelect;
    public final boolean enabled;
    public final Modifier modifier;
    public final int flags;
    public final int flags2;

    /**
     * Argument order is selected, callback, enabled, modifier, flags, flags2, kind. All are kept
     * unchanged for every call.
     */
    public SpinnerComposableFunction2(int selected, Function1 function1, boolean enabled, Modifier modifier, int flags, int flags2, int kind) {
        this.kind = kind;
        this.selected = selected;
        this.onSelect = function1;
        this.enabled = enabled;
        this.modifier = modifier;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                // Only the Composer is taken from the call. The Integer in p2 is not read, and the
                // captured flags and flags2 are passed instead.
                CoinTypeSpinnerKt.CoinTypeSpinner(this.selected, this.onSelect, this.enabled, this.modifier, (Composer)p1, this.flags, this.flags2);
                return Unit.INSTANCE;
            }
            // Kind 1 and any other non-zero value render SubDBSpinner with the same captured
            // arguments.
            default: {
                SubDBSpinnerKt.SubDBSpinner(this.selected, this.onSelect, this.enabled, this.modifier, (Composer)p1, this.flags, this.flags2);
                return Unit.INSTANCE;
            }
        }
    }
}
