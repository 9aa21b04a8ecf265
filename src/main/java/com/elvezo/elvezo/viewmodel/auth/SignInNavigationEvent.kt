/*
 * Defines one-shot navigation targets for the sign-in screen: the main screen or reset password.
 */
package com.elvezo.elvezo.viewmodel.auth

import androidx.compose.runtime.Immutable

/**
 * サインイン画面のナビゲーション用イベント
 */
@Immutable
sealed class SignInNavigationEvent {
    @Immutable
    data object NavigateToMain : SignInNavigationEvent()

    @Immutable
    data object NavigateToResetPassword : SignInNavigationEvent()

}
