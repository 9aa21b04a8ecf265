/*
 * Builds navigation from the verification screen; its only factory returns an argument-free action
 * leading to the sign-in screen.
 */
package com.elvezo.elvezo.ui.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvezo.elvezo.R

class UserVerificationFragmentDirections private constructor() {
  companion object {
    fun actionUserVerificationFragmentToSignInFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userVerificationFragment_to_signInFragment)
  }
 }
