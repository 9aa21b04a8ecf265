/*
 * Stacks three result views in a full-width, start-aligned column with 16dp padding around it and
 * 20dp gaps between the views.
 */
package com.elvezo.elvezo.ui.cointest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun BadResultViewContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each view gets an empty lambda, so any callback it takes does nothing here.
        BadScoreResultView( {} )
        RetryableErrorResultView( {} )
        NonRetryableErrorResultView( {} )
    }
}
