/*
 * Copies each emitted Boolean into the view model's customizationEnabled value, replacing whatever
 * it held before.
 */
package com.elvezo.elvezo.viewmodel.cointest

import kotlinx.coroutines.flow.FlowCollector

internal class CustomizationEnabledCollector(private val viewModel: CoinTestViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) { viewModel.customizationEnabled.value = value }
}
