/*
 * Maps each emitted test state onto the label resources of the check and replay buttons.
 */
package com.elvezo.elvezo.viewmodel.cointest

import com.elvezo.elvezo.R

import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates button text resources based on test state.
 */
internal class ButtonTextCollector(private val viewModel: CoinTestViewModel) : FlowCollector<CoinTestState> {
    override suspend fun emit(value: CoinTestState) {
        // Only RECORDING turns the check label into stop, and only PLAYING does the same for
        // replay on the next line.
        viewModel.checkButtonText.value = if (value == CoinTestState.RECORDING) R.string.textStop else R.string.textCheck
        viewModel.replayButtonText.value = if (value == CoinTestState.PLAYING) R.string.textStop else R.string.textReplay
    }
}
