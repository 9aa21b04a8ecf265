/*
 * Renders the sign-up form from the state flows of SignUpViewModel and sends user actions back to
 * it. Password edits go through updatePassword and the button calls signUp. The result comes back
 * as a navigation event, which is forwarded to the caller's callback. While isLoading is true, the
 * form is blurred, the password field is disabled and a progress overlay is drawn on top. The
 * preview functions build a real view model over fake repository and log objects and render it in
 * light and dark mode.
 */
package com.elvezo.elvezo.ui.auth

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
import com.elvezo.elvezo.viewmodel.auth.SignUpNavigationEvent
import com.elvezo.elvezo.viewmodel.auth.SignUpViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every tag shares this prefix, so SIGN_UP_SCREEN_USERNAME resolves to "SignUpScreen_username" and
 * tests can find each element under the screen's name.
 */
const val SIGN_UP_SCREEN_TEST_TAG = "SignUpScreen"
const val SIGN_UP_SCREEN_USERNAME = SIGN_UP_SCREEN_TEST_TAG + "_username"
const val SIGN_UP_SCREEN_PASSWORD = SIGN_UP_SCREEN_TEST_TAG + "_password"
const val SIGN_UP_SCREEN_STATUS = SIGN_UP_SCREEN_TEST_TAG + "_status_message"
const val SIGN_UP_SCREEN_SIGN_UP_BUTTON = SIGN_UP_SCREEN_TEST_TAG + "_sign_up_button"

@Composable
fun SignUpScreen(
    viewModel: SignUpViewModel,
    onNavigateToVerification: () -> Unit
) {

    // Each collectAsState recomposes the screen when its flow emits; username is only displayed
    // below, never edited on this screen.
    val username by viewModel.username.collectAsState()
    val password by viewModel.password.collectAsState()
    val status by viewModel.statusProperties2.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()

    // Keyed on viewModel, so collection restarts only when a different view model instance is
    // passed in, and the coroutine is cancelled when the screen leaves composition. The Main
    // dispatcher makes onNavigateToVerification run on the main thread.
    LaunchedEffect(viewModel) {
        withContext(Dispatchers.Main) {
            viewModel.navigationEvents.collect { event ->
                when (event) {
                    SignUpNavigationEvent.NavigateToVerification -> onNavigateToVerification()
                }
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart
    ) {
        BackgroundView()

        // Padding is applied before blur, and the blur radius drops to 0.dp once loading ends.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .blur(if (isLoading) 3.dp else 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(modifier = Modifier.height(96.dp))

            Text(
                text = username,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 0.dp)
                    .testTag(SIGN_UP_SCREEN_USERNAME),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Start
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Each keystroke goes to updatePassword, and the value shown comes back through the
            // password flow. passwordHasError is read twice, once for the error outline and once
            // to decide whether the supporting text appears, so both always agree within one
            // composition.
            OutlinedPasswordField(
                value = password,
                onValueChange = { viewModel.updatePassword(it) },
                label = stringResource(R.string.prompt_password),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 0.dp)
                    .testTag(SIGN_UP_SCREEN_PASSWORD),
                enabled = !isLoading,
                isError = viewModel.passwordHasError(),
                supportingText = if (viewModel.passwordHasError()) {
                    { Text(stringResource(R.string.error_invalid_password)) }
                } else null,
                imeAction = ImeAction.Done
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Turns the status UIText into a display string; for ResTextWithArgs the args array is
            // spread into stringResource as format arguments.
            val statusMessage = when (val message = status.uiText) {
                is UIText.ResText -> stringResource(message.resId)
                is UIText.StringText -> message.text
                is UIText.ResTextWithArgs -> stringResource(message.resId, *message.args)
            }
            // Only CAUTIOUS uses a fixed color literal instead of a theme value, so it looks the
            // same in light and dark mode.
            val statusColor = when (status.feeling) {
                TextFeeling.NORMAL -> MaterialTheme.colorScheme.onSurface
                TextFeeling.HAPPY -> ThemeColors.greenPrimary
                TextFeeling.WTF -> ThemeColors.redPrimary
                TextFeeling.CAUTIOUS -> Color(0xFFFF9800)
            }
            Text(
                text = statusMessage,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 0.dp)
                    .testTag(SIGN_UP_SCREEN_STATUS),
                color = statusColor,
                textAlign = TextAlign.Start
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The click only calls signUp; moving to verification happens later through the
            // navigationEvents collector above, not here.
            TextButton(
                onClick = { viewModel.signUp() },
                modifier = Modifier
                    .testTag(SIGN_UP_SCREEN_SIGN_UP_BUTTON),
                enabled = viewModel.isSignUpButtonEnabled
            ) {
                Text(stringResource(R.string.action_sign_up))
            }
        }

        // Placed after the Column inside the Box, so the progress view is drawn above the blurred
        // form.
        if (isLoading) {
            ProgressBarView()
        }
    }
}

@Composable
fun SignUpScreenPreviewContent() {
    // Built directly rather than injected, using a bare Application and fake dependencies so the
    // preview needs no real account backend.
    val viewModel = SignUpViewModel(
        Application(),
        AccountRepositoryFake(),
        LogManagerFake()
    )
    // Seeds the password so the preview shows a filled field and whatever error state
    // passwordHasError reports for that value.
    viewModel.updatePassword("abc")

    AppTheme {
        SignUpScreen(
            viewModel = viewModel,
            onNavigateToVerification = {}
        )
    }
}

@Preview(
    showBackground = true,
    showSystemUi = true,
    name = "Light mode",
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
@Composable
fun SignUpScreenPreviewLightMode() {
   // Both previews render the same content and differ only in the uiMode passed to @Preview.
   SignUpScreenPreviewContent()
}

@Preview(
    showBackground = true,
    showSystemUi = true,
    name = "Dark mode",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun SignUpScreenPreviewDarkMode() {
   SignUpScreenPreviewContent()
}
