/*
 * Navigation events for user verification; its only case leads to sign-in.
 */
package com.elvezo.elvezo.viewmodel.auth

import androidx.compose.runtime.Immutable

@Immutable
sealed class UserVerificationNavigationEvent {
    @Immutable
    data object NavigateToSignIn : UserVerificationNavigationEvent()

}
