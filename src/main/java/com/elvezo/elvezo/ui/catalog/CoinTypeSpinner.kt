/*
 * Renders a coin-type dropdown. It finds the selected id in the shared coinTypeOptionList, turns
 * each option into its string-resource label, and maps the chosen index back to a CoinType for the
 * caller.
 */
package com.elvezo.elvezo.ui.catalog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.elvezo.elvezo.R
import com.elvezo.elvezo.data.core.CoinType
import com.elvezo.elvezo.ui.theme.AppTheme

@Composable
fun CoinTypeSpinner(
    selectedId: Int,
    onSelectionChanged: (CoinType) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // An id that matches no listed option falls back to CoinType.ALL, so a label is always shown.
    val selectedOption = coinTypeOptionList.firstOrNull { it.id == selectedId } ?: CoinType.ALL
    val label = stringResource(R.string.textType)
    val optionLabels = coinTypeOptionList.map { stringResource(it.res) }
    val selectedLabel = stringResource(selectedOption.res)
    // Chosen indexes are looked up by position in coinTypeOptionList, so optionLabels must keep
    // that list's order.
    LabeledDropdownSpinner(
        label = label,
        options = optionLabels,
        selectionText = selectedLabel,
        onSelectionChanged = { index -> onSelectionChanged(coinTypeOptionList[index]) },
        enabled = enabled,
        modifier = modifier,
        testTagPrefix = "coin_type_spinner"
    )
}

@Preview(showBackground = true)
@Composable
fun CoinTypeSpinnerPreview() {
    AppTheme {
        CoinTypeSpinner(
            selectedId = CoinType.ALL.id,
            onSelectionChanged = {},
            enabled = true
        )
    }
}
