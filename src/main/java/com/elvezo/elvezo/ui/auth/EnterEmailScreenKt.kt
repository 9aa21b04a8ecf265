/*
 * Shows the email-entry step of authentication and routes the user onward from it. The screen
 * reads the view model's email, status and loading flows as Compose state. It also listens for
 * one-shot navigation events and passes each event's email to the matching callback. Typing goes
 * through updateEmail and the confirm button calls getUserStatus. While loading, the content is
 * blurred, the input and button are disabled, and a progress bar is drawn over everything.
 * Test-tag constants let UI tests find each element, and two previews render the screen with fake
 * dependencies in dark and light modes.
 */
package com.elvezo.elvezo.ui.auth

import android.app.Application
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import com.elvezo.elvezo.ui.common.ProgressBarView
import com.elvezo.elvezo.ui.common.TextFeeling
import com.elvezo.elvezo.ui.common.UIText
import com.elvezo.elvezo.ui.theme.AppTheme
import com.elvezo.elvezo.ui.theme.ThemeColors
import com.elvezo.elvezo.viewmodel.auth.EnterEmailNavigationEvent
import com.elvezo.elvezo.viewmodel.auth.EnterEmailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Root tag for UI tests; every child tag below appends a suffix to it, so the email field's tag,
 * for example, is "EnterEmailScreen_email".
 */
const val ENTER_EMAIL_SCREEN_TEST_TAG = "EnterEmailScreen"

const val ENTER_EMAIL_SCREEN_EMAIL = "${ENTER_EMAIL_SCREEN_TEST_TAG}_email"
const val ENTER_EMAIL_SCREEN_EMAIL_ERROR_HINT = "${ENTER_EMAIL_SCREEN_TEST_TAG}_email_error_hint"
const val ENTER_EMAIL_SCREEN_STATUS = "${ENTER_EMAIL_SCREEN_TEST_TAG}_status_message"
const val ENTER_EMAIL_SCREEN_CONFIRM = "${ENTER_EMAIL_SCREEN_TEST_TAG}_confirm_button"

@Composable
fun EnterEmailScreen(
    viewModel: EnterEmailViewModel,
    onNavigateToSignUp: (email: String) -> Unit,
    onNavigateToVerification: (email: String) -> Unit,
    onNavigateToSignIn: (email: String) -> Unit
) {
    // collectAsState turns each view model flow into Compose state, so any new emission of email,
    // status or loading recomposes this function.
    val email by viewModel.email.collectAsState()
    val status by viewModel.statusProperties2.collectAsState()
    val loading by viewModel.isLoading.collectAsState()

    // Keyed on viewModel, so the collector starts when the screen enters composition and is
    // cancelled when it leaves. It restarts only if a different view model instance is passed in.
    LaunchedEffect(viewModel) {
        withContext(Dispatchers.Main) {
            // collect suspends for as long as the effect lives. Each event calls exactly one of
            // the three callbacks with the email carried in that event, so the caller decides
            // where navigation goes.
            viewModel.navigationEvents.collect { event ->
                when (event) {
                    is EnterEmailNavigationEvent.NavigateToSignUp -> onNavigateToSignUp(event.email)
                    is EnterEmailNavigationEvent.NavigateToVerification -> onNavigateToVerification(event.email)
                    is EnterEmailNavigationEvent.NavigateToSignIn -> onNavigateToSignIn(event.email)
                }
            }
        }
    }

    // Children of the Box stack in declaration order: the background first, then the content
    // column, then the progress bar on top when loading.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // Background (drawn first, at the back)
        BackgroundView()

        // Content Column on top of the background
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .blur(if (loading) 3.dp else 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.height(96.dp))

            // The field is controlled: its value comes only from the view model's email state and
            // every keystroke goes through updateEmail. It is disabled while loading, so the email
            // cannot change while a request is in progress.
            OutlinedTextField(
                value = email,
                onValueChange = { viewModel.updateEmail(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 0.dp)
                    .testTag(ENTER_EMAIL_SCREEN_EMAIL),
                enabled = !loading,
                label = { Text(stringResource(R.string.email)) },
                isError = viewModel.emailHasError(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                ),
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    cursorColor = MaterialTheme.colorScheme.primary
                )
            )

            // emailHasError is called directly rather than collected. It is re-evaluated on each
            // recomposition, which follows every email emission, so this hint and the field's
            // isError flag stay in step with the text.
            if (viewModel.emailHasError()) {
                Text(
                    text = stringResource(R.string.invalid_username),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 4.dp, end = 24.dp, bottom = 0.dp)
                        .testTag(ENTER_EMAIL_SCREEN_EMAIL_ERROR_HINT),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Resolves the status message from its UIText form: a string resource, a literal
            // string, or a resource formatted with the spread args array.
            Text(
                text = when (val uiText = status.uiText) {
                    is UIText.ResText -> stringResource(uiText.resId)
                    is UIText.StringText -> uiText.text
                    is UIText.ResTextWithArgs -> stringResource(uiText.resId, *uiText.args)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 0.dp)
                    .testTag(ENTER_EMAIL_SCREEN_STATUS),
                color = when (status.feeling) {
                    // The status feeling picks the text color. Only NORMAL follows the theme's
                    // onSurface; the other three use fixed colors that do not change between light
                    // and dark mode.
                    TextFeeling.NORMAL -> MaterialTheme.colorScheme.onSurface
                    TextFeeling.HAPPY -> ThemeColors.greenPrimary
                    TextFeeling.WTF -> ThemeColors.redPrimary
                    TextFeeling.CAUTIOUS -> Color(0xFFFF9800)
                },
                textAlign = TextAlign.Start
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The button is enabled only when isConfirmButtonEnabled returns true and loading is
            // false, so no second tap can reach getUserStatus while a load is in progress.
            TextButton(
                onClick = { viewModel.getUserStatus() },
                modifier = Modifier
                    .padding(top = 16.dp)
                    .testTag(ENTER_EMAIL_SCREEN_CONFIRM),
                enabled = viewModel.isConfirmButtonEnabled() && !loading
            ) {
                Text(
                    text = stringResource(R.string.button_label_confirm),
                    color = MaterialTheme.colorScheme.primary
                )
            }
        }

        // The overlay is declared after the column, so it draws above the blurred content.
        if (loading) {
            ProgressBarView()
        }
    }
}

/**
 * Helper composable that sets up and displays the EnterEmailScreen content.
 * This is used by both dark and light mode previews to avoid code duplication.
 */
@Composable
private fun EnterEmailScreenPreviewContent() {
    // The view model is built directly with fake repository and log manager instances, so the
    // preview needs no real backend or injection setup.
    val enterEmailViewModel = EnterEmailViewModel(
        Application(), // Application context
        AccountRepositoryFake(),
        LogManagerFake()
    )

    // Pre-populate the email field for the previews
    enterEmailViewModel.updateEmail("abc")

    // AppTheme supplies the MaterialTheme colors and typography that the screen reads.
    AppTheme {
        EnterEmailScreen(
            viewModel = enterEmailViewModel,
            onNavigateToSignUp = { /* Preview doesn't need implementation */ },
            onNavigateToVerification = { /* Preview doesn't need implementation */ },
            onNavigateToSignIn = { /* Preview doesn't need implementation */ }
        )
    }
}

/**
 * UI_MODE_NIGHT_YES renders this preview with the dark theme.
 */
@Preview(
        name = "Light Mode",
        showBackground = true,
        showSystemUi = true,
        uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun EnterEmailScreenPreviewDarkMode() {
    EnterEmailScreenPreviewContent()
}

/**
 * UI_MODE_NIGHT_NO renders this preview with the light theme.
 */
@Preview(
        name = "Light Mode",
        showBackground = true,
        showSystemUi = true,
        uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO
)
@Composable
fun EnterEmailScreenPreviewLightMode() {
    EnterEmailScreenPreviewContent()
}
