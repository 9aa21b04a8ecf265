/*
 * Renders a sign-in form in which the username is shown read-only and only the password can be
 * typed. The form is driven by a SignInViewModel whose flows are collected as Compose state.
 * Typing, the forgot-password link and the sign-in button are forwarded to the view model, which
 * answers by updating its flows and by emitting navigation events. A LaunchedEffect turns those
 * events into the caller's callbacks. While isLoading is true, the form is blurred, the password
 * field is disabled and a progress view is drawn over it.
 */
package com.elvezo.elvezo.ui.auth

import android.app.Application
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import com.elvezo.elvezo.viewmodel.auth.SignInNavigationEvent
import com.elvezo.elvezo.viewmodel.auth.SignInViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Test tags for the screen
const val SIGN_IN_SCREEN_TEST_TAG = "SignInScreen"
/**
 * Each tag is the screen tag plus a suffix, so this one becomes "SignInScreen_username". Element
 * tags therefore stay distinct while sharing the root's prefix.
 */
const val SIGN_IN_SCREEN_USERNAME = "${SIGN_IN_SCREEN_TEST_TAG}_username"
const val SIGN_IN_SCREEN_PASSWORD = "${SIGN_IN_SCREEN_TEST_TAG}_password"
const val SIGN_IN_SCREEN_FORGOT_PASSWORD = "${SIGN_IN_SCREEN_TEST_TAG}_forgot_password"
const val SIGN_IN_SCREEN_SIGN_IN_BUTTON = "${SIGN_IN_SCREEN_TEST_TAG}_sign_in_button"
const val SIGN_IN_SCREEN_STATUS = "${SIGN_IN_SCREEN_TEST_TAG}_status_message"

/**
 * SignInScreen composable for the sign-in process.
 *
 * @param viewModel [SignInViewModel] The ViewModel for the sign-in screen.
 * @param onNavigateToMain The callback to navigate to the main screen.
 * @param onNavigateToResetPassword The callback to navigate to the reset password screen.
 */
@Composable
fun SignInScreen(
    viewModel: SignInViewModel,
    onNavigateToMain: () -> Unit,
    onNavigateToResetPassword: () -> Unit
) {
    // collectAsState subscribes for as long as this composable is in composition, and each new
    // value recomposes the readers below. username can be null and is then shown as an empty
    // string.
    val username by viewModel.username.collectAsState()
    val password by viewModel.password.collectAsState()
    // status pairs the message (a UIText) with a TextFeeling. Both are resolved at render time in
    // the status Text below: the first into a string, the second into a colour.
    val status by viewModel.statusProperties2.collectAsState()
    // This single flag drives four things: the blur radius, the password field's enabled state,
    // the progress overlay, and whether ProgressBarView is composed at all.
    val isLoading by viewModel.isLoading.collectAsState()

    // Start listen to navigation events as long as the screen is in composition
    LaunchedEffect(viewModel) {
        // Collection runs on the main dispatcher, so the callbacks passed to this screen are
        // invoked on the main thread.
        withContext(Dispatchers.Main) {
            // collect suspends until the effect is cancelled. That happens when the screen leaves
            // composition or when a different viewModel instance is passed in, because viewModel
            // is the effect's key; a fresh collector then starts on the new instance.
            viewModel.navigationEvents.collect { event ->
                when (event) {
                    // Each event type maps to exactly one callback. The screen itself performs no
                    // navigation and only relays the event to its caller.
                    SignInNavigationEvent.NavigateToMain -> onNavigateToMain()
                    SignInNavigationEvent.NavigateToResetPassword -> onNavigateToResetPassword()
                }
            }
        }
    }

    // Use Box as the root container to enable layering background, loading indicator, and content
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .testTag(SIGN_IN_SCREEN_TEST_TAG),
        contentAlignment = Alignment.TopStart
    ) {
        // Set the background view
        BackgroundView()

        // The blur radius is 3.dp while loading and 0.dp otherwise. The ProgressBarView declared
        // after this Column in the same Box is drawn on top of the blurred form.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .blur((if (isLoading) 3 else 0).dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Used to push the content slightly down from the top of the screen to avoid
            // the status bar
            Spacer(modifier = Modifier.height(96.dp))

            // Display username as non-interactive text
            Text(
                text = username ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)  // Add horizontal padding
                    .testTag(SIGN_IN_SCREEN_USERNAME),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Start,
            )

            // Used to provide some spacing between the components
            Spacer(modifier = Modifier.height(8.dp))

            // Password text field
            OutlinedPasswordField(
                value = password,
                onValueChange = { newValue -> viewModel.updatePassword(newValue) },
                label = stringResource(R.string.prompt_password),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)  // Add horizontal padding
                    .testTag(SIGN_IN_SCREEN_PASSWORD),
                enabled = !isLoading,  // Disable the field when loading
                imeAction = ImeAction.Done
            )

            // Used to provide some spacing between the components
            Spacer(modifier = Modifier.height(8.dp))

            // Forgot password link
            Text(
                text = stringResource(id = R.string.forgot_password),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)  // Add horizontal padding
                    .clickable(
                        enabled = viewModel.isForgetPasswordButtonEnabled(),
                        onClick = { viewModel.forgotPassword() }
                    )
                    .padding(vertical = 8.dp)
                    .testTag(SIGN_IN_SCREEN_FORGOT_PASSWORD),
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Start,
            )

            // Used to provide some spacing between the components
            Spacer(modifier = Modifier.height(8.dp))

            // Status message text
            Text(
                text = when (val uiText = status.uiText) {
                    is UIText.ResText -> stringResource(uiText.resId)
                    is UIText.StringText -> uiText.text
                    is UIText.ResTextWithArgs -> stringResource(
                        uiText.resId,
                        *(uiText.args)
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)  // Add horizontal padding
                    .testTag(SIGN_IN_SCREEN_STATUS),
                color = when (status.feeling) {
                    // NORMAL takes onSurface from the current theme, so it follows light and dark
                    // mode. The other feelings use fixed colours.
                    TextFeeling.NORMAL -> MaterialTheme.colorScheme.onSurface
                    TextFeeling.HAPPY -> ThemeColors.greenPrimary
                    TextFeeling.WTF -> ThemeColors.redPrimary
                    // This is a literal colour rather than a ThemeColors entry, so it does not
                    // change with the theme.
                    TextFeeling.CAUTIOUS -> Color(0xFFFF9800)
                },
                textAlign = TextAlign.Start,
            )

            // A larger gap sets the button apart from the status text. The button's enabled flag
            // comes from calling viewModel.isSignInButtonEnabled() during composition. It is
            // therefore re-evaluated only when this composable recomposes, for example after one
            // of the four collected states changes.
            Spacer(modifier = Modifier.height(16.dp))

            // Sign in button
            TextButton(
                onClick = { viewModel.loginOrResume() },
                modifier = Modifier
                    .testTag(SIGN_IN_SCREEN_SIGN_IN_BUTTON),
                enabled = viewModel.isSignInButtonEnabled(),
            ) {
                // The label is resolved from resources, so it follows the device locale.
                Text(
                    text = stringResource(R.string.button_sign_in),
                    color = MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }

        // Show loading indicator when isLoading is true
        if (isLoading) {
            // The overlay is composed only while loading. Because it is the last child of the Box,
            // it sits above both BackgroundView and the form.
            ProgressBarView()
        }
    }
}

/**
 * Both previews share this body, so the light and dark variants render the same content. The view
 * model is built directly from an Application instance and the fake repository and logger instead
 * of being obtained from a factory.
 */
@Composable
fun SignInScreenPreviewContent() {
    // For preview, inject a simple ViewModel using the application context.
    val fakeViewModel = SignInViewModel(
        app = Application(),
        accountRepository = AccountRepositoryFake(),
        logManager = LogManagerFake()
    )

    // AppTheme supplies the MaterialTheme that SignInScreen reads its colorScheme and typography
    // from.
    AppTheme {
        // Both navigation callbacks are empty, so any navigation event emitted in the preview is
        // collected and then ignored.
        SignInScreen(
            viewModel = fakeViewModel,
            onNavigateToMain = {},
            onNavigateToResetPassword = {},
        )
    }
}

/**
 * This preview differs from the dark one only in its name and in uiMode set to UI_MODE_NIGHT_NO.
 */
@Composable
@Preview(
    name = "Light mode",
    showBackground = true,
    showSystemUi = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
/**
 * Delegates entirely to the shared preview body.
 */
fun SignInScreenPreviewLightMode() {
    SignInScreenPreviewContent()
}

/**
 * Same as the light preview except that uiMode is UI_MODE_NIGHT_YES, which renders the screen
 * under the night configuration.
 */
@Composable
@Preview(
    name = "Dark mode",
    showBackground = true,
    showSystemUi = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
/**
 * Delegates entirely to the shared preview body.
 */
fun SignInScreenPreviewDarkMode() {
    SignInScreenPreviewContent()
}
