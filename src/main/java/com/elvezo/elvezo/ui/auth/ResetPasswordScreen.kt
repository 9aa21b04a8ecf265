/*
 * Shows a form where the user types a new password and a verification code for the username shown
 * at the top. The screen reads its fields from several flows on ResetPasswordViewModel and sends
 * every edit and button tap back to that view model. It also listens for a one-time navigation
 * event that sends the user to sign-in. While the loading flag is true, the two text fields are
 * disabled, the form is blurred and a progress bar covers it. Test tags built from one root tag
 * let UI tests find each element, and two previews render the screen with fake dependencies.
 */
package com.elvezo.elvezo.ui.auth

import android.app.Application
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.elvezo.elvezo.R
import com.elvezo.elvezo.model.account.AccountRepositoryFake
import com.elvezo.elvezo.model.common.LogManagerFake
import com.elvezo.elvezo.ui.common.BackgroundView
import com.elvezo.elvezo.ui.common.OutlinedPasswordField
import com.elvezo.elvezo.ui.common.ProgressBarView
import com.elvezo.elvezo.ui.common.TextFeeling
import com.elvezo.elvezo.ui.common.UIText
import com.elvezo.elvezo.ui.common.UITextWithFeeling
import com.elvezo.elvezo.ui.theme.AppTheme
import com.elvezo.elvezo.ui.theme.ThemeColors
import com.elvezo.elvezo.viewmodel.auth.ResetPasswordNavigationEvent
import com.elvezo.elvezo.viewmodel.auth.ResetPasswordViewModel

import kotlinx.coroutines.flow.collectLatest

/**
 * This is the root tag, and every other tag below starts with it. For example,
 * RESET_PASSWORD_SCREEN_CODE becomes "ResetPasswordScreen_code".
 */
const val RESET_PASSWORD_SCREEN_TEST_TAG = "ResetPasswordScreen"
const val RESET_PASSWORD_SCREEN_USERNAME = "${RESET_PASSWORD_SCREEN_TEST_TAG}_username"
const val RESET_PASSWORD_SCREEN_PASSWORD = "${RESET_PASSWORD_SCREEN_TEST_TAG}_password"
const val RESET_PASSWORD_SCREEN_CODE = "${RESET_PASSWORD_SCREEN_TEST_TAG}_code"
const val RESET_PASSWORD_SCREEN_SEND_CODE_BUTTON = "${RESET_PASSWORD_SCREEN_TEST_TAG}_send_code_button"
const val RESET_PASSWORD_SCREEN_STATUS = "${RESET_PASSWORD_SCREEN_TEST_TAG}_status_message"
const val RESET_PASSWORD_SCREEN_CONFIRM_BUTTON = "${RESET_PASSWORD_SCREEN_TEST_TAG}_confirm_button"

@Composable
fun ResetPasswordScreen(
    viewModel: ResetPasswordViewModel,
    onNavigateToSignIn: () -> Unit,
) {
    // Each collectAsState recomposes the screen when its flow emits. The username is only
    // displayed; nothing on this screen updates it.
    val username by viewModel.username.collectAsState()
    val password by viewModel.password.collectAsState()
    val code by viewModel.code.collectAsState()
    // Status pairs a UIText with a TextFeeling. The text and colour of the status line below are
    // worked out from these two parts.
    val status: UITextWithFeeling by viewModel.statusProperties2.collectAsState()
    val loading by viewModel.isLoading.collectAsState()

    // The effect is keyed on viewModel, so collection restarts only when a different instance is
    // passed in, and it is cancelled when the screen leaves composition. collectLatest cancels the
    // handling of an earlier event if a newer one arrives.
    LaunchedEffect(viewModel) {
        viewModel.navigationEvents.collectLatest { event ->
            when (event) {
                ResetPasswordNavigationEvent.NavigateToSignIn -> {
                    onNavigateToSignIn()
                }
            }
        }
    }

    // The Box stacks its children in order: the background view, then the form, then the progress
    // bar, which is drawn last and so sits on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.background)
            .testTag(RESET_PASSWORD_SCREEN_TEST_TAG)
        ,
        contentAlignment = Alignment.TopStart,
    ) {
        BackgroundView()
        // The blur radius is 3.dp while loading and 0.dp otherwise, so the form stays visible
        // under the progress bar but looks inactive.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .blur(if (loading) 3.dp else 0.dp)
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(96.dp))
            Text(
                text = username,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .testTag(RESET_PASSWORD_SCREEN_USERNAME)
                ,
                textAlign = TextAlign.Start,
                color = MaterialTheme.colorScheme.onSurface,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // passwordHasError() is a plain call, not collected state. Its result is only re-read
            // when something else recomposes the screen, such as a new password value. It is
            // called twice, once for the error outline and once to decide whether the general
            // validation message appears. A null supportingText leaves the field with no
            // supporting text.
            OutlinedPasswordField(
                value = password,
                onValueChange = {
                    viewModel.updatePassword(it)
                },
                label = stringResource(R.string.prompt_password),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .testTag(RESET_PASSWORD_SCREEN_PASSWORD)
                ,
                enabled = !loading,
                isError = viewModel.passwordHasError(),
                supportingText = if (viewModel.passwordHasError()) {
                    {
                        Text(text = stringResource(id = R.string.password_validation_error_general))
                    }
                } else {
                    null
                },
                imeAction = ImeAction.Next,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the code field all the row width that the send-code button does
                // not need. The number keyboard's Done action ends input here, after Next from the
                // password field.
                OutlinedTextField(
                    value = code,
                    onValueChange = {
                        viewModel.updateCode(it)
                    },
                    label = {
                        Text(text = stringResource(id = R.string.hint_verification_code))
                    },
                    modifier = Modifier
                        .weight(1f)
                        .testTag(RESET_PASSWORD_SCREEN_CODE)
                    ,
                    enabled = !loading,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    colors = OutlinedTextFieldDefaults.colors(
                        cursorColor = MaterialTheme.colorScheme.primary,
                    ),
                )
                // Whether this button is enabled comes from isResendButtonEnabled(), which is also
                // a plain call. It is re-evaluated only when the screen recomposes.
                TextButton(
                    onClick = {
                        viewModel.sendCode()
                    },
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .testTag(RESET_PASSWORD_SCREEN_SEND_CODE_BUTTON)
                    ,
                    enabled = viewModel.isResendButtonEnabled(),
                ) {
                    Text(text = stringResource(id = R.string.action_send_code))
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // This when is used as an expression with no else branch, so it must cover every
            // UIText type. A new type would need its own branch here before the code compiles.
            // ResTextWithArgs spreads its args array into the vararg formatting arguments of
            // stringResource.
            Text(
                text = when (val uiText = status.uiText) {
                    is UIText.ResText -> {
                        stringResource(id = uiText.resId)
                    }
                    is UIText.StringText -> {
                        uiText.text
                    }
                    is UIText.ResTextWithArgs -> {
                        stringResource(uiText.resId, *uiText.args)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .testTag(RESET_PASSWORD_SCREEN_STATUS)
                ,
                textAlign = TextAlign.Start,
                color = when (status.feeling) {
                    // CAUTIOUS uses a fixed colour literal instead of a theme colour, so it looks
                    // the same in light and dark mode. HAPPY and WTF use ThemeColors values, and
                    // NORMAL follows the color scheme's onSurface.
                    TextFeeling.CAUTIOUS -> Color(0xFFFF9800)
                    TextFeeling.HAPPY -> ThemeColors.greenPrimary
                    TextFeeling.WTF -> ThemeColors.redPrimary
                    TextFeeling.NORMAL -> MaterialTheme.colorScheme.onSurface
                },
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The reset action is started only through resetPassword(). Its enabled state comes
            // from isResetButtonEnabled(), which is re-read on recomposition like the other
            // button.
            TextButton(
                onClick = {
                    viewModel.resetPassword()
                },
                modifier = Modifier
                    .testTag(RESET_PASSWORD_SCREEN_CONFIRM_BUTTON)
                ,
                enabled = viewModel.isResetButtonEnabled(),
            ) {
                Text(text = stringResource(id = R.string.action_reset_password))
            }
        }
        // The progress bar is added only while loading and is drawn above the blurred column.
        if (loading) {
            ProgressBarView()
        }
    }
}

@Composable
fun ResetPasswordScreenPreviewContent() {
    // The preview builds a real ResetPasswordViewModel with a bare Application() and fake
    // repository and log managers. It then sets the password to "abc", so the preview shows a
    // filled field with whatever validation state the view model reports for that value.
    val viewModel = ResetPasswordViewModel(
        app = Application(),
        accountRepository = AccountRepositoryFake(),
        logManager = LogManagerFake(),
    ).apply {
        updatePassword("abc")
    }
    AppTheme {
        ResetPasswordScreen(viewModel, onNavigateToSignIn = {})
    }
}

/**
 * Renders the shared preview content with night mode off, inside a full system UI frame.
 */
@Preview(
    name = "Light mode",
    showBackground = true,
    showSystemUi = true,
    uiMode = UI_MODE_NIGHT_NO,
)
@Composable
fun ResetPasswordScreenPreviewLightMode() {
    ResetPasswordScreenPreviewContent()
}

/**
 * Renders the same content with night mode on, which shows the theme's dark colors next to the
 * fixed status colours.
 */
@Preview(
    name = "Dark mode",
    showBackground = true,
    showSystemUi = true,
    uiMode = UI_MODE_NIGHT_YES,
)
@Composable
fun ResetPasswordScreenPreviewDarkMode() {
    ResetPasswordScreenPreviewContent()
}
