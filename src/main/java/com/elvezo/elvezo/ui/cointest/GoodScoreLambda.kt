/*
 * Renders the coin test result screen with fixed passing-score data, without a view model behind
 * it.
 */
package com.elvezo.elvezo.ui.cointest

import androidx.compose.runtime.Composable
import com.elvezo.elvezo.ui.common.UIText
import com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel

/**
 * Differs from the bad-score sample only in its texts, the score "99.9%" and the GOOD_SCORE type.
 * All callbacks are empty.
 */
private val goodScoreLambda: @Composable () -> Unit = {
    CoinTestResultView(
        result = CoinTestViewModel.TestResult(
            UIText.StringText("Passed"),
            "This coin has a high purity level and matches the expected parameters.",
            "99.9%",
            type = ResultType.GOOD_SCORE
        ),
        onShareResult = { },
        onRetry = { },
        onProblem = { },
        onClose = { }
    )
}
