/*
 * Shows two equal-width, transparent-background buttons side by side on a result screen. One
 * button invokes a share callback and the other invokes a problem-report callback. The composable
 * keeps no state of its own, so the caller decides what each tap does. A preview renders the pair
 * inside MaterialTheme with callbacks that do nothing.
 */
package com.elvezo.elvezo.ui.cointest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elvezo.elvezo.ui.theme.ThemeColors

/**
 * Each tap is passed straight to the matching callback, so any navigation, sharing or reporting
 * logic belongs to the caller.
 */
@Composable
fun GoodScoreResultView(
    onShareResult: () -> Unit,
    onProblem: () -> Unit
) {
    // Alignment.Top keeps both buttons' tops level if one of them lays out taller than the other.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) on both buttons splits the leftover width equally: in a 360dp row, minus 20dp
        // of padding and the 4dp gap, each button gets (360 - 20 - 4) / 2 = 168dp.
        Button(
            onClick = { onShareResult() },
            modifier = Modifier
                .weight(1f)
                .testTag("CoinTestResultView_share_button"),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = ThemeColors.bluePrimary,
            ),
            content = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    Text(
                        text = "📤",
                        fontSize = 22.sp,
                        maxLines = 1
                    )
                    Text(
                        text = "Share result",
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                    // The explicit newline fills both of the allowed lines, so text that wraps
                    // further is cut off after the second line.
                    Text(
                        text = "Show friends that\nyour ears are legendary",
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center,
                        maxLines = 2
                    )
                }
            }
        )

        Button(
            onClick = onProblem,
            modifier = Modifier
                .weight(1f)
                .testTag("CoinTestResultView_flag_issue_button"),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = ThemeColors.redPrimary,
            ),
            content = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    Text(
                        text = "⚠️",
                        fontSize = 22.sp,
                        maxLines = 1
                    )
                    Text(
                        text = "Flag an issue",
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                    Text(
                        text = "Audio didn't play?\nWe'll fix it",
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center,
                        maxLines = 2
                    )
                }
            }
        )
    }
}

/**
 * showBackground draws a plain backdrop behind the preview so the transparent buttons' text can be
 * seen.
 */
@Preview(showBackground = true)
@Composable
fun GoodScoreResultViewPreview() {
    MaterialTheme {
        GoodScoreResultView(
            onShareResult = {},
            onProblem = {}
        )
    }
}
