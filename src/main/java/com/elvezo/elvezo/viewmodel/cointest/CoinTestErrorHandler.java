/*
 * Adapts one of three static error handlers on CoinTestViewModel to a Kotlin one-argument
 * function, so one class can serve as the retry, replay or start-check failure callback.
 */
package com.elvezo.elvezo.viewmodel.cointest;

import kotlin.jvm.functions.Function1;

/**
 * Passes an exception on to one of the view model's error handlers, chosen by kind.
 */
public final class CoinTestErrorHandler implements Function1 {
    public final int kind;
    public final CoinTestViewModel viewModel;

    public CoinTestErrorHandler(CoinTestViewModel coinTestViewModel, int i) {
        this.kind = i;
        this.viewModel = coinTestViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CoinTestViewModel.handleRetryError(this.viewModel, (Exception) obj);
            case 1:
                return CoinTestViewModel.handleReplayError(this.viewModel, (Exception) obj);
            // Any kind other than 0 or 1 lands here, and every branch casts the argument to
            // Exception.
            default:
                return CoinTestViewModel.handleStartCheckError(this.viewModel, (Exception) obj);
        }
    }
}
