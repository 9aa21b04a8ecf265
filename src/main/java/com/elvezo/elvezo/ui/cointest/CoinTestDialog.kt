/*
 * Shows the coin-test screen's alert dialogs, choosing one private content composable for each
 * DialogType variant. Each one builds a Material3 AlertDialog from the variant's string resource
 * ids. Every button and every outside tap calls onDismiss. A dialog stays up while a non-null type
 * is passed in, and it disappears only once the caller passes null. Only the credit dialog runs an
 * extra action.
 */
package com.elvezo.elvezo.ui.cointest

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.elvezo.elvezo.R
import com.elvezo.elvezo.ui.common.UIText
import com.elvezo.elvezo.viewmodel.cointest.DialogType

@Composable
fun CoinTestDialog(type: DialogType?, onDismiss: () -> Unit) {
    // A null type composes nothing, so no dialog is shown.
    if (type == null) return
    when (type) {
        is DialogType.UnlockNeededForCoin -> UnlockNeededDialogContent(type, onDismiss)
        is DialogType.ConsumeCreditsForCoin -> ConsumeCreditsDialogContent(type, onDismiss)
        is DialogType.CustomizationWarning -> CustomizationWarningDialogContent(type, onDismiss)
    }
}

@Composable
private fun UnlockNeededDialogContent(
    dialogType: DialogType.UnlockNeededForCoin,
    onDismiss: () -> Unit
) {
    // Turns the optional coin name into display text during composition, because stringResource
    // must be called from a composable. A null name becomes an empty string.
    val coinNameText = dialogType.coinName.let { uiText ->
        when (uiText) {
            is UIText.ResText -> stringResource(id = uiText.resId)
            is UIText.StringText -> uiText.text
            is UIText.ResTextWithArgs -> stringResource(id = uiText.resId, *uiText.args)
            null -> ""
        }
    }

    // Both buttons only dismiss. The message gets ": name" only when the name is non-empty. For
    // example, a base of "Locked" with the name "Gold" shows "Locked: Gold", while a null name
    // shows just "Locked".
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(text = stringResource(id = dialogType.titleResId), modifier = Modifier.testTag("CoinTestScreen_subscription_needed_title"))
        },
        text = {
            val messageBase = stringResource(id = dialogType.messageResId)
            Text(text = "$messageBase${if (coinNameText.isNotEmpty()) ": $coinNameText" else ""}")
        },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(id = R.string.tidak)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(id = R.string.mengerti)) }
        }
    )
}

@Composable
private fun ConsumeCreditsDialogContent(
    dialogType: DialogType.ConsumeCreditsForCoin,
    onDismiss: () -> Unit
) {
    // Resolves the name the same way as the unlock dialog.
    val coinNameText = dialogType.coinName.let { uiText ->
        when (uiText) {
            is UIText.ResText -> stringResource(id = uiText.resId)
            is UIText.StringText -> uiText.text
            is UIText.ResTextWithArgs -> stringResource(id = uiText.resId, *uiText.args)
            null -> ""
        }
    }
    // The message resource is formatted with coinPrice as its argument, and then the name suffix
    // is added. OK calls onConfirm before onDismiss. Cancelling or tapping outside only dismisses
    // and never calls onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(text = stringResource(id = dialogType.titleResId), modifier = Modifier.testTag("CoinTestScreen_consume_credit_title"))
        },
        text = {
            val messageBase = stringResource(id = dialogType.messageResId, dialogType.coinPrice)
            Text(text = "$messageBase${if (coinNameText.isNotEmpty()) ": $coinNameText" else ""}")
        },
        confirmButton = {
            TextButton(
                onClick = {
                    dialogType.onConfirm()
                    onDismiss()
                },
                modifier = Modifier.testTag("CoinTestScreen_consume_credit_ok")
            ) { Text(stringResource(id = R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(id = R.string.tidak)) }
        }
    )
}

@Composable
private fun CustomizationWarningDialogContent(
    dialogType: DialogType.CustomizationWarning,
    onDismiss: () -> Unit
) {
    // This is a warning only: OK, cancel and an outside tap all just call onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(text = stringResource(id = dialogType.titleResId), modifier = Modifier.testTag("CoinTestScreen_customisation_warning_title"))
        },
        text = {
            Text(text = stringResource(id = dialogType.messageResId))
        },
        confirmButton = {
            TextButton(onClick = onDismiss, modifier = Modifier.testTag("CoinTestScreen_customisation_warning_ok")) {
                Text(stringResource(id = R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, modifier = Modifier.testTag("CoinTestScreen_customisation_warning_cancel")) {
                Text(stringResource(id = R.string.batal))
            }
        }
    )
}
