/*
 * Immutable title, description, link and dismiss flag for an update dialog.
 */
package com.elvezo.elvezo.viewmodel.auth

import androidx.compose.runtime.Immutable

@Immutable
data class UpdateDialogData(
    val title: String,
    val description: String,
    val link: String,
    val canDismiss: Boolean
)
