package com.elvezo.elvezo.viewmodel.cointest

import com.elvezo.elvezo.R
import com.elvezo.elvezo.model.cointest.isMassValid
import com.elvezo.elvezo.util.parseFloatLocaleSafe

import java.util.Locale

import kotlinx.coroutines.flow.FlowCollector

internal class MassErrorCollector(private val viewModel: CoinTestViewModel) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val error = if (isMassValid(parseFloatLocaleSafe(value, Locale.getDefault())))
            null
        else
            CoinTestViewModel.ValidationError(R.string.mass_invalid, 0.1f, 10000.0f)
        // Copying keeps the purity and diameter errors untouched.
        viewModel.parameterFormState.value = viewModel.parameterFormState.value.copy(massError = error)
    }
}
