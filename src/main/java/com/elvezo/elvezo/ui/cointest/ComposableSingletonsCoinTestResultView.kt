/*
 * Holds fixed composable lambdas that each build a CoinTestViewModel.TestResult from hard-coded
 * title, description, score text and ResultType, then render it with CoinTestResultView and four
 * no-op callbacks. lambda1 to lambda6 each show a single result, and lambda7 stacks five results
 * in one scrolling column. No state is shared: each lambda builds its data again whenever it
 * composes.
 */
package com.elvezo.elvezo.ui.cointest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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
 * As a Kotlin object, each property below is created once on first access, so every caller gets
 * the same lambda instance.
 */
object ComposableSingletonsCoinTestResultView {
    /**
     * Good-score case with a full "100%" score.
     */
    internal val lambda1: @Composable () -> Unit = {
        val result = CoinTestViewModel.TestResult(UIText.StringText("Preview Score"), "This coin has a high purity level.", "100%", ResultType.GOOD_SCORE)
        CoinTestResultView(result, {}, {}, {}, {})
    }

    /**
     * Same content as lambda1.
     */
    internal val lambda2: @Composable () -> Unit = {
        val result = CoinTestViewModel.TestResult(UIText.StringText("Preview Score"), "This coin has a high purity level.", "100%", ResultType.GOOD_SCORE)
        CoinTestResultView(result, {}, {}, {}, {})
    }

    /**
     * BAD_SCORE case with a partial "80%" score.
     */
    internal val lambda3: @Composable () -> Unit = {
        val result = CoinTestViewModel.TestResult(UIText.StringText("Preview Score"), "The test detected a lower-than-expected purity level.", "80%", ResultType.BAD_SCORE)
        CoinTestResultView(result, {}, {}, {}, {})
    }

    /**
     * Both error lambdas pass an empty score string.
     */
    internal val lambda4: @Composable () -> Unit = {
        val result = CoinTestViewModel.TestResult(UIText.StringText("Preview Error"), "There was an issue with the test. Please retry.", "", ResultType.RETRYABLE_ERROR)
        CoinTestResultView(result, {}, {}, {}, {})
    }

    internal val lambda5: @Composable () -> Unit = {
        val result = CoinTestViewModel.TestResult(UIText.StringText("Preview Error"), "A critical issue occurred. Please report it.", "", ResultType.NON_RETRYABLE_ERROR)
        CoinTestResultView(result, {}, {}, {}, {})
    }

    /**
     * Pairs loading wording with RETRYABLE_ERROR and an empty score.
     */
    internal val lambda6: @Composable () -> Unit = {
        val result = CoinTestViewModel.TestResult(UIText.StringText("Loading Test Result..."), "Please wait...", "", ResultType.RETRYABLE_ERROR)
        CoinTestResultView(result, {}, {}, {}, {})
    }

    // Scrollable column showing every result type
    internal val lambda7: @Composable () -> Unit = {
        Column(
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
            Arrangement.spacedBy(20.dp),
            Alignment.Start
        ) {
            // The two GOOD_SCORE entries differ only in their description: one long line here, an
            // explicit newline in the next.
            val result = CoinTestViewModel.TestResult(UIText.StringText("Good Score (invite rating)"), "This coin has a high purity level. Let's add some longer descriptions", "100%", ResultType.GOOD_SCORE)
            CoinTestResultView(result, {}, {}, {}, {})
            val twoLineGoodScore = CoinTestViewModel.TestResult(UIText.StringText("Good Score"), "This coin has a high purity level.\nThis is a second line", "100%", ResultType.GOOD_SCORE)
            CoinTestResultView(twoLineGoodScore, {}, {}, {}, {})
            val badScore = CoinTestViewModel.TestResult(UIText.StringText("Bad Score"), "The test detected a lower-than-expected purity level.", "80%", ResultType.BAD_SCORE)
            CoinTestResultView(badScore, {}, {}, {}, {})
            // The error entries here pass "N/A" as the score, unlike the empty string in lambda4
            // and lambda5.
            val retryableError = CoinTestViewModel.TestResult(UIText.StringText("Retryable Error"), "There was an issue with the test. Please retry.", "N/A", ResultType.RETRYABLE_ERROR)
            CoinTestResultView(retryableError, {}, {}, {}, {})
            val nonRetryableError = CoinTestViewModel.TestResult(UIText.StringText("Unretryable Error"), "A critical issue occurred. Please report it.", "N/A", ResultType.NON_RETRYABLE_ERROR)
            CoinTestResultView(nonRetryableError, {}, {}, {}, {})
        }
    }
}
