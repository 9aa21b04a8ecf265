/*
 * Lays out the result disclaimer as a full-width column aligned to the start edge, holding just
 * the disclaimer text.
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
internal fun ResultDisclaimerColumn() {
    // padding(0.dp) adds no inset, so the column spans its parent's full width. The 20dp spacedBy
    // gap only goes between children, so with one child it adds nothing.
    Column(
        modifier = Modifier.fillMaxWidth().padding(0.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        ResultDisclaimerTextView()
    }
}
