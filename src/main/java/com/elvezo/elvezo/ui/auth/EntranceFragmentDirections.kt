/*
 * Builds the navigation actions that leave the entrance screen, each an argument-free
 * NavDirections wrapping one action id from the navigation graph, for callers to pass to a
 * NavController.
 */
package com.elvezo.elvezo.ui.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvezo.elvezo.R

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class EntranceFragmentDirections private constructor() {
  companion object {
    fun actionEntranceFragmentToEnterEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_entranceFragment_to_enterEmailFragment)

    fun actionEntranceFragmentToSignUpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_entranceFragment_to_signUpFragment)

    fun actionEntranceFragmentToUserVerificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_entranceFragment_to_userVerificationFragment)

    fun actionEntranceFragmentToSignInFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_entranceFragment_to_signInFragment)
  }
}
