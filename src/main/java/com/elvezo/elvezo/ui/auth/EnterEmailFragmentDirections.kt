package com.elvezo.elvezo.ui.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvezo.elvezo.R

/**
 * Provides directions for navigation actions originating from `EnterEmailFragment`.
 *
 * Use these functions to construct [NavDirections] for the various navigation
 * actions available from that destination.
 */
class EnterEmailFragmentDirections private constructor() {
    /**
     * Each action ID must belong to a graph where this fragment is the current destination;
     * otherwise navigate() throws IllegalArgumentException. None of the actions carries arguments.
     */
    companion object {
        /**
         * Constructs directions to navigate to `SignInFragment`.
         */
        fun actionEnterEmailFragmentToSignInFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_enterEmailFragment_to_signInFragment)

        /**
         * Constructs directions to navigate to `SignUpFragment`.
         */
        fun actionEnterEmailFragmentToSignUpFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_enterEmailFragment_to_signUpFragment)

        /**
         * Constructs directions to navigate to `UserVerificationFragment`.
         */
        fun actionEnterEmailFragmentToUserVerificationFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_enterEmailFragment_to_userVerificationFragment)
    }
}
