package com.elvezo.elvezo.ui.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.elvezo.elvezo.ui.theme.AppTheme

/**
 * A composable that displays an [OutlinedTextField][androidx.compose.material3.OutlinedTextField] designed
 * for password entry. It includes a visibility toggle icon and consistent styling.
 *
 * @param value The current text to be shown in the text field.
 * @param onValueChange Called when the text changes.
 * @param label Label displayed by the text field, describing the text input purpose.
 * @param modifier Modifier for applying layout modifications to this text field.
 * @param enabled Controls the enabled state of the text field. When `false`, the user cannot type or interact.
 * @param isError Indicates if the input is in an error state.
 * @param supportingText Optional composable lambda to display supporting text (e.g., hint or error message).
 * @param imeAction Configures the IME action for the keyboard. Defaults to [ImeAction.Done].
 */
@Composable
fun OutlinedPasswordField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isError: Boolean = false,
    supportingText: (@Composable () -> Unit)? = null,
    imeAction: ImeAction = ImeAction.Done
) {
    // Visibility is held inside the field and always starts hidden. Callers cannot set or read it,
    // and because it uses remember rather than rememberSaveable it resets to hidden after a
    // configuration change.
    var passwordVisible by remember { mutableStateOf(false) }
    // The label colour and cursor colour are read from MaterialTheme here, so the field follows
    // whichever theme encloses it.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        label = { Text(text = label,
                       color = MaterialTheme.colorScheme.onSurface,
        ) },
        trailingIcon = {
            val image = if (passwordVisible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility
            val description = if (passwordVisible) "Hide password" else "Show password"
            IconButton(onClick = { passwordVisible = !passwordVisible }) {
                // The icon and its description show the action a tap will perform, not the current
                // state. While the text is visible, it shows VisibilityOff labelled "Hide
                // password". Keep the two conditions in sync so screen readers match the icon.
                Icon(imageVector = image, contentDescription = description)
            }
        },
        supportingText = supportingText,
        isError = isError,
        visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = imeAction),
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(
            cursorColor = MaterialTheme.colorScheme.primary,
        )
    )
}

/**
 * Both annotations render the same function, once with night mode off and once with it on. This
 * checks the theme colours used for the label and cursor.
 */
@Preview(name = "All States - Light", uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "All States - Dark", uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun OutlinedPasswordFieldAllStatesPreview() {
    // Without AppTheme the preview would fall back to the default Material scheme, not the app's
    // colours.
    AppTheme {
        // Each field takes weight(1f), so the four states split the row width equally after the
        // spacers.
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // --- 1. Enabled State ---
            OutlinedPasswordField(
                value = "",
                onValueChange = {},
                label = "Password",
                modifier = Modifier.weight(1f)
            )

            Spacer(Modifier.width(16.dp))

            // --- 2. Error State ---
            OutlinedPasswordField(
                value = "wrong_password",
                onValueChange = {},
                label = "Password",
                isError = true,
                supportingText = { Text("This password is incorrect.") },
                modifier = Modifier.weight(1f)
            )

            // The third field below is a plain OutlinedTextField, so it has no visibility toggle
            // icon and none of the label or cursor colours of OutlinedPasswordField.
            Spacer(Modifier.width(16.dp))

            // --- 3. Visible State ---
            // This is a quick way to preview the visible state by hardcoding the initial visibility.
            OutlinedTextField(
                value = "correct_password",
                onValueChange = {},
                label = { Text("Password") },
                supportingText = { Text("This is a visible password.") },
                visualTransformation = VisualTransformation.None, // Manually show the password
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true,
                modifier = Modifier.weight(1f)
            )

            Spacer(Modifier.width(16.dp))

            // --- 4. Disabled State ---
            OutlinedPasswordField(
                value = "disabled_password",
                onValueChange = {},
                label = "Password",
                enabled = false,
                supportingText = { Text("This field is disabled.") },
                modifier = Modifier.weight(1f)
            )
        }
    }
}
