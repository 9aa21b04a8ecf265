/*
 * Builds the navigation action from sign-up to user verification. The private constructor means
 * callers reach it only through the companion function.
 */
package com.elvezo.elvezo.ui.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvezo.elvezo.R

class SignUpFragmentDirections private constructor() {
  companion object {
    fun actionSignUpFragmentToUserVerificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signUpFragment_to_userVerificationFragment)
  }
}
