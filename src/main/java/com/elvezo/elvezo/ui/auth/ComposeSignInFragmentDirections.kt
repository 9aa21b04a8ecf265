/*
 * Offers the sign-in to reset-password navigation as NavDirections that carry only the action id
 * and no arguments; the class itself cannot be instantiated.
 */
package com.elvezo.elvezo.ui.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvezo.elvezo.R

class ComposeSignInFragmentDirections private constructor() {
  companion object {
    fun actionComposeSignInFragmentToComposeResetPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_composeSignInFragment_to_composeResetPasswordFragment)
  }
}
