/*
 * Sends text input to one of three preview input handlers; each receives the same captured
 * MutableState along with the new String. The tag only chooses the diameter, thickness or weight
 * handler, and every tag above 1 or below 0 picks weight.
 */
package com.elvezo.elvezo.ui.cointest;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/** Writes text input into a captured state, chosen by {@code $flags}. */
public final class ParameterFieldTextHandler implements Function1 {
    
    /**
     * Shared by all three branches despite its name; thickness and weight instances pass this same
     * state object.
     */
    public final MutableState $diameter$delegate;
    
    public final int $flags;
    
    public ParameterFieldTextHandler(MutableState $diameter$delegate, int $flags) {
        this.$flags = $flags;
        this.$diameter$delegate = $diameter$delegate;
    }

    @Override
    public final Object invoke(Object value) {
        switch ($flags) {
            case 0:
                return ComposableSingletons$ParameterFieldViewKt$1.onDiameterInput($diameter$delegate, (String) value);
            case 1:
                return ComposableSingletons$ParameterFieldViewKt$1.onThicknessInput($diameter$delegate, (String) value);
            default:
                return ComposableSingletons$ParameterFieldViewKt$1.onWeightInput($diameter$delegate, (String) value);
        }
    }
}
