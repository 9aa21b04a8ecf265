/*
 * Defines a preview lambda that stacks three labelled AutoSizeText samples in a surface-coloured
 * column with 16dp padding. Every sample uses headlineMedium and maxLines = 1, so only the
 * container width (200, 150, 100 dp) and the string length vary between cases.
 */
package com.elvezo.elvezo.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Takes no parameters; all colours and type styles come from MaterialTheme when the lambda is
 * composed.
 */
internal val autoSizeTextPreviewContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .padding(16.dp)
        ) {
            // Test different widths and text lengths
            Text(
                "Wide container (200dp):",
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // Baseline case: the shortest string in the widest container.
            AutoSizeText(
                text = "Short text",
                modifier = Modifier.width(200.dp),
                style = MaterialTheme.typography.headlineMedium,
                color = MaterialTheme.colorScheme.onSurface,
                maxLines = 1
            )

            // A top padding of 16dp separates each later case from the one above; the first
            // caption relies on the column padding instead.
            Text(
                "Medium container (150dp):",
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(top = 16.dp)
            )
            // Middle case: a longer string in a narrower container.
            AutoSizeText(
                text = "This is a longer text that needs scaling",
                modifier = Modifier.width(150.dp),
                style = MaterialTheme.typography.headlineMedium,
                color = MaterialTheme.colorScheme.onSurface,
                maxLines = 1
            )

            Text(
                "Narrow container (100dp):",
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(top = 16.dp)
            )
            // Most constrained case: the longest string in the narrowest container.
            AutoSizeText(
                text = "Very long text that will scale down significantly",
                modifier = Modifier.width(100.dp),
                style = MaterialTheme.typography.headlineMedium,
                color = MaterialTheme.colorScheme.onSurface,
                maxLines = 1
            )
        }
    }
