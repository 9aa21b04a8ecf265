/*
 * Wraps a filled close icon, tinted with the theme's dark silver, in a composable lambda that can
 * fill any composable slot parameter.
 */
package com.elvezo.elvezo.ui.cointest

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.elvezo.elvezo.ui.theme.ThemeColors

private val closeIconComposable: @Composable () -> Unit = {
    Icon(Icons.Filled.Close, contentDescription = "Close", tint = ThemeColors.silverDark)
}
