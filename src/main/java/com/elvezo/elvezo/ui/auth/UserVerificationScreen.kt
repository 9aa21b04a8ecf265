/*
 * Shows the step where a user enters a verification code, and turns view-model state into Compose
 * UI. The screen collects several flows from UserVerificationViewModel (username, code, loading
 * flag, status), draws from them, and sends edits and button clicks back as calls on the view
 * model. A separate one-way stream of navigation events is collected in a side effect and passed
 * to the caller's callback. While loading, inputs are disabled, the content is blurred and a
 * progress overlay is drawn on top. Two previews build the screen with fake repositories in light
 * and dark themes.
 */
package com.elvezo.elvezo.ui.auth

import android.app.Application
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
import com.elvezo.elvezo.viewmodel.auth.UserVerificationNavigationEvent
import com.elvezo.elvezo.viewmodel.auth.UserVerificationViewModel
import com.elvezo.elvezo.viewmodel.common.isUserNameValid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every other tag is built by appending a suffix to this prefix, so a tag such as
 * VERIFICATION_SCREEN_CODE becomes "VerificationScreen_code"; changing the prefix renames all of
 * them.
 */
const val VERIFICATION_SCREEN_TEST_TAG = "VerificationScreen"
const val VERIFICATION_SCREEN_USERNAME = "${VERIFICATION_SCREEN_TEST_TAG}_username"
const val VERIFICATION_SCREEN_CODE = "${VERIFICATION_SCREEN_TEST_TAG}_code"
const val VERIFICATION_SCREEN_VERIFY_BUTTON = "${VERIFICATION_SCREEN_TEST_TAG}_verify_button"
const val VERIFICATION_SCREEN_RESEND_BUTTON = "${VERIFICATION_SCREEN_TEST_TAG}_resend_button"
const val VERIFICATION_SCREEN_STATUS = "${VERIFICATION_SCREEN_TEST_TAG}_status_message"

@Composable
fun UserVerificationScreen(
    viewModel: UserVerificationViewModel,
    onNavigateToSignIn: () -> Unit,
) {

    // Each collectAsState call turns a view-model flow into Compose state, so a new emission
    // recomposes whatever reads the value.
    val username by viewModel.username.collectAsState()
    val code by viewModel.code.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val status by viewModel.statusProperties2.collectAsState()

    // Keyed on the view model, the collection starts once per instance, restarts if a different
    // instance is passed, and is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        // Switching to the main dispatcher keeps the navigation callback on the UI thread,
        // whatever context the event flow emits from.
        withContext(Dispatchers.Main) {
            viewModel.navigationEvents.collect { event ->
                when (event) {
                    UserVerificationNavigationEvent.NavigateToSignIn -> onNavigateToSignIn()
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

        // The blur is applied to the whole content column, so everything except the overlay below
        // looks dimmed while a request runs.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .blur(if (isLoading) 3.dp else 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(96.dp))
            Text(
                text = username,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .testTag(VERIFICATION_SCREEN_USERNAME),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Start

            )

            Spacer(Modifier.height(8.dp))

            // Each keystroke goes straight to updateCode, and the field shows whatever the code
            // flow emits back, so the view model holds the only copy of the text.
            OutlinedPasswordField(
                value = code,
                onValueChange = { viewModel.updateCode(it) },
                label = stringResource(R.string.verification_code),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .testTag(VERIFICATION_SCREEN_CODE),
                enabled = !isLoading,
                imeAction = ImeAction.Done
            )

            Spacer(Modifier.height(8.dp))

            // Modifier order matters here. The horizontal padding sits outside the clickable area,
            // while the vertical padding is inside it and enlarges the touch target. Clicks are
            // ignored unless the username passes isUserNameValid and no request is loading.
            Text(
                text = stringResource(R.string.resend_verification_code),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .clickable(
                        enabled = isUserNameValid(username) && !isLoading,
                        onClick = { viewModel.resendVerificationCode() }
                    ).padding(vertical = 8.dp)
                    .testTag(VERIFICATION_SCREEN_RESEND_BUTTON),
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Start
            )

            Spacer(Modifier.height(8.dp))

            // ResTextWithArgs spreads its args into the vararg stringResource overload, and
            // StringText is used as given.
            val statusText = when (val s = status.uiText) {
                is UIText.ResText -> stringResource(s.resId)
                is UIText.ResTextWithArgs -> stringResource(s.resId, *s.args)
                is UIText.StringText -> s.text
            }

            // The when expression covers each TextFeeling value. CAUTIOUS uses a fixed literal
            // color instead of a theme color.
            val statusColor = when (status.feeling) {
                TextFeeling.HAPPY -> ThemeColors.greenPrimary
                TextFeeling.CAUTIOUS -> Color(0xFFFF9800)
                TextFeeling.WTF -> ThemeColors.redPrimary
                TextFeeling.NORMAL -> MaterialTheme.colorScheme.onSurface
            }

            Text(
                text = statusText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .testTag(VERIFICATION_SCREEN_STATUS),
                color = statusColor,
                textAlign = TextAlign.Start
            )

            Spacer(Modifier.height(16.dp))

            // isVerifyButtonEnabled is read as a plain property rather than collected as state. It
            // is combined with the loading flag so verifying is blocked during a request.
            TextButton(
                onClick = { viewModel.verifyEmail() },
                modifier = Modifier.testTag(VERIFICATION_SCREEN_VERIFY_BUTTON),
                enabled = viewModel.isVerifyButtonEnabled && !isLoading
            ) {
                Text(stringResource(R.string.verify))
            }
        }

        // The overlay is declared after the column, so the Box draws it above the blurred content.
        if (isLoading) {
            ProgressBarView()
        }
    }
}

@Preview(name = "Light mode", showBackground = true, showSystemUi = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO)
@Composable
fun UserVerificationScreenPreviewLightMode() {
    UserVerificationScreenPreviewContent()
}

@Preview(name = "Dark mode", showBackground = true, showSystemUi = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
fun UserVerificationScreenPreviewDarkMode() {
    UserVerificationScreenPreviewContent()
}

/**
 * The view model gets a directly constructed Application and fake repository and logger, so
 * previews need no real backend. The navigation callback does nothing.
 */
@Composable
fun UserVerificationScreenPreviewContent() {
    val viewModel = UserVerificationViewModel(
        app = Application(),
        accountRepository = AccountRepositoryFake(),
        logManager = LogManagerFake(),
    )
    AppTheme {
        UserVerificationScreen(
            viewModel = viewModel,
            onNavigateToSignIn = {},
        )

    }
}
