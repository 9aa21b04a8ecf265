/*
 * Plain Text showing the localized search string; as a RowScope extension it can only be called
 * inside row content.
 */
package com.elvezo.elvezo.ui.catalog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elvezo.elvezo.R

@Composable
fun RowScope.FilterSearchLabel() {
    Text(
        text = stringResource(R.string.search),
    )
}
