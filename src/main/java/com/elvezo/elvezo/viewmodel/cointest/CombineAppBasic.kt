/*
 * Packs five separate state values into a single AppBasic, each passed through unchanged under the
 * same name; its suspend signature fits a flow combine transform.
 */
package com.elvezo.elvezo.viewmodel.cointest

internal suspend fun combineAppBasic(customCoin: Boolean, dialogType: DialogType, lightTheme: Boolean, currentTest: CoinTestViewModel.TestResult, isExpandedMode: Boolean): CoinTestViewModel.AppBasic =
    CoinTestViewModel.AppBasic(
        customCoin = customCoin,
        dialogType = dialogType,
        lightTheme = lightTheme,
        currentTest = currentTest,
        isExpandedMode = isExpandedMode
    )
