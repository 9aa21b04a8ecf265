/*
 * Renders the coin test result screen with fixed bad-score data, without a view model behind it.
 */
package com.elvezo.elvezo.ui.cointest

import androidx.compose.runtime.Composable
import com.elvezo.elvezo.ui.common.UIText
import com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel

/**
 * The score is passed as the ready-made text "78%" rather than a number, and all four callbacks
 * are empty, so none of them has any effect.
 */
private val badScoreLambda: @Composable () -> Unit = {
    CoinTestResultView(
        result = CoinTestViewModel.TestResult(
            UIText.StringText("Bad Score"),
            "The test detected a lower-than-expected purity level. This may indicate the coin is not authentic.",
            "78%",
            type = ResultType.BAD_SCORE
        ),
        onShareResult = { },
        onRetry = { },
        onProblem = { },
        onClose = { }
    )
}
