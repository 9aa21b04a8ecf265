/*
 * Supplies the navigation actions available from the change-password screen: the graph-wide
 * settings action comes from MainNavGraphDirections, and the return to the account screen carries
 * no arguments.
 */
package com.elvezo.elvezo.ui.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvezo.elvezo.MainNavGraphDirections
import com.elvezo.elvezo.R

class ChangePasswordFragmentDirections private constructor() {
  companion object {
    fun actionGlobalSettingsFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalSettingsFragment()

    fun actionChangePasswordFragmentToAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_changePasswordFragment_to_accountFragment)
  }
}
