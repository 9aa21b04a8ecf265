/*
 * Sealed type whose only case, a singleton, requests navigation to sign in.
 */
package com.elvezo.elvezo.viewmodel.auth

import androidx.compose.runtime.Immutable

@Immutable
sealed class ResetPasswordNavigationEvent {
    @Immutable
    data object NavigateToSignIn : ResetPasswordNavigationEvent()
}
