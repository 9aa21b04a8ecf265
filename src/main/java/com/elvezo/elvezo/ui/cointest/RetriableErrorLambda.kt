/*
 * Renders the coin test result screen in its retryable error state with fixed text, without a view
 * model behind it.
 */
package com.elvezo.elvezo.ui.cointest

import androidx.compose.runtime.Composable
import com.elvezo.elvezo.ui.common.UIText
import com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel

/**
 * Passes a null score and the RETRYABLE_ERROR type. onRetry is an empty lambda here, so invoking
 * it starts no new test.
 */
private val retriableErrorLambda: @Composable () -> Unit = {
    CoinTestResultView(
        result = CoinTestViewModel.TestResult(
            UIText.StringText("Please retry"),
            "There was an issue with the test. Please check the microphone and try again.",
            null,
            type = ResultType.RETRYABLE_ERROR
        ),
        onShareResult = { },
        onRetry = { },
        onProblem = { },
        onClose = { }
    )
}
