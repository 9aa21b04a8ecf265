/*
 * Lists the account screen's dialogs; the only one, delete confirmation, carries the string
 * resources for its title and message.
 */
package com.elvezo.elvezo.viewmodel.account

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

import com.elvezo.elvezo.R

@Immutable
sealed class AccountDialogType {
    @Immutable
    data object DeleteAccountConfirmation : AccountDialogType() {
        @StringRes val titleResId: Int = R.string.delete_account
        @StringRes val messageResId: Int = R.string.delete_account_msg
    }
}
