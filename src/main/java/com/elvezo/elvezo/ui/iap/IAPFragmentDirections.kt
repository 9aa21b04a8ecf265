/*
 * Exposes the global settings navigation action by delegating to the main graph's directions.
 */
package com.elvezo.elvezo.ui.iap

import androidx.navigation.NavDirections

import com.elvezo.elvezo.MainNavGraphDirections

class IAPFragmentDirections private constructor() {
	companion object {
		fun actionGlobalSettingsFragment(): NavDirections =
			MainNavGraphDirections.actionGlobalSettingsFragment()
	}
}
