/*
 * Draws the full-width buttons shown on a bad coin test result: one to report a wrong score, one
 * to retry after an error that can be retried, and one to report an error that cannot. Each public
 * composable only picks an icon, a string resource, a theme color and a test tag, then hands them
 * to the private ActionButton. ActionButton draws the icon and label side by side. What a tap does
 * is left to the callback the caller passes in. A preview stacks all three buttons so they can be
 * compared.
 */
package com.elvezo.elvezo.ui.cointest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elvezo.elvezo.R
import com.elvezo.elvezo.ui.theme.ThemeColors

@Composable
fun BadScoreResultView(onProblem: () -> Unit) {
    // Red warning style; tapping calls onProblem directly, with no handling added here.
    ActionButton(
        onClick = onProblem,
        icon = Icons.Filled.Warning,
        text = stringResource(R.string.report_wrong_result),
        color = ThemeColors.redPrimary,
        testTag = "CoinTestResultView_flag_issue_button"
    )
}

@Composable
fun RetryableErrorResultView(onRetry: () -> Unit) {
    // Blue refresh style; onRetry is passed straight through, so the caller must start any new
    // attempt itself.
    ActionButton(
        onClick = onRetry,
        icon = Icons.Filled.Refresh,
        text = stringResource(R.string.retry),
        color = ThemeColors.bluePrimary,
        testTag = "CoinTestResultView_retry_button"
    )
}

@Composable
fun NonRetryableErrorResultView(onProblem: () -> Unit) {
    // Same icon, color and test tag as BadScoreResultView, with only the label changed, so a test
    // that looks up that tag matches either view.
    ActionButton(
        onClick = onProblem,
        icon = Icons.Filled.Warning,
        text = stringResource(R.string.report_problem),
        color = ThemeColors.redPrimary,
        testTag = "CoinTestResultView_flag_issue_button"
    )
}

@Preview(showBackground = true)
@Composable
fun BadResultViewPreviews() {
    MaterialTheme {
        // The column stacks all three variants in one preview, and the empty lambdas leave every
        // button inert.
        Column {
            BadScoreResultView { }
            RetryableErrorResultView { }
            NonRetryableErrorResultView { }
        }
    }
}

@Composable
private fun ActionButton(
    onClick: () -> Unit,
    icon: ImageVector,
    text: String,
    color: Color,
    testTag: String
) {
    // The transparent container with a tinted content color makes the button look like colored
    // text. The 40 dp horizontal padding insets it from the full width.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp)
            .testTag(testTag),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = color
        )
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null because the Text next to it already names the action.
            Icon(
                imageVector = icon,
                contentDescription = null
            )

            Text(
                text = text,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
