/*
 * Shows an AppMessage as a Material 3 alert dialog with a confirm button and a close button, and
 * adds a design-time preview. Both callbacks are optional; when one is null, its actions do
 * nothing, so the dialog stays visible until the caller stops composing it.
 */
package com.elvezo.elvezo.ui.messagehub

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.elvezo.elvezo.model.messagehub.AppMessage
import com.elvezo.elvezo.model.messagehub.AppMessageMode
import com.elvezo.elvezo.ui.common.AppView

/**
 * Modal / Popup
 *
 * Blocking modal dialog per messages with mode=MODAL.
 */
@Composable
fun AppModalView(
    message: AppMessage,
    onPrimaryAction: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) {
    // A back press or tap outside calls onDismiss, the same callback as the close button, so both
    // ways out behave alike.
    AlertDialog(
        onDismissRequest = { onDismiss?.invoke() },
        confirmButton = {
            TextButton(onClick = { onPrimaryAction?.invoke() }) {
                // Uses "OK" when the message has no actionTitle.
                Text(message.actionTitle ?: "OK")
            }
        },
        dismissButton = {
            TextButton(onClick = { onDismiss?.invoke() }) {
                // This label is fixed and does not come from the message.
                Text("Chiudi")
            }
        },
        title = { Text(message.title) },
        text = { Text(message.description ?: "") }
    )
}

// ======================
// PREVIEW
// ======================

@Preview(showBackground = true)
@Composable
fun PreviewAppModalView() {
    // The preview passes no callbacks, so its buttons do nothing.
    AppModalView(
        message = AppMessage(
            id = "modal_preview",
            priority = 100,
            type = AppMessageMode.MODAL,
            screen = AppView.ENTRANCE,
            anchor = "",
            title = "🎉 New Feature!",
            description = "You can now schedule posts!",
            actionTitle = "Try it"
        )
    )
}
