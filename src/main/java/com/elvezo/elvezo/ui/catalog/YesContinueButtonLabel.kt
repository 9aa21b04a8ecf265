/*
 * Shows the localized yes_continue string at 16sp, semi-bold, on one line. It matches
 * GoBackButtonLabel except for the heavier weight, and RowScope limits it to row content.
 */
package com.elvezo.elvezo.ui.catalog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.elvezo.elvezo.R

@Composable
fun RowScope.YesContinueButtonLabel() {
    Text(
        text = stringResource(R.string.yes_continue),
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        maxLines = 1
    )
}
