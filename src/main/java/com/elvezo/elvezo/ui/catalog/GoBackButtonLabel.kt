/*
 * Shows the localized go_back string at 16sp on a single line; as a RowScope extension it can only
 * be called from row content.
 */
package com.elvezo.elvezo.ui.catalog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.elvezo.elvezo.R

@Composable
fun RowScope.GoBackButtonLabel() {
    Text(
        text = stringResource(R.string.go_back),
        fontSize = 16.sp,
        maxLines = 1
    )
}
