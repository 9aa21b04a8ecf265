/*
 * Shows a labeled dropdown for picking a SubDBType. It maps the integer id held by the caller to a
 * displayed label and passes the chosen enum back.
 */
package com.elvezo.elvezo.ui.catalog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.elvezo.elvezo.R
import com.elvezo.elvezo.ui.theme.AppTheme

@Composable
fun SubDBSpinner(
    selectedId: Int,                     // e.g. 0/1/2/3
    onSelectionChanged: (SubDBType) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
){
    val options = subDBOptionList
    // An id that matches no option falls back to ALL, so selectedId 7 displays ALL's label.
    val selected = options.find { it.id == selectedId } ?: SubDBType.ALL
    val label = stringResource(R.string.show_only)
    // Names are built in the same order as options, which lets the dropdown's index idx map back
    // to options[idx].
    val names = options.map { stringResource(it.res) }
    val display = stringResource(selected.res)

    LabeledDropdownSpinner(
        label = label,
        options = names,
        selectionText = display,
        onSelectionChanged = { idx -> onSelectionChanged(options[idx]) },
        enabled = enabled,
        modifier = modifier,
        testTagPrefix = "coin_property_spinner"
    )
}

/**
 * Renders the spinner inside AppTheme with id 0 selected.
 */
@Preview(showBackground = true)
@Composable
fun SubDBSpinnerPreview() {
    AppTheme {
        SubDBSpinner(
            selectedId = 0,
            onSelectionChanged = { },
            enabled = true
        )
    }
}
