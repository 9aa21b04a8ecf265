/*
 * Wraps seven parameterless actions on one captured view model as Function0 objects, picked by
 * tag. Tag 0 goes through a nested screen helper, tags 1 to 5 start a test, reset, dismiss or
 * confirm the dialog, or select a coin, and every other tag subscribes. Each call returns the
 * target's result unchanged.
 */
package com.elvezo.elvezo.ui.cointest;

import com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel;

import kotlin.jvm.functions.Function0;

/** Screen actions on the view model, chosen by {@code $flags}. */
public final class CoinTestViewModelAction implements Function0 {
    
    public final int $flags;
    
    /**
     * Passed as the only argument to whichever action runs.
     */
    public final CoinTestViewModel viewModel;
    
    public CoinTestViewModelAction(CoinTestViewModel viewModel, int $flags) {
        super();
        this.viewModel = viewModel;
        this.$flags = $flags;
    }

    @Override
    public final Object invoke() {
        switch ($flags) {
            case 0:
                return CoinTestScreenKt$CoinTestScreen$1$7.onViewModelAction(viewModel);
            case 1:
                return CoinTestScreenKt.onStartTestClick(viewModel);
            case 2:
                return CoinTestScreenKt.onResetClick(viewModel);
            case 3:
                return CoinTestScreenKt.onDialogDismiss(viewModel);
            case 4:
                return CoinTestScreenKt.onDialogConfirm(viewModel);
            case 5:
                return CoinTestScreenKt.onSelectCoinClick(viewModel);
            default:
                return CoinTestScreenKt.onSubscribeClick(viewModel);
        }
    }
}
