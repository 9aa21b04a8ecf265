/*
 * Sealed set of dialogs the settings screen can show; AboutApp carries its title resource.
 */
package com.elvezo.elvezo.viewmodel.common

import androidx.compose.runtime.Immutable
import com.elvezo.elvezo.R

@Immutable
sealed class SettingDialogType {
    @Immutable
    data object AboutApp : SettingDialogType() {
        val titleResId = R.string.app_name
    }
}
