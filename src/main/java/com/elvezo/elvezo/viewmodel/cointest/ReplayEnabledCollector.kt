/*
 * Copies each emitted Boolean into the view model's replayEnabled value, replacing the previous
 * one.
 */
package com.elvezo.elvezo.viewmodel.cointest

import kotlinx.coroutines.flow.FlowCollector

internal class ReplayEnabledCollector(private val viewModel: CoinTestViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) { viewModel.replayEnabled.value = value }
}
