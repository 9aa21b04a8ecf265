/*
 * Lays out one banner row inside a column: a dismiss icon, a title that takes the leftover width,
 * and an optional action button. It holds no state, so each recomposition rebuilds the row from
 * its arguments and taps go straight to the caller's callbacks. The action appears only when it
 * has both a label and a callback, and bigButton picks between a filled white button with an arrow
 * and a plain text button. Test tags on each part let UI tests find them.
 */
package com.elvezo.elvezo.ui.messagehub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Same row: close + title (weight 1) + highlight action. */
@Composable
internal fun ColumnScope.AppBannerCardContent(
    onDismiss: (() -> Unit)?,
    title: String,
    actionTitle: String,
    onPrimaryAction: (() -> Unit)?,
    bigButton: Boolean,
) {
    Row(
        modifier = Modifier.padding(0.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The dismiss button is always drawn and clickable; when onDismiss is null the safe call
        // makes a tap do nothing.
        IconButton(
            onClick = { onDismiss?.invoke() },
            modifier = Modifier.testTag("AppBannerView.dismissButton"),
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Dismiss",
                tint = Color.White,
            )
        }
        // weight(1f) gives the title whatever width the icon button and action leave, so a long
        // title wraps instead of pushing the action off the row.
        Text(
            text = title,
            color = Color.White,
            modifier =
                Modifier
                    .weight(1f)
                    .testTag("AppBannerView.title"),
        )
        // A label without a callback, or a callback with an empty label, hides the action
        // entirely; the null check also lets onPrimaryAction() be called directly below.
        if (actionTitle.isNotEmpty() && onPrimaryAction != null) {
            if (bigButton) {
                // The white container with IOS_BLUE content inverts the white-on-banner colours of
                // the title and icons.
                Button(
                    onClick = { onPrimaryAction() },
                    modifier =
                        Modifier
                            .padding(0.dp)
                            .heightIn(min = 32.dp)
                            .testTag("AppBannerView_action_button"),
                    shape = RoundedCornerShape(6.dp),
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor = Color.White,
                            contentColor = IOS_BLUE,
                        ),
                    contentPadding = PaddingValues(horizontal = 10.dp, vertical = 0.dp),
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        Text(
                            text = actionTitle,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        // A null contentDescription leaves the arrow silent for screen readers,
                        // which read only the label.
                        Icon(
                            imageVector = Icons.Default.ArrowForward,
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                        )
                    }
                }
                // The 8dp gap follows only the big button; the text-button branch adds none.
                Spacer(modifier = Modifier.width(8.dp))
            } else {
                // Both branches share one test tag, so tests find the action whichever style is
                // shown.
                TextButton(
                    onClick = { onPrimaryAction() },
                    modifier = Modifier.testTag("AppBannerView_action_button"),
                ) {
                    Text(
                        text = actionTitle,
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
    }
}
