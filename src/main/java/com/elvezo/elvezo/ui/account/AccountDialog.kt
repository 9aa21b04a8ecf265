/*
 * Shows a confirm-or-cancel alert for the account dialog type it is given, or nothing when the
 * type is null. Confirming calls onConfirm and then onDismiss, so one tap both runs the action and
 * closes the dialog. Cancelling or tapping outside calls onDismiss alone. The title and message
 * come from the type's own resource ids.
 */
package com.elvezo.elvezo.ui.account

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.elvezo.elvezo.R
import com.elvezo.elvezo.viewmodel.account.AccountDialogType

@Composable
fun AccountDialog(
  dialogType: AccountDialogType?,
  onDismiss: () -> Unit,
  onConfirm: () -> Unit
) {
  when (dialogType) {
    // With a null type nothing is composed, so a null value is how the dialog stays hidden.
    null -> return
    is AccountDialogType.DeleteAccountConfirmation -> AlertDialog(
      onDismissRequest = onDismiss,
      confirmButton = {
        TextButton(
          onClick = {
            onConfirm()
            onDismiss()
          },
          modifier = Modifier.testTag(DELETE_ACCOUNT_DIALOG_CONFIRM),
          colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error)
        ) { Text(stringResource(R.string.delete_account)) }
      },
      dismissButton = {
        TextButton(
          onClick = onDismiss,
          modifier = Modifier.testTag(DELETE_ACCOUNT_DIALOG_CANCEL)
        ) { Text(stringResource(R.string.common_cancel)) }
      },
      title = {
        Text(
          text = stringResource(dialogType.titleResId),
          modifier = Modifier.testTag(DELETE_ACCOUNT_DIALOG_TITLE)
        )
      },
      text = { Text(stringResource(dialogType.messageResId)) }
    )
  }
}
