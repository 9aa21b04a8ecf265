/*
 * Sign-up screen navigation events, modelled as a sealed hierarchy.
 */
package com.elvezo.elvezo.viewmodel.auth

import androidx.compose.runtime.Immutable

@Immutable
sealed class SignUpNavigationEvent {
    data object NavigateToVerification : SignUpNavigationEvent()
}
