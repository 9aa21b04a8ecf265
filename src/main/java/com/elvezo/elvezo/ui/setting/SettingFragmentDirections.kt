/*
 * Supplies NavDirections for the settings screen's navigation actions. The global action is
 * delegated to MainNavGraphDirections, and the other two wrap action ids without arguments.
 */
package com.elvezo.elvezo.ui.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvezo.elvezo.MainNavGraphDirections
import com.elvezo.elvezo.R

class SettingFragmentDirections private constructor() {
  companion object {
    fun actionGlobalSettingsFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalSettingsFragment()

    /**
     * The id must name an action that leaves the settings destination in the navigation graph, or
     * navigate throws.
     */
    fun actionSettingFragmentToAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_accountFragment)

    fun actionSettingFragmentToIapFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_iapFragment)
  }
}
