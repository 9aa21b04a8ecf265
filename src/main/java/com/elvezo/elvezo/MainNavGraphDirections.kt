/*
 * Supplies the NavDirections for the global settings action. The constructor is private, so only
 * the companion function can be used.
 */
package com.elvezo.elvezo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MainNavGraphDirections private constructor() {
    companion object {
        fun actionGlobalSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_settingsFragment)
    }
}
