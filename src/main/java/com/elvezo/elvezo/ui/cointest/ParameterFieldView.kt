/*
 * Draws one row for a numeric parameter: a label, an editable text field and an info button that
 * opens a platform alert dialog. The field shows a local copy of the caller's value rather than
 * the value itself. That copy is reset whenever the caller passes a new value, is blanked while
 * the field has focus, and is restored on blur if nothing was typed. Focus reaches the border
 * colour through a shared interaction source. A preview renders the row with sample text.
 */
package com.elvezo.elvezo.ui.cointest

import android.app.AlertDialog
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elvezo.elvezo.ui.theme.AppTheme

/**
 * ParameterFieldView — reusable Compose parameter row with info button
 */
@Composable
fun ParameterFieldView(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    isError: Boolean,
    testTag: String,
    infoTitle: String,
    infoMessage: String
) {
    // The context is captured during composition because the info dialog is built later, inside a
    // click handler, with the platform AlertDialog API, which needs a Context.
    val context = LocalContext.current
    // The same interaction source is passed to BasicTextField below, so its focus events drive
    // isFocused and, through it, the border colour.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // This is remembered only once, so it holds the first value; later changes to value reach it
    // only through the effect below.
    val localFocusValue = remember { mutableStateOf(value) }

    // This is keyed on value, so each new value from the caller overwrites the local text. For
    // example, if the caller changes "0.373" to "0.5", the field shows "0.5" even if other text
    // was showing.
    LaunchedEffect(value) {
        localFocusValue.value = value
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp, horizontal = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Label
        Text(
            text = label,
            modifier = Modifier
                .weight(0.45f)
                .padding(end = 8.dp),
            color = if (enabled) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
        )

        // Input field
        BasicTextField(
            value = localFocusValue.value,
            onValueChange = {
                localFocusValue.value = it
                onValueChange(it)
            },
            modifier = Modifier
                .border(
                    1.dp,
                    getBorderColor(enabled, isError, isFocused),
                    RoundedCornerShape(4.dp)
                )
                .padding(8.dp)
                .background(Color.Transparent)
                .weight(0.55f)
                .onFocusChanged { focusState ->
                    // Clear the field while editing, restore the value if left empty
                    if (focusState.isFocused) {
                        // Focusing blanks only the displayed text; onValueChange is not called, so
                        // the caller still holds its previous value.
                        localFocusValue.value = ""
                    } else if (localFocusValue.value == "") {
                        // On blur, empty text is replaced by the last value passed in. For
                        // example, "0.373" becomes "" on focus; if the user leaves without typing,
                        // the field shows "0.373" again and the caller is never notified.
                        localFocusValue.value = value
                    }
                }
                .testTag(testTag),
            enabled = enabled,
            textStyle = MaterialTheme.typography.bodyLarge.copy(
                color = if (enabled) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal
            ),
            singleLine = false,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(MaterialTheme.colorScheme.primary)
        )

        // Info Button
        IconButton(
            onClick = { showInfoDialog(context, infoTitle, infoMessage) },
            modifier = Modifier.size(48.dp),
            enabled = enabled
        ) {
            // When disabled, the tint uses onSurface at 0.38 alpha, the same dimming as the label
            // and text, instead of primary.
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = "Information",
                tint = if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
            )
        }
    }
}

/**
 * This is rendered only by the IDE preview, 400 dp wide, inside AppTheme so that MaterialTheme
 * colours and typography resolve. Its no-op onValueChange means typing updates only the local
 * text.
 */
@Preview(name = "Parameter Field Preview", showBackground = true, widthDp = 400)
@Composable
fun ParameterFieldViewPreview() {
    AppTheme {
        ParameterFieldView(
            label = "Charging resistor:",
            value = "0.373",
            onValueChange = {},
            enabled = true,
            isError = false,
            testTag = "preview_field",
            infoTitle = "Charging resistor",
            infoMessage = "Série rezistor hodnota."
        )
    }
}

/**
 * Branch order decides the colour: an error wins over every other state, and a focused field
 * takes the primary colour before the enabled state is checked.
 */
@Composable
fun getBorderColor(enabled: Boolean, isError: Boolean, isFocused: Boolean) = when {
    isError -> MaterialTheme.colorScheme.error
    isFocused -> MaterialTheme.colorScheme.primary
    // With no error and no focus, an enabled field gets onSurfaceVariant and a disabled one falls
    // through to the lighter surfaceVariant.
    enabled -> MaterialTheme.colorScheme.onSurfaceVariant
    else -> MaterialTheme.colorScheme.surfaceVariant
}

/**
 * The dialog has a single OK button with a null listener, so pressing it only dismisses the
 * dialog; show() creates and displays it in one call.
 */
private fun showInfoDialog(context: Context, title: String, message: String) {
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setNegativeButton(android.R.string.ok, null)
        .show()
}
