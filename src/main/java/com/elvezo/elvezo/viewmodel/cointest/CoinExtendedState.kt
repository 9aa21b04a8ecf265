/*
 * Suspend lambda that bundles the diameter string, customization-edit flag and parameter form
 * state into a CoinExtended.
 */
package com.elvezo.elvezo.viewmodel.cointest

val coinExtendedState: suspend (String, Boolean, CoinTestViewModel.ParameterFormState) -> CoinTestViewModel.CoinExtended = {
        diameterStr, customizationEditState, parameterFormState ->
    CoinTestViewModel.CoinExtended(diameterStr, customizationEditState, parameterFormState)
}
