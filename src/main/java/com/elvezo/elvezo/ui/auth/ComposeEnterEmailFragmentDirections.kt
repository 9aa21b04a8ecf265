/*
 * Builds the argument-free NavDirections used by the enter-email screen, each wrapping one
 * navigation action id.
 */
package com.elvezo.elvezo.ui.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvezo.elvezo.R

/**
 * The private constructor leaves the companion functions as the only entry point, so no instance
 * is ever created.
 */
class ComposeEnterEmailFragmentDirections private constructor() {
    companion object {
        fun actionComposeEnterEmailFragmentToComposeSignInFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_composeEnterEmailFragmentToComposeSignInFragment)
        fun actionComposeEnterEmailFragmentToComposeSignUpFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_composeEnterEmailFragmentToComposeSignUpFragment)
        fun actionComposeEnterEmailFragmentToUserVerificationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_composeEnterEmailFragmentToUserVerificationFragment)
    }
}
