/*
 * Supplies the argument-free navigation action from sign-in to reset-password; the class itself
 * cannot be instantiated.
 */
package com.elvezo.elvezo.ui.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvezo.elvezo.R

class SignInFragmentDirections private constructor() {
  companion object {
    fun actionSignInFragmentToResetPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signInFragment_to_resetPasswordFragment)
  }
}
