/*
 * Renders a label beside an outlined button that opens a dropdown of string options and reports
 * the tapped option's index to the caller. The caller owns the selection. The component only shows
 * `selectionText` and calls `onSelectionChanged`, keeping just the menu's open or closed flag as
 * its own remembered state. Two previews follow: one draws a static imitation of the open menu,
 * the other shows several configured instances side by side in a column.
 */
package com.elvezo.elvezo.ui.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elvezo.elvezo.ui.theme.AppTheme

/**
 * `selectionText` is never derived from `options`, so the caller must update it after
 * `onSelectionChanged`, or the button keeps showing the old text. The two weights are relative
 * shares of the row width and need not sum to 1. The defaults 0.3 and 0.7 give the label 30%,
 * while 1 and 2 would give it a third. With the default empty `testTagPrefix`, item tags come out
 * as "_item_0", "_item_1" and so on.
 */
@Composable
fun LabeledDropdownSpinner(
    label: String,
    options: List<String>,
    selectionText: String,
    onSelectionChanged: (Int) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    labelWeight: Float = 0.3f,
    fieldWeight: Float = 0.7f,
    testTagPrefix: String = ""
) {
    // Held with `remember` rather than `rememberSaveable`, so the menu closes again after a
    // configuration change or when the composable leaves the composition.
    var expanded by remember { mutableStateOf(false) }

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Текстовая метка
        Text(
            text = label,
            modifier = Modifier.weight(labelWeight),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium
        )

        // Выпадающий список
        Box(
            modifier = Modifier.weight(fieldWeight)
        ) {
            // The click toggles the flag, so tapping the button while the menu is open closes it.
            // The `enabled` check repeats what the button's own `enabled` parameter already
            // enforces.
            OutlinedButton(
                onClick = { if (enabled) expanded = !expanded },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(42.dp),
                enabled = enabled,
                contentPadding = PaddingValues(
                    start = 16.dp,
                    end = 16.dp,
                    top = 8.dp,
                    bottom = 8.dp
                )
            ) {
                // `SpaceBetween` plus the text's weight of 1f lets the text take all the free
                // width and pins the arrow to the end edge, however long the selection text is.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = selectionText,
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // The arrow follows `expanded`, pointing up while the menu is open and down
                    // while it is closed, using drawables from the Android platform.
                    Icon(
                        painter = painterResource(id = if (expanded)
                            android.R.drawable.arrow_up_float
                        else
                            android.R.drawable.arrow_down_float),
                        contentDescription = null // Иконка декоративная
                    )
                }
            }

            // The menu anchors to the enclosing `Box`, so it opens under the button.
            // `onDismissRequest` resets the flag on an outside tap or back press, keeping the
            // arrow in step with the menu.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false }
            ) {
                // The reported index is the option's position in `options`. For example, with
                // options ["A", "B"], tapping "B" calls `onSelectionChanged(1)` and then closes
                // the menu, and with prefix "type" that item's tag is "type_item_1". An empty list
                // still opens an empty menu.
                options.forEachIndexed { index, option ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = option,
                                modifier = Modifier.padding(vertical = 2.dp),
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        },
                        onClick = {
                            onSelectionChanged(index)
                            expanded = false
                        },
                        modifier = Modifier
                            .heightIn(max = 32.dp)
                            .testTag("${testTagPrefix}_item_$index")
                    )
                }
            }
        }
    }
}

/**
 * Builds the expanded look by hand instead of calling `LabeledDropdownSpinner`, because the real
 * component always starts closed. Its label sits above the button rather than beside it, and its
 * item padding, text style and height limit differ, so it only approximates the real layout.
 */
@Preview(showBackground = true)
@Composable
fun LabeledDropdownSpinnerExpandedPreview() {
    val sampleOptions = listOf("Option 1", "Option 2", "Option 3", "Option 4")
    
    AppTheme {
        Box(modifier = Modifier.padding(16.dp)) {
            // Визуально отображаем раскрытое состояние
            Column {
                Text(
                    text = "Choose:",
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = MaterialTheme.typography.bodyMedium
                )
                
                // The `OutlinedButton` content lambda runs in a `RowScope`, which is why
                // `weight(1f)` works here without an inner `Row`.
                OutlinedButton(
                    onClick = {},
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        text = sampleOptions[0],
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Start
                    )
                    Icon(
                        painter = painterResource(id = android.R.drawable.arrow_up_float),
                        contentDescription = null
                    )
                }
                
                // `expanded` is fixed at true and dismissal does nothing, so the menu stays drawn
                // in the preview.
                DropdownMenu(
                    expanded = true,
                    onDismissRequest = {}
                ) {
                    sampleOptions.forEach { option ->
                        DropdownMenuItem(
                            text = { 
                                Text(
                                    text = option,
                                    modifier = Modifier.padding(vertical = 10.dp),
                                    style = MaterialTheme.typography.bodySmall
                                )
                            },
                            onClick = {},
                            modifier = Modifier.heightIn(max = 42.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows five live instances covering default weights, another selected option, the disabled state,
 * a 0.4/0.6 split and an empty option list with blank selection text.
 */
@Preview(showBackground = true)
@Composable
fun LabeledDropdownSpinnerPreview() {
    val sampleOptions = listOf("Option 1", "Option 2", "Option 3", "Option 4")
    
    AppTheme {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Обычное состояние
            LabeledDropdownSpinner(
                label = "Choose:",
                options = sampleOptions,
                selectionText = sampleOptions[0],
                onSelectionChanged = {},
                enabled = true
            )
            
            // Пример с выбранным значением
            LabeledDropdownSpinner(
                label = "Type:",
                options = sampleOptions,
                selectionText = sampleOptions[2],
                onSelectionChanged = {},
                enabled = true
            )
            
            // Пример отключенного состояния
            LabeledDropdownSpinner(
                label = "Disabled:",
                options = sampleOptions,
                selectionText = sampleOptions[1],
                onSelectionChanged = {},
                enabled = false
            )
            
            // Пример с кастомными весами
            LabeledDropdownSpinner(
                label = "Custom ratio:",
                options = sampleOptions,
                selectionText = sampleOptions[3],
                onSelectionChanged = {},
                enabled = true,
                labelWeight = 0.4f,
                fieldWeight = 0.6f
            )
            
            // Пример простого вызова с пустыми опциями
            LabeledDropdownSpinner(
                label = "Empty:",
                options = emptyList(),
                selectionText = "",
                onSelectionChanged = {},
                enabled = true
            )
        }
    }
}
