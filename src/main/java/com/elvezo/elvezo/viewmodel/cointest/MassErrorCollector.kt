/*
 * Validates each emitted mass text and stores the result in the mass slot of the view model's
 * parameter form state.
 */
package com.elvezo.elvezo.viewmodel.cointest

import com.elvezo.elvezo.R
import com.elvezo.elvezo.data.Constants
import com.elvezo.elvezo.model.cointest.isMassValid
import com.elvezo.elvezo.util.parseFloatLocaleSafe

import java.util.Locale

import kotlinx.coroutines.flow.FlowCollector

internal class MassErrorCollector(private val viewModel: CoinTestViewModel) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // The text is parsed with the device's default locale; a failing value yields an error
        // carrying the allowed mass minimum and maximum for the message.
        val error = if (isMassValid(parseFloatLocaleSafe(value, Locale.getDefault())))
            null
        else
            CoinTestViewModel.ValidationError(R.string.mass_invalid, Constants.kMIN_MASS, Constants.kMAX_MASS)
        // copy changes massError alone and keeps the other form fields; a valid value writes null,
        // which clears any earlier error.
        viewModel.parameterFormState.value = viewModel.parameterFormState.value.copy(massError = error)
    }
}
