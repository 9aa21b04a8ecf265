/*
 * Provides the navigation actions for the coin test screen. The settings action reuses the
 * graph-wide global action, and the iapFragment action carries no arguments, only the action id.
 */
package com.elvezo.elvezo.ui.cointest

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvezo.elvezo.MainNavGraphDirections
import com.elvezo.elvezo.R

class ComposeCoinTestFragmentDirections private constructor() {
    companion object {
        fun actionGlobalSettingsFragment(): NavDirections {
            return MainNavGraphDirections.actionGlobalSettingsFragment()
        }

        fun actionCoinTestFragmentToIapFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_coinTestFragment_to_iapFragment)
        }
    }
}
