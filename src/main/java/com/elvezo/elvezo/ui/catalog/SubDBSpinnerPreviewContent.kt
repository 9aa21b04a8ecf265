package com.elvezo.elvezo.ui.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * SubDBType ids pick each shown state. Callbacks are no-ops, so every spinner's selection stays
 * fixed.
 */
@Composable
fun SubDBSpinnerPreviewContent() {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        SubDBSpinner(
            selectedType = SubDBType.ALL.id,
            onTypeChange = { },
            enabled = true
        )
        SubDBSpinner(
            selectedType = SubDBType.VERIFIED.id,
            onTypeChange = {},
            enabled = true
        )
        // POPULAR appears only disabled here, so no enabled POPULAR case is shown.
        SubDBSpinner(
            selectedType = SubDBType.POPULAR.id,
            onTypeChange = {},
            enabled = false
        )
    }
}
