/*
 * Gives the legend screen its global navigation action to settings, delegating to the main graph's
 * directions.
 */
package com.elvezo.elvezo.ui.catalog

import androidx.navigation.NavDirections
import com.elvezo.elvezo.MainNavGraphDirections

class LegendFragmentDirections private constructor() {
  companion object {
    fun actionGlobalSettingsFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalSettingsFragment()
  }
}
