/*
 * Holds a composable lambda that shows GoodScoreResultView in a full-width column with 16 dp
 * padding, passing it two callbacks that do nothing.
 */
package com.elvezo.elvezo.ui.cointest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val GoodScoreResultViewLambda: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each remember keeps one empty lambda across recompositions, so both callbacks stay the
        // same instances and do nothing when invoked.
        GoodScoreResultView(remember { {} }, remember { {} })
    }
}
