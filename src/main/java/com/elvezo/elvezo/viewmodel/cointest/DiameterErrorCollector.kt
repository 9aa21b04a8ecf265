/*
 * Validates each emitted diameter text and stores the result in the diameter slot of the view
 * model's parameter form state.
 */
package com.elvezo.elvezo.viewmodel.cointest

import com.elvezo.elvezo.R
import com.elvezo.elvezo.data.Constants
import com.elvezo.elvezo.model.cointest.isDiameterValid
import com.elvezo.elvezo.util.parseFloatLocaleSafe

import java.util.Locale

import kotlinx.coroutines.flow.FlowCollector

internal class DiameterErrorCollector(private val viewModel: CoinTestViewModel) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // The text is parsed with the device's default locale, so the decimal separator follows
        // device settings; a failing value yields an error carrying the allowed minimum and
        // maximum for the message.
        val error = if (isDiameterValid(parseFloatLocaleSafe(value, Locale.getDefault())))
            null
        else
            CoinTestViewModel.ValidationError(R.string.diameter_invalid, Constants.kMIN_DIAMETER, Constants.kMAX_DIAMETER)
        // copy changes diameterError alone and keeps the other form fields; a valid value writes
        // null, which clears any earlier error.
        viewModel.parameterFormState.value = viewModel.parameterFormState.value.copy(diameterError = error)
    }
}
