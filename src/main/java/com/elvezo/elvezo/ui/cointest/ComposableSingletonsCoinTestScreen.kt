/*
 * Holds one fixed composable that draws the open-in-new icon at 24.dp, tinted with the theme's
 * primary color.
 */
package com.elvezo.elvezo.ui.cointest

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsCoinTestScreen {
    /**
     * The AutoMirrored variant flips the icon in right-to-left layouts, and the text is its
     * content description.
     */
    internal val lambda1: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.OpenInNew, "Open in new window", Modifier.size(24.dp), MaterialTheme.colorScheme.primary)
    }
}
