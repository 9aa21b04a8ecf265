/*
 * Shows a password change form bound to a ChangePasswordViewModel. The form has the username, the
 * current and new password fields, a status line and a change button. Every value on screen comes
 * from the view model's state flows, and every edit or tap goes back through its setters or
 * changePassword. While isLoading is true, the inputs are disabled, the form is blurred and a
 * progress bar is drawn over it. A one-shot event from the view model triggers onPasswordChanged,
 * and the previews render the same screen with fake dependencies inside AppTheme.
 */
package com.elvezo.elvezo.ui.account

import android.annotation.SuppressLint
import android.app.Application
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elvezo.elvezo.R
import com.elvezo.elvezo.model.account.AccountRepositoryFake
import com.elvezo.elvezo.model.common.LogManagerFake
import com.elvezo.elvezo.ui.common.BackgroundView
import com.elvezo.elvezo.ui.common.OutlinedPasswordField
import com.elvezo.elvezo.ui.common.ProgressBarView
import com.elvezo.elvezo.ui.common.TextFeeling
import com.elvezo.elvezo.ui.common.UIText
import com.elvezo.elvezo.ui.theme.AppTheme
import com.elvezo.elvezo.ui.theme.ThemeColors
import com.elvezo.elvezo.viewmodel.account.ChangePasswordViewModel
import com.elvezo.elvezo.viewmodel.common.isPasswordValid

// Test tags for UI elements
internal const val CHANGE_PASSWORD_SCREEN_TEST_TAG = "ChangePasswordScreen"
internal const val CHANGE_PASSWORD_SCREEN_USERNAME = "ChangePasswordScreen_username"
internal const val CHANGE_PASSWORD_SCREEN_OLD_PASSWORD = "ChangePasswordScreen_old_password"
internal const val CHANGE_PASSWORD_SCREEN_NEW_PASSWORD = "ChangePasswordScreen_new_password"
internal const val CHANGE_PASSWORD_SCREEN_STATUS = "ChangePasswordScreen_status_message"
internal const val CHANGE_PASSWORD_SCREEN_CHANGE_BUTTON = "ChangePasswordScreen_change_button"

/**
 * ChangePasswordScreen.
 *
 * @param viewModel The viewModel of the screen.
 * @param onPasswordChanged A callback for password changed event.
 */
@Composable
fun ChangePasswordScreen(
    viewModel: ChangePasswordViewModel,
    onPasswordChanged: () -> Unit
) {
    // Each collectAsState subscribes to a view model flow, so any new emission recomposes the
    // screen with the latest value.
    val username by viewModel.username.collectAsState()
    val oldPassword by viewModel.oldPassword.collectAsState()
    val newPassword by viewModel.newPassword.collectAsState()
    // statusProperties2 supplies both the text (uiText) and the colour choice (feeling) for the
    // status line below.
    val statusMessage by viewModel.statusProperties2.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val changePasswordEvent by viewModel.changePasswordEvent.collectAsState()

    // Keyed on the event object, so the effect restarts only when a different event instance
    // arrives. The callback runs only when contentIfNotHandled is non-null; a null event does
    // nothing.
    LaunchedEffect(changePasswordEvent) {
        changePasswordEvent?.contentIfNotHandled?.let {
            onPasswordChanged()
        }
    }

    // All three conditions must hold to enable the button. For example, with isLoading false and a
    // valid new password but an empty old password, canChange is false.
    val canChange = !isLoading && isPasswordValid(newPassword) && oldPassword.isNotEmpty()
    // The error appears only once something has been typed, so an empty new password shows no
    // error even though the button stays disabled.
    val isNewPasswordError = newPassword.isNotEmpty() && !isPasswordValid(newPassword)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .testTag(CHANGE_PASSWORD_SCREEN_TEST_TAG),
        contentAlignment = Alignment.TopStart
    ) {
        BackgroundView()

        // Blurring by 3dp only while loading keeps the form visible but clearly inactive under the
        // progress overlay.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .blur(if (isLoading) 3.dp else 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fixed top offset that pushes the form down the screen.
            Spacer(modifier = Modifier.height(96.dp))

            Text(
                text = username,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .testTag(CHANGE_PASSWORD_SCREEN_USERNAME),
                textAlign = TextAlign.Start,
                color = MaterialTheme.colorScheme.onSurface
            )
            Spacer(modifier = Modifier.height(8.dp))

            // The field displays whatever the view model holds. Typed text reaches the screen only
            // after setOldPassword updates the flow and the screen recomposes.
            OutlinedPasswordField(
                value = oldPassword,
                onValueChange = { viewModel.setOldPassword(it) },
                label = stringResource(R.string.prompt_current_password),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .testTag(CHANGE_PASSWORD_SCREEN_OLD_PASSWORD),
                enabled = !isLoading,
                imeAction = ImeAction.Next
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Done is the IME action on this last field, while the old password field uses Next to
            // move focus here.
            OutlinedPasswordField(
                value = newPassword,
                onValueChange = { viewModel.setNewPassword(it) },
                label = stringResource(R.string.prompt_new_password),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .testTag(CHANGE_PASSWORD_SCREEN_NEW_PASSWORD),
                enabled = !isLoading,
                isError = isNewPasswordError,
                supportingText = if (isNewPasswordError) {
                    { Text(text = stringResource(R.string.prompt_password_restrictions)) }
                } else {
                    // Passing null leaves no supporting text, so the restriction hint shows only
                    // together with the error state.
                    null
                },
                imeAction = ImeAction.Done
            )

            Spacer(modifier = Modifier.height(8.dp))
            // The when covers the three UIText cases. ResTextWithArgs spreads its args into the
            // resource's format arguments.
            val message = when (val uiText = statusMessage.uiText) {
                is UIText.ResText -> stringResource(uiText.resId)
                is UIText.StringText -> uiText.text
                is UIText.ResTextWithArgs -> stringResource(uiText.resId, *uiText.args)
            }
            Text(
                text = message,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .testTag(CHANGE_PASSWORD_SCREEN_STATUS),
                textAlign = TextAlign.Start,
                color = when (statusMessage.feeling) {
                    // Each feeling maps to one colour. CAUTIOUS uses a fixed ARGB literal instead
                    // of a theme colour, so it looks the same in light and dark mode.
                    TextFeeling.NORMAL -> MaterialTheme.colorScheme.onSurface
                    TextFeeling.HAPPY -> ThemeColors.greenPrimary
                    TextFeeling.WTF -> ThemeColors.redPrimary
                    TextFeeling.CAUTIOUS -> Color(0xFFFF9800)
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Tapping only asks the view model to change the password. The result comes back
            // through isLoading, the status message and changePasswordEvent.
            TextButton(
                onClick = { viewModel.changePassword() },
                enabled = canChange,
                modifier = Modifier.testTag(CHANGE_PASSWORD_SCREEN_CHANGE_BUTTON)
            ) {
                Text(stringResource(R.string.action_change), fontSize = 15.sp)
            }
        }

        // Drawn after the Column inside the Box, so the progress bar sits on top of the blurred
        // form.
        if (isLoading) ProgressBarView()
    }
}

/**
 * A composable preview for [ChangePasswordScreen] dark theme.
 */
@Preview(
    name = "Change Password Screen - Dark",
    showBackground = true,
    showSystemUi = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun ChangePasswordScreenPreviewDark() {
    // Both previews share one content function and differ only in uiMode, which selects the dark
    // or light theme.
    ChangePasswordScreenPreviewContent()
}

/**
 * A composable preview for [ChangePasswordScreen] light theme.
 */
@Preview(
    name = "Change Password Screen - Light",
    showBackground = true,
    showSystemUi = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
@Composable
fun ChangePasswordScreenPreviewLight() {
    ChangePasswordScreenPreviewContent()
}

@SuppressLint("ViewModelConstructorInComposable")
@Composable
fun ChangePasswordScreenPreviewContent() {
    // Builds the view model directly with a bare Application and fake repository and log manager.
    // The SuppressLint above silences the lint check against constructing a view model inside a
    // composable.
    val viewModel = ChangePasswordViewModel(
        app = Application(),
        accountRepository = AccountRepositoryFake(),
        logManager = LogManagerFake()
    )

    // AppTheme provides the MaterialTheme colours that the screen reads for its background and
    // text.
    AppTheme {
        ChangePasswordScreen(
            viewModel = viewModel,
            onPasswordChanged = {})
    }
}
