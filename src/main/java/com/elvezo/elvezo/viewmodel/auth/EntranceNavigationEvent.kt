/*
 * Fixed set of entrance-flow navigation targets as singleton objects; sealing lets a when over
 * them be exhaustive without an else branch.
 */
package com.elvezo.elvezo.viewmodel.auth

import androidx.compose.runtime.Immutable

@Immutable
sealed class EntranceNavigationEvent {
    @Immutable
    data object NavigateToEnterEmail : EntranceNavigationEvent()

    @Immutable
    data object NavigateToSignIn : EntranceNavigationEvent()

    @Immutable
    data object NavigateToVerification : EntranceNavigationEvent()

    @Immutable
    data object NavigateToMain : EntranceNavigationEvent()
}
