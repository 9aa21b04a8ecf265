/*
 * Flattens the coin, UI-control and app groups into one CoinTestUiState by copying 24 nested
 * values positionally.
 */
package com.elvezo.elvezo.viewmodel.cointest

/**
 * The argument order must match the CoinTestUiState constructor: coin basic then extended, control
 * basic then extended, then app basic and lock. Neighbouring Boolean or String values would swap
 * without a compile error if reordered.
 */
val uiState: suspend (CoinTestViewModel.CoinAll, CoinTestViewModel.UIControlAll, CoinTestViewModel.AppAll) -> CoinTestViewModel.CoinTestUiState = {
        coin, uiControl, app ->
    CoinTestViewModel.CoinTestUiState(
        coin.basic.referenceCoin,
        coin.basic.customCoinOn,
        coin.basic.type,
        coin.basic.purityStr,
        coin.basic.massStr,
        coin.ext.diameterStr,
        coin.ext.customizedFlag,
        coin.ext.parameterFormState,
        uiControl.basic.customizationEnabled,
        uiControl.basic.checkEnabled,
        uiControl.basic.replayEnabled,
        uiControl.basic.checkButtonText,
        uiControl.basic.replayButtonText,
        uiControl.ext.state,
        uiControl.ext.progress,
        uiControl.ext.statusProperties,
        app.basic.isLoading,
        app.basic.dialogType,
        app.basic.permissionGranted,
        app.basic.testResult,
        app.basic.displayBannerMessage,
        app.lock.lockType,
        app.lock.subscriptionBannerAllowed,
        app.lock.locked
    )
}
