/*
 * Runs one of three no-argument actions on a single captured object whose type depends on the tag:
 * tag 0 dismisses a message through a MessageViewModel, tag 1 reads a State, and any other tag
 * toggles a MutableState. A mismatched object and tag throw ClassCastException on invoke, not at
 * construction.
 */
package com.elvezo.elvezo.ui.cointest;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.elvezo.elvezo.viewmodel.common.MessageViewModel;

import kotlin.jvm.functions.Function0;

/** Actions on a captured view model or state, chosen by {@code $flags}. */
public final class StateReaderThunk implements Function0 {
    public final int $flags;
    
    public final Object $captured;
    
    public StateReaderThunk(Object $captured, int $flags) {
        this.$flags = $flags;
        this.$captured = $captured;
    }

    @Override
    public final Object invoke() {
        switch ($flags) {
            case 0:
                return CoinTestScreenKt.dismissMessage((MessageViewModel) $captured);
            case 1:
                return CoinTestScreenKt.readStateValue((State) $captured);
            default:
                return CollapsibleLegendViewKt.toggleExpanded((MutableState) $captured);
        }
    }
}
