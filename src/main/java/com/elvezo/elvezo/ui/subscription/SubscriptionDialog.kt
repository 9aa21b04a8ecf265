/*
 * Shows one of two alert dialogs, chosen by a nullable dialog type. One is a result notice with a
 * single OK button; the other is a credit purchase confirmation with cancel and confirm buttons.
 * The public entry point dispatches on the type and draws nothing for null, so the caller hides
 * the dialog by passing null. Every way of closing either dialog ends in onDismiss, including the
 * confirm button, and the caller uses that callback to clear its dialog state.
 */
package com.elvezo.elvezo.ui.subscription

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.elvezo.elvezo.R
import com.elvezo.elvezo.ui.common.UIText
import com.elvezo.elvezo.viewmodel.iap.SubscriptionDialogType

/**
 * These tag values match the literal tags in ConfirmCreditPurchaseDialogContent, which does not
 * reference these constants, so a tag change must be made in both places.
 */
const val SUBSCRIPTION_SCREEN_CONFIRM_DIALOG_CANCEL = "SubscriptionScreen_confirm_dialog_cancel"
const val SUBSCRIPTION_SCREEN_CONFIRM_DIALOG_CONFIRM = "SubscriptionScreen_confirm_dialog_confirm"
const val SUBSCRIPTION_SCREEN_CONFIRM_DIALOG_MESSAGE = "SubscriptionScreen_confirm_dialog_message"
const val SUBSCRIPTION_SCREEN_CONFIRM_DIALOG_TITLE = "SubscriptionScreen_confirm_dialog_title"

@Composable
fun SubscriptionDialog(
    type: SubscriptionDialogType?,
    onDismiss: () -> Unit,
    onConfirmCreditPurchase: () -> Unit
) {
    when (type) {
        // Null shows no dialog: the early return emits no composable at all.
        null -> return
        is SubscriptionDialogType.SubscriptionResult -> {
            SubscriptionResultDialogContent(type, onDismiss)
        }
        is SubscriptionDialogType.ConfirmCreditPurchase -> {
            ConfirmCreditPurchaseDialogContent(type, onDismiss, onConfirmCreditPurchase)
        }
    }
}

@Composable
private fun SubscriptionResultDialogContent(
    dialogType: SubscriptionDialogType.SubscriptionResult,
    onDismiss: () -> Unit
) {
    // The message can be plain text, a string resource, or a resource with format arguments.
    // Resources are resolved here during composition, and the spread operator passes the args
    // array as varargs.
    val messageText = when (val msg = dialogType.message) {
        is UIText.StringText -> msg.text
        is UIText.ResText -> stringResource(id = msg.resId)
        is UIText.ResTextWithArgs -> stringResource(id = msg.resId, formatArgs = *msg.args)
    }

    // A tap outside the dialog, a back press and the OK button all call onDismiss, so this dialog
    // has no separate confirm outcome.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                text = stringResource(id = dialogType.titleResId),
                modifier = Modifier.testTag("SubscriptionScreen_result_dialog_title")
            )
        },
        text = {
            Text(
                text = messageText,
                modifier = Modifier.testTag("SubscriptionScreen_result_dialog_message")
            )
        },
        confirmButton = {
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.testTag("SubscriptionScreen_result_dialog_ok")
            ) {
                Text(text = stringResource(id = R.string.common_ok))
            }
        }
    )
}

@Composable
private fun ConfirmCreditPurchaseDialogContent(
    dialogType: SubscriptionDialogType.ConfirmCreditPurchase,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // Here the message arrives as a ready string with no resource lookup. The confirm button calls
    // onConfirm before onDismiss, so the confirm handler runs while the caller's dialog state is
    // still set.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                text = stringResource(id = R.string.subscription_screen_dialog_confirm_purchase_title),
                modifier = Modifier.testTag("SubscriptionScreen_confirm_dialog_title")
            )
        },
        text = {
            Text(
                text = dialogType.message,
                modifier = Modifier.testTag("SubscriptionScreen_confirm_dialog_message")
            )
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.testTag("SubscriptionScreen_confirm_dialog_cancel")
            ) {
                Text(text = stringResource(id = R.string.common_cancel))
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    onConfirm()
                    onDismiss()
                },
                modifier = Modifier.testTag("SubscriptionScreen_confirm_dialog_confirm")
            ) {
                Text(text = stringResource(id = R.string.subscription_screen_dialog_confirm_purchase_action))
            }
        }
    )
}
