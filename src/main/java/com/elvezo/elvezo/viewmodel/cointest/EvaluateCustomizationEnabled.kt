/*
 * When the custom coin is off, refills the parameter fields from the reference coin, then reports
 * whether customization fields are enabled.
 */
package com.elvezo.elvezo.viewmodel.cointest

internal suspend fun CoinTestViewModel.evaluateCustomizationEnabled(customCoinOn: Boolean, testState: CoinTestState): Boolean {
    if (!customCoinOn) {
        updateParameterFieldsWithCoin(referenceCoin.value)
    }
    return isCustomizationFieldsEnabled()
}
