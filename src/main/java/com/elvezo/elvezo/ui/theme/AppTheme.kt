/*
 * Wraps content in MaterialTheme with a light colour scheme. Five colour roles come from
 * ThemeColors.
 */
package com.elvezo.elvezo.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * The app's Material theme: a light scheme built from ThemeColors.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Only primary, secondary, tertiary, error and onSurface are overridden; every other role
    // keeps the light default.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = ThemeColors.bluePrimary,
            secondary = ThemeColors.goldPrimary,
            tertiary = ThemeColors.greenPrimary,
            error = ThemeColors.redPrimary,
            onSurface = ThemeColors.blackPrimary
        ),
        content = content
    )
}
