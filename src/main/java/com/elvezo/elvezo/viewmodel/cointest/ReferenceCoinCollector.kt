/*
 * Refills the parameter fields from each emitted reference coin, and switches the custom coin flag
 * on when that coin has id -1.
 */
package com.elvezo.elvezo.viewmodel.cointest

import com.elvezo.elvezo.data.core.Coin

import kotlinx.coroutines.flow.FlowCollector

/**
 * Named class for collecting reference coin changes.
 */
internal class ReferenceCoinCollector(private val viewModel: CoinTestViewModel) : FlowCollector<Coin?> {
    override suspend fun emit(value: Coin?) {
        viewModel.updateParameterFieldsWithCoin(value)
        // A null coin has a null id and fails this test; this collector only sets the flag and
        // never clears it.
        if (value?.id == -1) {
            viewModel.customCoinOn.value = true
        }
    }
}
