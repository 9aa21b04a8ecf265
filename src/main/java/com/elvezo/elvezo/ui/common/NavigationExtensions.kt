/*
 * Navigates only when the current destination declares the requested action. Otherwise, including
 * when there is no current destination, the call does nothing.
 */
package com.elvezo.elvezo.ui.common

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections

fun NavController.navigateSafe(directions: NavDirections) {
    val currentDestination = currentDestination
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}

fun NavController.navigateSafe(@IdRes actionId: Int) {
    val currentDestination = currentDestination
    if (currentDestination?.getAction(actionId) != null) {
        navigate(actionId)
    }
}
