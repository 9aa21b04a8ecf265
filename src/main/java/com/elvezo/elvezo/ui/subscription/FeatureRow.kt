/*
 * Draws one item of a feature list as an icon and a label in a row, with colours and type taken
 * from MaterialTheme, so it follows whatever theme encloses it.
 */
package com.elvezo.elvezo.ui.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One subscription benefit: a check mark followed by its text.
 */
@Composable
internal fun FeatureRow(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier goes on the row only; 8 dp separates the icon from the text, and both
    // are centred vertically.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description is null, so accessibility services read only the text beside
        // this decorative mark.
        Icon(
            imageVector = Icons.Default.CheckCircle,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        // Uses onSurface, which AppTheme sets from ThemeColors when that theme encloses the row.
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
