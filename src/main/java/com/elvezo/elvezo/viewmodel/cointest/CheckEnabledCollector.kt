/*
 * Copies each emitted Boolean into the view model's checkEnabled value, replacing the previous
 * one.
 */
package com.elvezo.elvezo.viewmodel.cointest

import kotlinx.coroutines.flow.FlowCollector

internal class CheckEnabledCollector(private val viewModel: CoinTestViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) { viewModel.checkEnabled.value = value }
}
