/*
 * Renders one scrollable column that shows CoinTestResultView once for each of four ResultType
 * values, using hard-coded CoinTestViewModel.TestResult samples. Each sample is built inside
 * Content and passed with four empty lambdas, so no callback does anything. The two error samples
 * carry a null purity.
 */
package com.elvezo.elvezo.ui.cointest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elvezo.elvezo.ui.common.UIText
import com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel

/**
 * Preview content showing a CoinTestResultView for each ResultType.
 */
object CoinTestResultPreviewContent {

    /**
     * The four samples are rebuilt on each composition as plain values, not remembered state.
     * Because padding comes after verticalScroll in the modifier chain, the 16.dp inset scrolls
     * along with the content.
     */
    @Composable
    fun Content() {

        // --- Preview States ---
        val goodScoreResult = CoinTestViewModel.TestResult(
            title = UIText.StringText("Good Score"),
            description = "Authentic coin detected.",
            purity = "99.9%",
            type = ResultType.GOOD_SCORE
        )

        // Purity is display text such as "78%" and is not parsed as a number here.
        val badScoreResult = CoinTestViewModel.TestResult(
            title = UIText.StringText("Bad Score"),
            description = "Lower purity detected.",
            purity = "78%",
            type = ResultType.BAD_SCORE
        )

        // Error samples pass null purity, so the previews cover how the view handles a missing
        // purity value.
        val retryableErrorResult = CoinTestViewModel.TestResult(
            title = UIText.StringText("Retryable Error"),
            description = "Please retry the test.",
            purity = null,
            type = ResultType.RETRYABLE_ERROR
        )

        // This sample also has null purity, like the retryable case, so only its title,
        // description and type set it apart.
        val nonRetryableErrorResult = CoinTestViewModel.TestResult(
            title = UIText.StringText("Critical Error"),
            description = "Please report this issue.",
            purity = null,
            type = ResultType.NON_RETRYABLE_ERROR
        )

        // --- Layout Composition ---
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(
                    rememberScrollState()
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {

            // All actions are no-ops in the preview
            CoinTestResultView(
                goodScoreResult,
                {},
                {},
                {},
                {}
            )

            // Arguments are positional, so the four lambdas must stay in the order of
            // CoinTestResultView's callback parameters.
            CoinTestResultView(
                badScoreResult,
                {},
                {},
                {},
                {}
            )

            CoinTestResultView(
                retryableErrorResult,
                {},
                {},
                {},
                {}
            )

            // Arrangement.spacedBy places 16.dp between views but not after this last one.
            CoinTestResultView(
                nonRetryableErrorResult,
                {},
                {},
                {},
                {}
            )
        }
    }
}
