/*
 * Supplies navigation directions for the coin list screen. The settings route delegates to the
 * main graph's global action, while the coin test route wraps its action id with no arguments.
 */
package com.elvezo.elvezo.ui.catalog

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.elvezo.elvezo.MainNavGraphDirections
import com.elvezo.elvezo.R

class ComposeCoinListFragmentDirections private constructor() {
    companion object {
        fun actionGlobalSettingsFragment(): NavDirections = MainNavGraphDirections.actionGlobalSettingsFragment()

        fun actionCoinListFragmentToCoinTestFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_coinListFragment_to_coinTestFragment)
    }
}
