/*
 * Builds navigation directions out of the change-password screen: one to the account screen and
 * one reused from the main graph's global settings action.
 */
package com.elvezo.elvezo.ui.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvezo.elvezo.MainNavGraphDirections
import com.elvezo.elvezo.R

public class ComposeChangePasswordFragmentDirections private constructor() {
  public companion object {
    /**
     * Being action-only, this direction carries an empty argument bundle to the account screen.
     */
    public fun actionChangePasswordFragmentToAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_changePasswordFragment_to_accountFragment)

    public fun actionGlobalSettingsFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalSettingsFragment()
  }
}
