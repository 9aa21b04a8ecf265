/*
 * Supplies NavDirections for actions that leave the settings fragment. The two local actions carry
 * only an action id and no arguments, and the global settings action is delegated to
 * MainNavGraphDirections.
 */
package com.elvezo.elvezo.ui.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvezo.elvezo.MainNavGraphDirections
import com.elvezo.elvezo.R

/**
 * The private constructor means callers reach this only through its companion functions.
 */
class ComposeSettingFragmentDirections private constructor() {
  companion object {
    fun actionSettingFragmentToAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_accountFragment)

    fun actionSettingFragmentToIapFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_iapFragment)

    fun actionGlobalSettingsFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalSettingsFragment()
  }
}
