/*
 * Renders the coin test result screen in its non-retryable error state with fixed text, without a
 * view model behind it.
 */
package com.elvezo.elvezo.ui.cointest

import androidx.compose.runtime.Composable
import com.elvezo.elvezo.ui.common.UIText
import com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel

/**
 * No score is passed (null). Title and message match the retryable sample exactly, so only the
 * NON_RETRYABLE_ERROR type tells the two apart.
 */
private val nonRetriableErrorLambda: @Composable () -> Unit = {
    CoinTestResultView(
        result = CoinTestViewModel.TestResult(
            UIText.StringText("Please retry"),
            "There was an issue with the test. Please check the microphone and try again.",
            null,
            type = ResultType.NON_RETRYABLE_ERROR
        ),
        onShareResult = { },
        onRetry = { },
        onProblem = { },
        onClose = { }
    )
}
