/*
 * Shows the outcome of a coin test as a single card. The card has a close button, a title coloured
 * by result type, optional purity and description lines, a divider, and then an action section
 * chosen by the result type. The view keeps no state of its own: it reads a
 * CoinTestViewModel.TestResult and hands each user action back through the callback the caller
 * supplied. The preview functions build sample TestResult values for each ResultType, either one
 * per card or several stacked in a column.
 */
package com.elvezo.elvezo.ui.cointest

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elvezo.elvezo.R
import com.elvezo.elvezo.ui.common.UIText
import com.elvezo.elvezo.ui.theme.AppTheme
import com.elvezo.elvezo.ui.theme.ThemeColors
import com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel

/**
 * These tag strings let UI code find nodes through Modifier.testTag. Changing a value means
 * updating every lookup that uses it. In this file only the close button tag is attached.
 */
const val COIN_TEST_RESULT_VIEW_TEST_TAG = "CoinTestResultView"
const val COIN_TEST_RESULT_VIEW_SHARE_BUTTON = "CoinTestResultView_share_button"
const val COIN_TEST_RESULT_VIEW_RETRY_BUTTON = "CoinTestResultView_retry_button"
const val COIN_TEST_RESULT_VIEW_FLAG_ISSUE_BUTTON = "CoinTestResultView_flag_issue_button"
const val COIN_TEST_RESULT_VIEW_CLOSE_BUTTON = "CoinTestResultView_close_button"

/**
 * The caller supplies all four actions, but each result type wires up only some of them.
 * GOOD_SCORE passes share and problem, BAD_SCORE and NON_RETRYABLE_ERROR pass problem, and
 * RETRYABLE_ERROR passes retry. onClose is reachable for every type.
 */
@Composable
fun CoinTestResultView(
    result: CoinTestViewModel.TestResult,
    onShareResult: () -> Unit,
    onRetry: () -> Unit,
    onProblem: () -> Unit,
    onClose: () -> Unit,
) {
    // Because this when is used as an expression, it must cover every UIText case, so adding a
    // UIText variant forces a new branch here. stringResource can only be called during
    // composition, which is why the title is resolved here instead of in the view model. It is
    // looked up again on each recomposition against the current resources.
    val title: String = when (val title = result.title) {
        is UIText.ResText -> stringResource(id = title.resId)
        is UIText.StringText -> title.text
        is UIText.ResTextWithArgs -> stringResource(
            id = title.resId,
            *(title.args)
        )
    }
    // The shadow uses the same 12dp rounded shape as the card so its outline follows the corners.
    // Because padding comes before shadow in the modifier chain, the 16dp margin lies outside the
    // shadowed area.
    Card(
        shape = RoundedCornerShape(12.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .shadow(
                elevation = 5.dp,
                shape = RoundedCornerShape(12.dp),
                spotColor = Color.Black.copy(alpha = 0.15f)

            ),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.silverLight)
    ) {
        // spacedBy adds 12dp only between children that are actually emitted. A null purity or
        // description therefore leaves no empty gap.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Arrangement.End pushes the close button to the right edge, 10dp in from the column
            // padding, above the title.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 10.dp)
                    .padding(bottom = 0.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top

            ) {
                // The click simply forwards to onClose. Closing is left entirely to the caller.
                IconButton(
                    onClick = { onClose() },
                    modifier = Modifier
                        .padding(end = 0.dp)
                        .testTag(COIN_TEST_RESULT_VIEW_CLOSE_BUTTON),
                ) {
                    // contentDescription gives screen readers a label for this icon-only button.
                    Icon(
                        painter = painterResource(id = R.drawable.icon_close),
                        contentDescription = stringResource(id = R.string.global_close),
                        tint = ThemeColors.blackPrimary
                    )
                }
            }


            // The title uses 20dp side padding and centred text. Its colour comes from
            // getTitleColor, so the result type is visible before the action section.
            Text(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = title,
                style = MaterialTheme.typography.titleLarge.copy(
                    color = getTitleColor(result.type),
                    fontWeight = FontWeight.Bold
                ),
                textAlign = TextAlign.Center
            )
            // Purity appears only when the result carries one. The sample error results in the
            // previews leave it null, so those cards skip this line.
            result.purity?.let {
                Text(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = ThemeColors.silverDark,
                    text = it,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            result.description?.let {
                // The description is start-aligned with only 5dp side padding, so longer text uses
                // more of the card width than the centred title does.
                Text(
                    modifier = Modifier.padding(horizontal = 5.dp),
                    color = ThemeColors.blackPrimary,
                    text = it,
                    style = MaterialTheme.typography.bodyLarge,
                    textAlign = TextAlign.Start
                )
            }
            // The divider separates the result summary above from the type-specific actions below.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = ThemeColors.silverDark
            )
            // Each ResultType selects a different action block. Only the two score types add the
            // disclaimer after their actions, and error types show their action view alone.
            when (result.type) {
                ResultType.GOOD_SCORE -> {
                    GoodScoreResultView(
                        onShareResult,
                        onProblem
                    )
                    // The disclaimer composable is called here as part of the real card, not only
                    // from previews.
                    ResultDisclaimerTextViewPreview()
                }

                ResultType.BAD_SCORE -> {
                    BadScoreResultView(onProblem)
                    ResultDisclaimerTextViewPreview()
                }

                // The retryable case is the only place onRetry reaches the UI. For every other
                // type the retry callback is never invoked.
                ResultType.RETRYABLE_ERROR -> {
                    RetryableErrorResultView(
                        onRetry = onRetry,
                    )
                }

                ResultType.NON_RETRYABLE_ERROR -> {
                    NonRetryableErrorResultView(onProblem)
                }
            }
        }
    }
}

/**
 * Maps each ResultType to a title colour. BAD_SCORE and NON_RETRYABLE_ERROR share redPrimary, so
 * colour alone does not tell those two apart. For example, RETRYABLE_ERROR yields bluePrimary and
 * GOOD_SCORE yields greenPrimary.
 */
@Composable
private fun getTitleColor(type: ResultType): Color {
    return when (type) {
        ResultType.GOOD_SCORE -> ThemeColors.greenPrimary
        ResultType.BAD_SCORE -> ThemeColors.redPrimary
        ResultType.RETRYABLE_ERROR -> ThemeColors.bluePrimary
        ResultType.NON_RETRYABLE_ERROR -> ThemeColors.redPrimary
    }
}

/**
 * This light-mode preview delegates to the shared content function. It differs from the dark-mode
 * preview below only in its uiMode flag.
 */
@Deprecated(
    "Use individual result type previews instead",
    ReplaceWith("CoinTestResultViewPreviewContent()")
)
@Composable
@Preview(name = "Light mode", showBackground = true, showSystemUi = true, uiMode = UI_MODE_NIGHT_NO)
fun CoinTestResultViewPreviewLightMode() {
    CoinTestResultViewPreviewContent()
}

@Deprecated(
    "Use individual result type previews instead",
    ReplaceWith("CoinTestResultViewPreviewContent()")
)
@Composable
@Preview(name = "Dark mode", showBackground = true, showSystemUi = true, uiMode = UI_MODE_NIGHT_YES)
fun CoinTestResultViewPreviewDarkMode() {
    CoinTestResultViewPreviewContent()
}

/**
 * Wraps the four sample results in AppTheme and stacks them in a scrolling column, so all branches
 * of CoinTestResultView can be compared at once.
 */
@Deprecated("Use individual result type previews instead")
@Composable
fun CoinTestResultViewPreviewContent() {
    AppTheme {
        // Create a list of different result types for preview
        val results = listOf(
            CoinTestViewModel.TestResult(
                type = ResultType.GOOD_SCORE,
                title = UIText.ResText(R.string.cointest_result_title_good),
                description = "The coin appears to be genuine with a high level of confidence based on various analysis factors including density and conductivity.",
                purity = "99.9% Pure"
            ),
            CoinTestViewModel.TestResult(
                type = ResultType.BAD_SCORE,
                title = UIText.ResText(R.string.cointest_result_title_bad),
                description = "The coin shows characteristics that deviate from a genuine coin. Further verification is recommended.",
                purity = "99.9% Pure"
            ),
            CoinTestViewModel.TestResult(
                type = ResultType.RETRYABLE_ERROR,
                title = UIText.ResText(R.string.cointest_result_title_retryable),
                description = "The microphone is slightly covered."
            ),
            CoinTestViewModel.TestResult(
                type = ResultType.NON_RETRYABLE_ERROR,
                title = UIText.ResText(R.string.cointest_result_title_non_retryable),
                description = "The server is unavailable. Try again later."
            )
        )

        // verticalScroll with rememberScrollState keeps the scroll position across recompositions
        // and lets the stacked cards extend past the preview height.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each card gets no-op lambdas, so its buttons render but do nothing when tapped in
            // the preview.
            results.forEach { result ->
                CoinTestResultView(
                    result = result,
                    onShareResult = {},
                    onRetry = {},
                    onProblem = {},
                    onClose = {}
                )
            }
        }
    }
}

/**
 * Renders the GOOD_SCORE card alone at 320 by 400dp. This shows the share and problem actions
 * together with the disclaimer.
 */
@Preview(name = "Good Score Light", showBackground = true, uiMode = UI_MODE_NIGHT_NO, widthDp = 320, heightDp = 400)
@Composable
fun CoinTestResultViewGoodScorePreview() {
    AppTheme {
        CoinTestResultView(
            result = CoinTestViewModel.TestResult(
                type = ResultType.GOOD_SCORE,
                title = UIText.ResText(R.string.cointest_result_title_good),
                description = "The coin appears to be genuine with a high level of confidence based on various analysis factors including density and conductivity.",
                purity = "99.9% Pure"
            ),
            onShareResult = {},
            onRetry = {},
            onProblem = {},
            onClose = {}
        )
    }
}

/**
 * Renders the BAD_SCORE card under the night uiMode flag, with purity and description both filled
 * in.
 */
@Preview(name = "Bad Score Dark", showBackground = true, uiMode = UI_MODE_NIGHT_YES, widthDp = 320, heightDp = 400)
@Composable
fun CoinTestResultViewBadScorePreview() {
    AppTheme {
        CoinTestResultView(
            result = CoinTestViewModel.TestResult(
                type = ResultType.BAD_SCORE,
                title = UIText.ResText(R.string.cointest_result_title_bad),
                description = "The coin shows characteristics that deviate from a genuine coin. Further verification is recommended.",
                purity = "99.9% Pure"
            ),
            onShareResult = {},
            onRetry = {},
            onProblem = {},
            onClose = {}
        )
    }
}

/**
 * The retryable sample sets no purity, so the card shows only the title, description, divider and
 * retry section. This is why the preview height is 300dp instead of 400dp.
 */
@Preview(name = "Retriable Error Light", showBackground = true, uiMode = UI_MODE_NIGHT_NO, widthDp = 320, heightDp = 300)
@Composable
fun CoinTestResultViewErrorPreview() {
    AppTheme {
        CoinTestResultView(
            result = CoinTestViewModel.TestResult(
                type = ResultType.RETRYABLE_ERROR,
                title = UIText.ResText(R.string.cointest_result_title_retryable),
                description = "The microphone is slightly covered."
            ),
            onShareResult = {},
            onRetry = {},
            onProblem = {},
            onClose = {}
        )
    }
}

/**
 * Renders the NON_RETRYABLE_ERROR card under the night uiMode flag. Its title takes the same red
 * as BAD_SCORE, but its action section has no disclaimer.
 */
@Preview(name = "Non retriable Error Dark", showBackground = true, uiMode = UI_MODE_NIGHT_YES, widthDp = 320, heightDp = 300)
@Composable
fun CoinTestResultViewErrorPreview2() {
    AppTheme {
        CoinTestResultView(
            result = CoinTestViewModel.TestResult(
                type = ResultType.NON_RETRYABLE_ERROR,
                title = UIText.ResText(R.string.cointest_result_title_non_retryable),
                description = "The server is unavailable. Try again later."
            ),
            onShareResult = {},
            onRetry = {},
            onProblem = {},
            onClose = {}
        )
    }
}

/**
 * Builds the same four sample results as the deprecated content function, but uses tighter 8dp
 * padding and spacing inside a 640dp tall frame.
 */
@Preview(name = "All States (Scrollable)", showBackground = true, uiMode = UI_MODE_NIGHT_NO, widthDp = 320, heightDp = 640)
@Composable
fun CoinTestResultViewAllStatesPreview() {
    AppTheme {
        val results = listOf(
            CoinTestViewModel.TestResult(
                type = ResultType.GOOD_SCORE,
                title = UIText.ResText(R.string.cointest_result_title_good),
                description = "The coin appears to be genuine with a high level of confidence based on various analysis factors including density and conductivity.",
                purity = "99.9% Pure"
            ),
            CoinTestViewModel.TestResult(
                type = ResultType.BAD_SCORE,
                title = UIText.ResText(R.string.cointest_result_title_bad),
                description = "The coin shows characteristics that deviate from a genuine coin. Further verification is recommended.",
                purity = "99.9% Pure"
            ),
            CoinTestViewModel.TestResult(
                type = ResultType.RETRYABLE_ERROR,
                title = UIText.ResText(R.string.cointest_result_title_retryable),
                description = "The microphone is slightly covered."
            ),
            CoinTestViewModel.TestResult(
                type = ResultType.NON_RETRYABLE_ERROR,
                title = UIText.ResText(R.string.cointest_result_title_non_retryable),
                description = "The server is unavailable. Try again later."
            )
        )
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Every card shares empty callbacks, so this preview only checks layout and colour for
            // each result type.
            results.forEach { result ->
                CoinTestResultView(
                    result = result,
                    onShareResult = {},
                    onRetry = {},
                    onProblem = {},
                    onClose = {}
                )
            }
        }
    }
}
