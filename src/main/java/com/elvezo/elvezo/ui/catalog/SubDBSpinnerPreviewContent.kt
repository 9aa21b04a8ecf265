/*
 * Lays out three SubDBSpinner instances in a padded column with 16dp gaps. Each one gets a fixed
 * selectedId from SubDBType and an empty onSelectionChanged handler.
 */
package com.elvezo.elvezo.ui.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SubDBSpinnerPreviewContent() {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The ALL and VERIFIED rows show the enabled look, and the last row, POPULAR, passes
        // enabled = false to show the disabled state.
        SubDBSpinner(
            selectedId = SubDBType.ALL.id,
            onSelectionChanged = { },
            enabled = true
        )
        SubDBSpinner(
            selectedId = SubDBType.VERIFIED.id,
            onSelectionChanged = {},
            enabled = true
        )
        SubDBSpinner(
            selectedId = SubDBType.POPULAR.id,
            onSelectionChanged = {},
            enabled = false
        )
    }
}
