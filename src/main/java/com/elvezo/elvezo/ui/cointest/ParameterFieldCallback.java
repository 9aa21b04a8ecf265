/*
 * Handles one of two text-field events picked by kind: focus changes for kind 0 and new text for
 * any other kind, both writing the shared state.
 */
package com.elvezo.elvezo.ui.cointest;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParameterFieldCallback implements Function1 {
    /**
     * A String to restore for kind 0, otherwise a Function1 given the new text; a mismatch throws
     * ClassCastException in invoke.
     */
    public final Object target;
    public final MutableState state;
    public final int kind;

    public ParameterFieldCallback(Object target, MutableState state, int kind) {
        this.target = target;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Focus clears the field; leaving it empty puts the caller's value back.
                if (((FocusState) obj).isFocused()) {
                    this.state.setValue("");
                } else if ("".equals(this.state.getValue())) {
                    this.state.setValue((String) this.target);
                }
                return Unit.INSTANCE;
            default:
                // State is set before the target runs, so it already holds the new text even if
                // the target throws.
                this.state.setValue((String) obj);
                return ((Function1) this.target).invoke((String) obj);
        }
    }
}
