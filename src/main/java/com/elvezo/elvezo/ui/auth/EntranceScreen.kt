/*
 * Builds the entrance screen in Compose. It offers sign-up and anonymous sign-in buttons that hand
 * off to EntranceViewModel, shows banner messages from a MessageViewModel, a loading overlay, and
 * one blocking dialog at a time for terms consent or an app update. The view model drives the
 * screen through flows: navigation events are collected once and mapped to the caller's navigation
 * callbacks, and dialogRequest picks the dialog. Whenever dialogRequest is null, an effect asks
 * the view model for the next dialog. Most handlers catch exceptions, log them locally and report
 * them through viewModel.logError with a tag naming the failing spot; the preview functions wire
 * the screen to fake managers.
 */
package com.elvezo.elvezo.ui.auth

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elvezo.elvezo.R
import com.elvezo.elvezo.model.account.AccountRepositoryFake
import com.elvezo.elvezo.model.common.LogManagerFake
import com.elvezo.elvezo.model.messagehub.AppMessage
import com.elvezo.elvezo.model.messagehub.AppMessageMode
import com.elvezo.elvezo.model.messagehub.MessageManagerFake
import com.elvezo.elvezo.model.misc.AppUpdateManagerFake
import com.elvezo.elvezo.model.misc.TermsManagerFake
import com.elvezo.elvezo.model.misc.UpdateManagerFake
import com.elvezo.elvezo.navigation.IntentProviderFake
import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.ui.common.AppView
import com.elvezo.elvezo.ui.common.BackgroundView
import com.elvezo.elvezo.ui.common.ProgressBarView
import com.elvezo.elvezo.ui.common.findActivity
import com.elvezo.elvezo.ui.common.openLink
import com.elvezo.elvezo.ui.messagehub.TopAppBannerView
import com.elvezo.elvezo.ui.theme.AppTheme
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.viewmodel.auth.EntranceDialogType
import com.elvezo.elvezo.viewmodel.auth.EntranceNavigationEvent
import com.elvezo.elvezo.viewmodel.auth.EntranceViewModel
import com.elvezo.elvezo.viewmodel.common.MessageViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Log tag used by this screen
private const val LOGTAG = "EntranceScreenLog"

/**
 * Tags attached with testTag so UI tests can find the screen root, each dialog and each button.
 * Each value must stay distinct, or a test lookup could match more than one node.
 */
const val ENTRANCE_SCREEN_TEST_TAG = "EntranceScreen"
const val ENTRANCE_SCREEN_UPDATE_DIALOG = "EntranceScreen_update_dialog"
const val ENTRANCE_SCREEN_TERMS_DIALOG = "EntranceScreen_terms_dialog"
const val ENTRANCE_SCREEN_TERMS_AGREE_BUTTON = "EntranceScreen_terms_agree_button"
const val ENTRANCE_SCREEN_TERMS_DISAGREE_BUTTON = "EntranceScreen_terms_disagree_button"
const val ENTRANCE_SCREEN_SIGN_UP_BUTTON = "EntranceScreen_sign_up_button"
const val ENTRANCE_SCREEN_ANONYMOUS_BUTTON = "EntranceScreen_anonymous_button"
const val ENTRANCE_SCREEN_UPDATE_BUTTON = "EntranceScreen_update_button"
const val ENTRANCE_SCREEN_SKIP_UPDATE_BUTTON = "EntranceScreen_skip_update_button"

/**
 * Entrance screen allowing users to either create an account, sign in anonymously, or start creating an account
 */
@Composable
fun EntranceScreen(
    viewModel: EntranceViewModel,
    msgViewModelFactory: MessageViewModel.Factory,
    onNavigateToVerification: () -> Unit,
    onNavigateToSignIn: () -> Unit,
    onNavigateToEnterEmail: () -> Unit,
    onNavigateToMain: () -> Unit
) {

    // Obtained through viewModel(), so one instance is kept per ViewModelStoreOwner and reused
    // across recompositions. The factory receives AppView.ENTRANCE as the screen identifier.
    val msgViewModel: MessageViewModel =
        viewModel(factory = MessageViewModel.provideFactory(msgViewModelFactory,
            AppView.ENTRANCE))

    // Obtain current context and find the activity
    val context = LocalContext.current
    // Keyed on context, so the activity lookup reruns only when the context changes. The result
    // can be null; in that case the update flow is never started and disagreeing with the terms
    // does nothing.
    val activity = remember(context) {
        context.findActivity()
    }

    // Collect states
    val appUpdateInfo by viewModel.appUpdateInfo.collectAsState()
    // dialogRequest needs an explicit initial value, so currentDialog starts as null. That null
    // value triggers the dialog effect below, which requests the first dialog.
    val currentDialog by viewModel.dialogRequest.collectAsState(initial = null)
    val isLoading by viewModel.isLoading.collectAsState()
    val message by msgViewModel.message.collectAsState()

    // Handle navigation events
    LaunchedEffect(viewModel) {
        // Collecting a hot flow does not return normally; it ends when the effect is cancelled, on
        // leaving composition or when viewModel changes. That cancellation is logged at debug
        // level only and is not reported as an error.
        try {
            // collect for navigation events, on the main thread whatever thread sends them
            withContext(Dispatchers.Main) { viewModel.navigationEvents.collect { event ->
                try {
                    // The inner try makes a failing navigation callback get reported while
                    // collection carries on with later events.
                    when(event) {
                        EntranceNavigationEvent.NavigateToEnterEmail -> onNavigateToEnterEmail()
                        EntranceNavigationEvent.NavigateToVerification -> onNavigateToVerification()
                        EntranceNavigationEvent.NavigateToSignIn -> onNavigateToSignIn()
                        EntranceNavigationEvent.NavigateToMain -> onNavigateToMain()
                    }
                } catch (e: Exception) {
                    // The error is logged locally and also sent as a HIGH severity report tagged
                    // navigationEvent.1.
                    CustomLogger.e(LOGTAG, "Navigation event error: ${e.message}", e)
                    viewModel.logError(
                        ErrorReport("${ErrorReport.SEVERITY_LEVEL.HIGH}",
                            "${LOGTAG}.navigationEvent.1",
                            "Error while navigating to event",
                            e.stackTraceToString())
                    )
                }
            } }
        } catch (e: CancellationException) {
            CustomLogger.d(LOGTAG, "Collecting navigation events cancelled: ${e.message}")
        } catch (e: Exception) {
            CustomLogger.e(LOGTAG, "Error collecting navigation events: ${e.message}", e)
            viewModel.logError(
                ErrorReport("${ErrorReport.SEVERITY_LEVEL.HIGH}",
                    "${LOGTAG}.LaunchedEffect.1",
                    "Error while collecting navigation events",
                    e.stackTraceToString())
            )
        }
    }

    // Request the next dialog when no dialog is shown
    LaunchedEffect(currentDialog) {
        try {
            // The effect reruns on every change of currentDialog but acts only on null. Example:
            // start null → nextDialog(); ShowTerms arrives → no call; clearCurrentDialog() on the
            // update button can lead to null → nextDialog() again.
            if (currentDialog == null) {
                viewModel.nextDialog()
            }
        } catch (e: Exception) {
            CustomLogger.e(LOGTAG, "Error showing initial dialog: ${e.message}", e)
            viewModel.logError(
                ErrorReport("${ErrorReport.SEVERITY_LEVEL.HIGH}",
                    "${LOGTAG}.LaunchedEffect.2",
                    "Error while showing initial dialog",
                    e.stackTraceToString())
            )
        }
    }

    // Start the update flow once app update info and the activity are available
    LaunchedEffect(appUpdateInfo) {
        try {
            // Both the update info and the activity must be non-null. The effect is keyed only on
            // appUpdateInfo, so an activity that appears later does not restart it by itself.
            appUpdateInfo?.let { info ->
                activity?.let { act ->
                    viewModel.startUpdateFlow(info, act)
                }
            }
        } catch (e: Exception) {
            CustomLogger.e(LOGTAG, "Error handling app update: ${e.message}", e)
            viewModel.logError(
                ErrorReport("${ErrorReport.SEVERITY_LEVEL.HIGH}",
                    "${LOGTAG}.LaunchedEffect.3",
                    "Error while handling app update",
                    e.stackTraceToString())
            )
        }
    }

    // Main content
    Box(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.background)
        .testTag(ENTRANCE_SCREEN_TEST_TAG),
        contentAlignment = Alignment.TopStart
    ) {
        // Box stacks its children in order, so the background is drawn beneath the buttons, the
        // banner and the progress bar.
        BackgroundView()

        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A fixed 192dp gap pushes the two buttons down from the top edge of the screen.
            Spacer(modifier = Modifier.height(192.dp))

            TextButton(
                onClick = { registerUser(viewModel) },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(ENTRANCE_SCREEN_SIGN_UP_BUTTON)
            ) {
                // The button's onClick goes through registerUser, so an exception from the view
                // model is caught and reported there instead of escaping the click.
                Text(stringResource(R.string.sign_up))
            }

            Spacer(modifier = Modifier.height(16.dp))

            TextButton(
                onClick = { signInAnonymously(viewModel) },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(ENTRANCE_SCREEN_ANONYMOUS_BUTTON)
            ) {
                Text(stringResource(R.string.sign_in_anonymously))
            }
        }

        // Banner messages
        message?.let { msg ->
            when (msg.type) {
                // Only BANNER messages are shown on this screen; any other mode is ignored.
                AppMessageMode.BANNER -> {
                    // When the message has an empty link, null is passed in place of the link
                    // handler. The dismiss handler is always passed.
                    TopAppBannerView(
                        msg,
                        if (msg.link.isEmpty()) null else {
                            { dismissMessageAndOpenLink(msgViewModel, msg, context, viewModel) }
                        },
                        { dismissMessage(msgViewModel) }
                    )
                }
                else -> {}
            }
        }

        // Show a progress indicator while loading
        if (isLoading) {
            // R.string.iap_loading is passed only when showLoadingText is set; otherwise messageId
            // is 0. showLoadingText is read as a plain property, not collected as state.
            ProgressBarView(
                messageId = if (viewModel.showLoadingText) R.string.iap_loading
                else 0
            )
        }
    }

    // Show dialogs
    currentDialog?.let { dialogType ->
        CustomLogger.d(LOGTAG, "[currentDialog] dialogType = ${dialogType}")
        // Dialogs are placed outside the Box because AlertDialog draws in its own window. Only one
        // dialog type is shown at a time, the one in currentDialog.
        when (dialogType) {
            is EntranceDialogType.ShowTerms -> {
                TermsDialog(
                    firstTimeConsent = dialogType.firstTimeConsent,
                    onAgree = { consentToTermsAndNext(viewModel) },
                    onDisagree = { finishAppAffinity(activity, viewModel, context) }
                )
            }
            is EntranceDialogType.ShowAppUpdate -> {
                val info = dialogType.data
                // A forced update gets a version-expired title and skipVersion null, so no skip
                // button appears. A normal update shows the release notes and passes appVersion so
                // the user can skip it.
                if (info.isForceUpdate) {
                    CustomLogger.d(LOGTAG,
                        "[currentDialog] showing UpdateDialog with force update")
                    UpdateDialog(
                        viewModel,
                        stringResource(R.string.versionexpired),
                        stringResource(R.string.update_available)
                                + " (${info.appVersion})",
                        info.link,
                        null
                    )
                } else {
                    UpdateDialog(
                        viewModel,
                        stringResource(R.string.update_available)
                                + " (${info.appVersion})",
                        info.releaseInfo,
                        info.link,
                        info.appVersion
                    )
                }
            }
        }
    }

}

/**
 * Sign-in anonymously. This function is called when the user
 * taps the anonymous entrance button.
 */
private fun signInAnonymously(model: EntranceViewModel) {
    try {
        // The view model performs the sign-in; it is expected to report the result through the
        // navigation events collected above.
        model.signInAnonymously()
    } catch (e: Exception) {
        CustomLogger.e(LOGTAG, "Error in anonymous sign in: ${e.message}", e)
        model.logError(
            ErrorReport("${ErrorReport.SEVERITY_LEVEL.HIGH}",
                "${LOGTAG}.signInAnonymously.1",
                "Error in anonymous sign in",
                e.stackTraceToString())
        )
    }
}

/**
 * Start user registration.
 * This function is called when the user taps the sign up button.
 */
private fun registerUser(model: EntranceViewModel) {
    try {
        // Any failure is logged and reported under the tag registeredUser.1.
        model.registeredUser()
    } catch (e: Exception) {
        CustomLogger.e(LOGTAG, "Error in sign up button click: ${e.message}", e)
        model.logError(
            ErrorReport("${ErrorReport.SEVERITY_LEVEL.HIGH}",
                "${LOGTAG}.registeredUser.1",
                "Error in sign up button click",
                e.stackTraceToString())
        )
    }
}

/**
 * Dismiss the message and open the link in the message.
 */
private fun dismissMessageAndOpenLink(msgViewModel: MessageViewModel, msg: AppMessage,
    context: Context, model: EntranceViewModel) {
    // The banner is dismissed before the link opens. Unlike the button handlers, neither call here
    // is wrapped in try/catch.
    msgViewModel.dismissCurrentMessage()
    context.openLink(model.createWebIntent(msg.link))
}

/**
 * Dismiss the message.
 */
private fun dismissMessage(msgViewModel: MessageViewModel) {
    // This simply forwards to dismissCurrentMessage on the message view model.
    msgViewModel.dismissCurrentMessage()
}

/**
 * Shared no-op handlers for onDismissRequest. Tapping outside or pressing back calls them and
 * leaves the dialog state unchanged, so the user must press one of the dialog's buttons.
 */
private val emptyUpdateAction = { /* No action */ }
private val emptyTermsAction = { /* No action */ }

/**
 * Consent to terms and proceed to next dialog
 */
private fun consentToTermsAndNext(model: EntranceViewModel) {
    try {
        // Consent is recorded before the next dialog is requested. If consentToTerms throws,
        // nextDialog is skipped and the terms dialog stays on screen.
        model.consentToTerms()
        model.nextDialog()
    } catch (e: Exception) {
        CustomLogger.e(LOGTAG, "Error in terms agreement: ${e.message}", e)
        model.logError(
            ErrorReport("${ErrorReport.SEVERITY_LEVEL.HIGH}",
                "${LOGTAG}.consentToTerms.1",
                "Error in terms agreement",
                e.stackTraceToString())
        )
    }
}

/**
 * Finish the app affinity
 */
private fun finishAppAffinity(activity: ComponentActivity?, model: EntranceViewModel,
    context: Context) {
    // finishAffinity closes this activity and every activity below it in the current task that
    // shares its affinity. With a null activity nothing happens and the terms dialog stays shown.
    activity?.let {
        try {
            it.finishAffinity()
        } catch (e: Exception) {
            CustomLogger.e(LOGTAG, "Error finishing activity $activity: ${e.message}", e)
            model.logError(
                ErrorReport("${ErrorReport.SEVERITY_LEVEL.HIGH}",
                    "${LOGTAG}.finishAffinity.1",
                    "Error finishing activity $activity, context = $context",
                    e.stackTraceToString())
            )
        }
    }
}

/**
 * The view model is built directly inside a composable only for previews, so the lint check
 * against this is suppressed.
 */
@SuppressLint("ViewModelConstructorInComposable")
@Composable
private fun EntranceScreenPreviewContent() {
    // A new view model backed by fake managers is created on each composition of the preview. It
    // uses a bare Application instance.
    val previewViewModel = EntranceViewModel(
        app = Application(),
        accountRepository = AccountRepositoryFake(),
        appUpdateManager = AppUpdateManagerFake(),
        updateManager = UpdateManagerFake(),
        termsManager = TermsManagerFake(),
        intentProvider = IntentProviderFake(),
        logManager = LogManagerFake()
    )
    // An anonymous Factory that gives each screen identifier a MessageViewModel backed by
    // MessageManagerFake.
    val msgViewModelFactory = object : MessageViewModel.Factory {
        override fun create(screenIdentifier: AppView): MessageViewModel {
            return MessageViewModel(Application(), MessageManagerFake(),
                screenIdentifier)
        }
    }

    // AppTheme returns Unit, so this return just ends the composable after the themed screen, with
    // no-op navigation callbacks.
    return AppTheme {
        EntranceScreen(
            previewViewModel,
            msgViewModelFactory,
            {},
            {},
            {},
            {}
        )
    }
}

/**
 * Preview of the full screen with night mode off, shown with the system UI.
 */
@Preview(name = "Light mode", showBackground = true, showSystemUi = true,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO)
@Composable
fun EntranceScreenPreviewLightMode() {
    EntranceScreenPreviewContent()
}

/**
 * The same preview rendered with night mode on to check the dark color scheme.
 */
@Preview(name = "Dark mode", showBackground = true, showSystemUi = true,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
fun EntranceScreenPreviewDarkMode() {
    EntranceScreenPreviewContent()
}

/**
 * Display update dialog
 *
 * @param viewModel view model handling the update actions
 * @param title title of the dialog
 * @param description description of the dialog
 * @param link link opened when the user confirms the update
 * @param skipVersion version to remember specifying that
 * the user does not want to update this version.
 */
@Composable
fun UpdateDialog(
    viewModel: EntranceViewModel,
    title: String,
    description: String,
    link: String,
    skipVersion: String?
) {
    val context = LocalContext.current

    // This local helper captures the composition's context and the view model. It turns the link
    // into a web intent and opens it.
    fun openLinkLocal(link: String) {
        context.openLink(viewModel.createWebIntent(link))
    }

    AlertDialog(
        modifier = Modifier.testTag(ENTRANCE_SCREEN_UPDATE_DIALOG),
        onDismissRequest = emptyUpdateAction,
        confirmButton = {
            TextButton(
                onClick = {
                    try {
                        // The link is opened before the dialog is cleared. If opening fails,
                        // clearCurrentDialog is skipped and the dialog remains, so the user can
                        // try again.
                        openLinkLocal(link)
                        viewModel.clearCurrentDialog()
                    } catch (e: Exception) {
                        CustomLogger.e(LOGTAG, "Error opening update link: ${e.message}", e)
                        viewModel.logError(
                            ErrorReport("${ErrorReport.SEVERITY_LEVEL.HIGH}",
                                "${LOGTAG}.openLink.1",
                                "Error opening update link",
                                e.stackTraceToString())
                        )
                    }
                },
                modifier = Modifier.testTag(ENTRANCE_SCREEN_UPDATE_BUTTON)
            ) {
                Text(text = stringResource(R.string.update_button))
            }
        },
        dismissButton = {
            if (skipVersion != null) {
                // The skip button exists only when skipVersion is non-null, so forced updates
                // offer no way around the dialog.
                TextButton(
                    onClick = {
                        try {
                            // The skipped version is remembered first, then nextDialog moves on.
                            // If remembering it throws, the update dialog stays.
                            viewModel.doNotAskForUpdateAgain(skipVersion)
                            viewModel.nextDialog()
                        } catch (e: Exception) {
                            CustomLogger.e(LOGTAG, "Error skipping update: ${e.message}", e)
                            viewModel.logError(
                                ErrorReport("${ErrorReport.SEVERITY_LEVEL.HIGH}",
                                    "${LOGTAG}.doNotAskForUpdateAgain.1",
                                    "Error skipping update",
                                    e.stackTraceToString())
                            )
                        }
                    },
                    modifier = Modifier.testTag(ENTRANCE_SCREEN_SKIP_UPDATE_BUTTON)
                ) {
                    Text(text = stringResource(R.string.skip_update))
                }
            }
        },
        title = { Text(title) },
        text = { Text(description, textAlign = TextAlign.Center) }
    )
}

/**
 * Display terms dialog
 * @param firstTimeConsent whether asking for consent for the first time,
 * in this case different text is shown in the dialog
 */
@Composable
fun TermsDialog(
    firstTimeConsent: Boolean,
    onAgree: () -> Unit,
    onDisagree: () -> Unit
) {
    // The same no-op dismiss is used here, so this dialog closes only through agree or disagree,
    // via the callbacks passed in.
    AlertDialog(
        modifier = Modifier.testTag(ENTRANCE_SCREEN_TERMS_DIALOG),
        onDismissRequest = emptyTermsAction,
        confirmButton = {
            TextButton(
                onClick = onAgree,
                modifier = Modifier.testTag(ENTRANCE_SCREEN_TERMS_AGREE_BUTTON)
            ) {
                Text(text = stringResource(R.string.agree))
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDisagree,
                modifier = Modifier.testTag(ENTRANCE_SCREEN_TERMS_DISAGREE_BUTTON)
            ) {
                Text(text = stringResource(R.string.disagree))
            }
        },
        title = { Text(stringResource(R.string.policy_title)) },
        text = {
            Text(text = stringResource(if (firstTimeConsent) {
                // firstTimeConsent selects between the initial policy text and the text for
                // updated terms; the title is the same in both cases.
                R.string.policy_content
            } else {
                R.string.policy_content_update
            }))
        }
    )
}
