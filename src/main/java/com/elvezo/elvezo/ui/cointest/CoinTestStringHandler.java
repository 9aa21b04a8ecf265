/*
 * Turns input callbacks for a captured view model into Function1 objects. Tag 0 forwards a Boolean
 * to the toggle handler, tags 1 and 2 forward a String to the diameter and thickness handlers, and
 * every other tag forwards a String to the weight handler.
 */
package com.elvezo.elvezo.ui.cointest;

import com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel;

import kotlin.jvm.functions.Function1;

/** Forwards input changes to the view model, chosen by {@code $flags}. */
public final class CoinTestStringHandler implements Function1 {
    
    public final CoinTestViewModel viewModel;
    
    public final int $flags;
    
    public CoinTestStringHandler(CoinTestViewModel viewModel, int $flags) {
        this.$flags = $flags;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch ($flags) {
            case 0:
                {
                    // Only this branch expects a Boolean; passing a String here, or a Boolean to
                    // any other branch, throws ClassCastException.
                    boolean booleanValue = (Boolean) value;
                    return CoinTestScreenKt.onToggleChanged(viewModel, booleanValue);
                }
            case 1:
                return CoinTestScreenKt.onDiameterChanged(viewModel, (String) value);
            case 2:
                return CoinTestScreenKt.onThicknessChanged(viewModel, (String) value);
            default:
                return CoinTestScreenKt.onWeightChanged(viewModel, (String) value);
        }
    }
}
