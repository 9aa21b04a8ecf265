/*
 * Renders one centered, medium-weight warning line: a warning emoji joined to the localized
 * results_depend_on_selection string. It is padded 16dp horizontally and 12dp vertically.
 */
package com.elvezo.elvezo.ui.catalog

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.elvezo.elvezo.R

@Composable
fun ConfirmationWarningText() {
    Text(
        text = "⚠️ " + stringResource(R.string.results_depend_on_selection),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        color = MaterialTheme.colorScheme.onSecondaryContainer,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
    )
}
