/*
 * Supplies navigation directions from the account screen: a local action to change password, and a
 * global settings action that is taken from the main graph's directions.
 */
package com.elvezo.elvezo.ui.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvezo.elvezo.MainNavGraphDirections
import com.elvezo.elvezo.R

class ComposeAccountFragmentDirections private constructor() {
  companion object {
    fun actionAccountFragmentToChangePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_changePasswordFragment)

    fun actionGlobalSettingsFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalSettingsFragment()
  }
}
