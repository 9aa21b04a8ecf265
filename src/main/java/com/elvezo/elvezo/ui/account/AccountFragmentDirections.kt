/*
 * Supplies the navigation actions available from the account screen: the graph-wide settings
 * action is delegated to MainNavGraphDirections, and the change-password action carries no
 * arguments.
 */
package com.elvezo.elvezo.ui.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvezo.elvezo.MainNavGraphDirections
import com.elvezo.elvezo.R

class AccountFragmentDirections private constructor() {
  companion object {
    fun actionGlobalSettingsFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalSettingsFragment()

    fun actionAccountFragmentToChangePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_changePasswordFragment)
  }
}
