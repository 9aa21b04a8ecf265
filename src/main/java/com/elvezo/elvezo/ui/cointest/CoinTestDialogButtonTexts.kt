/*
 * Six composables each show one localized string, OK or cancel, through stringResource; the
 * Preview and Alt pairs render exactly what the plain pair does.
 */
package com.elvezo.elvezo.ui.cointest

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elvezo.elvezo.R

@Composable
fun RowScope.coinTestDialogOkText() {
    Text(stringResource(R.string.OK))
}

@Composable
fun RowScope.coinTestDialogCancelText() {
    Text(stringResource(R.string.cancel))
}

@Composable
fun RowScope.coinTestDialogOkTextPreview() {
    Text(stringResource(R.string.OK))
}

@Composable
fun RowScope.coinTestDialogCancelTextPreview() {
    Text(stringResource(R.string.cancel))
}

@Composable
fun RowScope.coinTestDialogOkTextAlt() {
    Text(stringResource(R.string.OK))
}

@Composable
fun RowScope.coinTestDialogCancelTextAlt() {
    Text(stringResource(R.string.cancel))
}
