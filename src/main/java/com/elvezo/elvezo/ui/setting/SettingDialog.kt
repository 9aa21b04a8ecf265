/*
 * Shows the dialog chosen by a SettingDialogType, or nothing when the type is null. The when
 * dispatches each subtype to its own content composable, and here the only one is the about-app
 * alert.
 */
package com.elvezo.elvezo.ui.setting

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.elvezo.elvezo.R
import com.elvezo.elvezo.viewmodel.common.SettingDialogType

@Composable
fun SettingDialog(
    type: SettingDialogType?,
    onDismiss: () -> Unit,
) {
    // A null type means no dialog is requested, so the early return leaves the dialog out of
    // composition.
    if (type == null) return
    when (type) {
        is SettingDialogType.AboutApp -> AboutAppDialogContent(type, onDismiss)
    }
}

@Composable
private fun AboutAppDialogContent(
    dialogType: SettingDialogType.AboutApp,
    onDismiss: () -> Unit,
) {
    // The OK button and a dismiss request both call onDismiss, so the caller clears the dialog
    // type either way. The test tags let UI tests find the button and the title.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.testTag("SettingScreen_about_dialog_ok"),
            ) { Text(stringResource(R.string.ok)) }
        },
        title = {
            Text(
                text = stringResource(dialogType.titleResId),
                modifier = Modifier.testTag("SettingScreen_about_dialog_title"),
            )
        },
        text = { Text(stringResource(R.string.about_app_message)) },
    )
}
