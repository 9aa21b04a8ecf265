/*
 * Suspend lambda that builds a UIControlBasic from three enable flags and two Int button texts,
 * passed positionally without any checks.
 */
package com.elvezo.elvezo.viewmodel.cointest

val uiControlBasicState: suspend (Boolean, Boolean, Boolean, Int, Int) -> CoinTestViewModel.UIControlBasic = {
        customizationEnabled, checkEnabled, replayEnabled, checkButtonText, replayButtonText ->
    CoinTestViewModel.UIControlBasic(
        customizationEnabled,
        checkEnabled,
        replayEnabled,
        checkButtonText,
        replayButtonText)
}
