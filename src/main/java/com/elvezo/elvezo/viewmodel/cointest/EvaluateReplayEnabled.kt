/*
 * Decides whether the replay button is available by delegating to the view model's
 * isReplayButtonEnabled.
 */
package com.elvezo.elvezo.viewmodel.cointest

internal suspend fun CoinTestViewModel.evaluateReplayEnabled(testState: CoinTestState, hasReplay: Boolean): Boolean =
    isReplayButtonEnabled()
