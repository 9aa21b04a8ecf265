/*
 * Decides whether the check button is available by delegating to the view model's
 * isCheckButtonEnabled.
 */
package com.elvezo.elvezo.viewmodel.cointest

internal suspend fun CoinTestViewModel.evaluateCheckEnabled(formState: CoinTestViewModel.ParameterFormState, testState: CoinTestState): Boolean =
    isCheckButtonEnabled()
