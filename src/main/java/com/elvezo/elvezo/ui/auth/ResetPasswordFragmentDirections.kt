/*
 * Provides the argument-free navigation action from the reset-password screen to sign-in, used by
 * ResetPasswordFragment.
 */
package com.elvezo.elvezo.ui.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvezo.elvezo.R

public class ResetPasswordFragmentDirections private constructor() {
  public companion object {
    public fun actionResetPasswordFragmentToSignInFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_resetPasswordFragment_to_signInFragment)
  }
}
