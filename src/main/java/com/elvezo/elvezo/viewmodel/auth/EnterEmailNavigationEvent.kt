/*
 * Immutable navigation targets sent after an email lookup. Each variant carries the entered email
 * to the destination screen.
 */
package com.elvezo.elvezo.viewmodel.auth

import androidx.compose.runtime.Immutable

@Immutable
sealed class EnterEmailNavigationEvent {
    @Immutable
    data class NavigateToVerification(val email: String) : EnterEmailNavigationEvent()
    @Immutable
    data class NavigateToSignUp(val email: String) : EnterEmailNavigationEvent()
    @Immutable
    data class NavigateToSignIn(val email: String) : EnterEmailNavigationEvent()
}
