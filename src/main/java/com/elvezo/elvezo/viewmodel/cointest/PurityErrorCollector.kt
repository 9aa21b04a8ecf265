/*
 * Stores each emitted purity result, where null means valid, in the purityError slot of the
 * parameter form state, leaving the other fields as they were.
 */
package com.elvezo.elvezo.viewmodel.cointest

import kotlinx.coroutines.flow.FlowCollector

internal class PurityErrorCollector(private val viewModel: CoinTestViewModel) : FlowCollector<CoinTestViewModel.ValidationError?> {
    override suspend fun emit(value: CoinTestViewModel.ValidationError?) {
        viewModel.parameterFormState.value = viewModel.parameterFormState.value.copy(purityError = value)
    }
}
