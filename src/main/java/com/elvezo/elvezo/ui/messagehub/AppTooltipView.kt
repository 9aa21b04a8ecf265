/*
 * Renders an app message as a compact dark tooltip that shows the message title, with an optional
 * close icon. AppTooltipView takes the message and two optional callbacks: taps on the row go to
 * onClick, and the close icon appears only when onDismiss is given. PreviewAppTooltipView builds a
 * sample tooltip message for the design preview.
 */
package com.elvezo.elvezo.ui.messagehub

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elvezo.elvezo.model.messagehub.AppMessage
import com.elvezo.elvezo.model.messagehub.AppMessageMode
import com.elvezo.elvezo.ui.common.AppView

@Composable
fun AppTooltipView(
    message: AppMessage,
    onClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) {
    // Background comes before padding, so the dark rounded fill also covers the 8dp inset.
    // Clickable comes after padding, so it covers only the area inside that inset. When onClick is
    // null, a tap does nothing.
    Row(
        modifier = Modifier
            .background(
                color = Color.Black.copy(alpha = 0.85f),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(8.dp)
            .clickable { onClick?.invoke() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = message.title,
            color = Color.White,
            fontSize = 12.sp
        )
        // The dismiss icon is only shown when a dismiss handler is given
        if (onDismiss != null) {
            Spacer(Modifier.width(4.dp))
            // The icon has its own clickable, so a tap on it calls onDismiss and does not reach
            // the row's onClick.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Dismiss",
                modifier = Modifier
                    .size(16.dp)
                    .clickable { onDismiss() },
                tint = Color.White.copy(alpha = 0.7f)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewAppTooltipView() {
    val message = AppMessage(
        id = "tooltip_preview",
        priority = 100,
        type = AppMessageMode.TOOLTIP,
        screen = AppView.ENTRANCE,
        anchor = "",
        title = "Tap here to schedule!"
    )
    // No callbacks are passed here, so the preview shows no close icon and taps do nothing.
    AppTooltipView(
        message = message
    )
}
