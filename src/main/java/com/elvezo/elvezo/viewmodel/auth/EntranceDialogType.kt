/*
 * Either an update dialog with a generic payload or a terms dialog. Covariance lets ShowTerms fit
 * any payload type.
 */
package com.elvezo.elvezo.viewmodel.auth

import androidx.compose.runtime.Immutable

@Immutable
sealed class EntranceDialogType<out AppUpdate> {
    @Immutable
    data class ShowAppUpdate<AppUpdate>(val data: AppUpdate) : EntranceDialogType<AppUpdate>()
    @Immutable
    data class ShowTerms(val firstTimeConsent: Boolean) : EntranceDialogType<Nothing>()
}
