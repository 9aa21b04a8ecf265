/*
 * Maps each navigation action out of the entrance destination to a NavDirections object, so
 * callers name actions and never pass raw ids.
 */
package com.elvezo.elvezo.ui.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvezo.elvezo.R

/**
 * The private constructor means nothing instantiates this class; callers use only the companion
 * functions.
 */
public class ComposeEntranceFragmentDirections private constructor() {
  public companion object {
    /**
     * ActionOnlyNavDirections carries an action id and no arguments, so the target gets an empty
     * argument bundle.
     */
    public fun actionComposeEntranceFragmentToComposeSignInFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_composeEntranceFragment_to_composeSignInFragment)

    public
        fun actionComposeEntranceFragmentToComposeSignUpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_composeEntranceFragment_to_composeSignUpFragment)

    public
        fun actionComposeEntranceFragmentToComposeEnterEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_composeEntranceFragment_to_composeEnterEmailFragment)

    public
        fun actionComposeEntranceFragmentToUserVerificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_composeEntranceFragment_to_userVerificationFragment)
  }
}
