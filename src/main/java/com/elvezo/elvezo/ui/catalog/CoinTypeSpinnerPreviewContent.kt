/*
 * Shows four CoinTypeSpinner instances in a padded column with 16dp gaps. Each one gets a fixed
 * selectedId from CoinType and an empty onSelectionChanged handler.
 */
package com.elvezo.elvezo.ui.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elvezo.elvezo.data.core.CoinType

@Composable
fun CoinTypeSpinnerPreviewContent() {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The first three rows show the enabled state for CoinType.ALL, GOLD and SILVER in turn.
        CoinTypeSpinner(
            selectedId = CoinType.ALL.id,
            onSelectionChanged = { },
            enabled = true
        )
        CoinTypeSpinner(
            selectedId = CoinType.GOLD.id,
            onSelectionChanged = {},
            enabled = true
        )
        CoinTypeSpinner(
            selectedId = CoinType.SILVER.id,
            onSelectionChanged = {},
            enabled = true
        )
        // GOLD appears again here with enabled set to false, so this row can be checked against
        // the enabled GOLD row above it.
        CoinTypeSpinner(
            selectedId = CoinType.GOLD.id,
            onSelectionChanged = {},
            enabled = false
        )
    }
}
