/*
 * Renders a settings page as a scrolling list of tappable rows over a background, plus a dialog
 * driven by the view model. Each row is a SettingItem holding a label resource, key, test tag and
 * click action. Clicks either call navigation callbacks from the caller or ask SettingViewModel
 * for an intent and start it through the current Context. The intent-starting helpers show a short
 * toast when no activity can take the intent. Two previews render the same content in light and
 * dark mode, using a view model built from fakes.
 */
package com.elvezo.elvezo.ui.setting

import android.annotation.SuppressLint
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.widget.Toast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.elvezo.elvezo.R
import com.elvezo.elvezo.model.av.AVRepositoryFake
import com.elvezo.elvezo.model.cointest.CoinTestRepositoryFake
import com.elvezo.elvezo.model.common.LogManagerFake
import com.elvezo.elvezo.navigation.IntentProviderFake
import com.elvezo.elvezo.ui.common.BackgroundView
import com.elvezo.elvezo.ui.common.openLink
import com.elvezo.elvezo.ui.theme.AppTheme
import com.elvezo.elvezo.viewmodel.common.SettingViewModel

/**
 * Tag strings that UI tests use to find nodes. The screen tag goes on the root Box, and each row's
 * tag is applied to its SettingItemView inside the list.
 */
const val SETTING_SCREEN_TEST_TAG = "SettingScreen"
const val SETTING_SCREEN_ACCOUNT = "SettingScreen_account"
const val SETTING_SCREEN_DEMO = "SettingScreen_demo"
const val SETTING_SCREEN_HELP = "SettingScreen_help"
const val SETTING_SCREEN_BEST_PRACTICE = "SettingScreen_best_practice"
const val SETTING_SCREEN_SUBSCRIPTION = "SettingScreen_subscription"
const val SETTING_SCREEN_REPORT_LAST_TEST = "SettingScreen_report_last_test"
const val SETTING_SCREEN_WEBSITE = "SettingScreen_website"
const val SETTING_SCREEN_CHALLENGE = "SettingScreen_challenge"
const val SETTING_SCREEN_SHARE = "SettingScreen_share"
const val SETTING_SCREEN_ABOUT = "SettingScreen_about"
const val SETTING_SCREEN_TERMS = "SettingScreen_terms"
const val SETTING_SCREEN_PRIVACY = "SettingScreen_privacy"
const val ABOUT_DIALOG_TITLE = "SettingScreen_about_dialog_title"
const val ABOUT_DIALOG_OK = "SettingScreen_about_dialog_ok"

/**
 * Navigation for the account and subscription rows is left to the caller through the two lambdas.
 * Every other row acts through viewModel and the Context read from LocalContext.
 */
@Composable
fun SettingScreen(
    viewModel: SettingViewModel,
    onNavigateToAccount: () -> Unit,
    onNavigateToSubscription: () -> Unit
) {
    val context = LocalContext.current
    // Collecting the flow as state recomposes the screen whenever the dialog state changes. That
    // value is passed to SettingDialog at the end.
    val dialogState by viewModel.dialogState.collectAsState()
    // derivedStateOf re-evaluates hasReplay() only when Compose snapshot state read inside it
    // changes. remember keeps the result across recompositions.
    val hasReplay by remember { derivedStateOf { viewModel.hasReplay() } }

    // hasReplay is the only key, so the list and the lambdas it captures are rebuilt only when
    // that flag flips. The context and callbacks used are the ones current at the last rebuild.
    val items = remember(hasReplay) {
        // The list order is the display order. The "website" row opens homeURL and the "help" row
        // opens websiteURL. hasReplay is passed only to the report row, as its fourth argument.
        // That row first uploads data, then starts the report intent only if one is returned.
        listOf(
            SettingItem(R.string.my_account,
                "account",
                SETTING_SCREEN_ACCOUNT,
                onClick = onNavigateToAccount),
            SettingItem(R.string.action_website,
                "website",
                SETTING_SCREEN_WEBSITE,
                onClick = { openHome(context, viewModel) }),
            SettingItem(R.string.action_demo,
                "demo",
                SETTING_SCREEN_DEMO,
                onClick = { watchDemo(context, viewModel) }),
            SettingItem(R.string.action_help,
                "help",
                SETTING_SCREEN_HELP,
                onClick = { openWebsite(context, viewModel) }),
            SettingItem(R.string.action_best_practices,
                "best_practice",
                SETTING_SCREEN_BEST_PRACTICE,
                onClick = { openBestPractices(context, viewModel) }),
            SettingItem(R.string.action_subscribe,
                "subscription",
                SETTING_SCREEN_SUBSCRIPTION,
                onClick = onNavigateToSubscription),
            SettingItem(R.string.action_report_last_test,
                "reportLastTest",
                SETTING_SCREEN_REPORT_LAST_TEST,
                hasReplay,
                onClick = {
                    viewModel.uploadDataToServer(
                        "Report last test",
                        context.getString(R.string.server_message_localization))
                    viewModel.createReportTestIntent()?.let { context.startActivity(it) }
                }),
            SettingItem(R.string.action_challenge,
                "challenge",
                SETTING_SCREEN_CHALLENGE,
                onClick = { openLinkLocal(context, viewModel, context.getString(R.string.challenge_url)) }),
            SettingItem(R.string.action_share,
                "share",
                SETTING_SCREEN_SHARE,
                onClick = { shareApp(viewModel, context) }),
            SettingItem(R.string.action_terms_conditions,
                "terms",
                SETTING_SCREEN_TERMS,
                onClick = { openLinkLocal(context, viewModel, context.getString(R.string.terms_conditions_URL)) }),
            SettingItem(R.string.action_privacy_policy,
                "privacy",
                SETTING_SCREEN_PRIVACY,
                onClick = { openLinkLocal(context, viewModel, context.getString(R.string.privacyURL)) }),
            SettingItem(R.string.menu_about,
                "about",
                SETTING_SCREEN_ABOUT,
                onClick = { viewModel.showAboutDialog() }),
        )
    }

    // Setting screen UI
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .testTag(SETTING_SCREEN_TEST_TAG)
    ) {
        // BackgroundView is declared first, so the Box draws it beneath the list.
        BackgroundView()
        // Vertical content padding scrolls with the rows, so the first and last rows sit 16dp from
        // the edges only at the ends of the list. Rows are spaced 8dp apart.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = 16.dp
                ),
            contentPadding = PaddingValues(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // No key is given, so rows are identified by their position in the list.
            items(items) { item ->
                SettingItemView(item, Modifier.testTag(item.testTag))
            }
        }
    }

    // The dialog sits outside the Box and receives the collected state. Dismissing it calls
    // hideDialog on the view model.
    SettingDialog(dialogState) { viewModel.hideDialog() }
}

/**
 * Every web row ends here: the view model builds the intent for the URL, and the openLink
 * extension on Context handles it.
 */
private fun openLinkLocal(context: Context, viewModel: SettingViewModel, link: String) {
    context.openLink(viewModel.createWebIntent(link))
}

/**
 * Resolves the URL from a string resource at click time, then opens it like the other links.
 */
private fun openBestPractices(context: Context, viewModel: SettingViewModel) {
    val link = context.getString(R.string.best_practices_url)
    openLinkLocal(context, viewModel, link)
}

private fun openHome(context: Context, viewModel: SettingViewModel) {
    val link = context.getString(R.string.homeURL)
    openLinkLocal(context, viewModel, link)
}

/**
 * Used by the "help" row, not the "website" row.
 */
private fun openWebsite(context: Context, viewModel: SettingViewModel) {
    val link = context.getString(R.string.websiteURL)
    openLinkLocal(context, viewModel, link)
}

/**
 * Starts the intent returned by createPlayVideoContent. If no activity can handle it, the
 * ActivityNotFoundException is caught and a short no_browser toast is shown instead.
 */
private fun watchDemo(context: Context, viewModel: SettingViewModel) {
    try {
        val intent = viewModel.createPlayVideoContent()
        context.startActivity(intent!!)
    } catch (ex: ActivityNotFoundException) {
        Toast.makeText(context,
            context.getString(R.string.no_browser),
            Toast.LENGTH_SHORT).show()
    }
}

/**
 * The share event is logged before the intent is started, so it is recorded even when starting
 * fails and the toast appears.
 */
private fun shareApp(viewModel: SettingViewModel, context: Context) {
    viewModel.logShareEvent()
    try {
        val intent = viewModel.createShareIntent()
        context.startActivity(intent!!)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            context,
            context.getString(R.string.no_browser),
            Toast.LENGTH_SHORT).show()
    }
}

/**
 * The two previews differ only in uiMode, so the same content is checked in both themes.
 */
@Preview(name = "Light mode", showBackground = true, showSystemUi = true, uiMode = UI_MODE_NIGHT_NO)
@Composable
fun SettingScreenPreviewLightMode() {
    SettingScreenPreviewContent()
}

@Preview(name = "Dark mode", showBackground = true, showSystemUi = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun SettingScreenPreviewDarkMode() {
    SettingScreenPreviewContent()
}

/**
 * The annotation silences the lint check for building a view model inside a composable, which this
 * preview does directly.
 */
@SuppressLint("ViewModelConstructorInComposable")
@Composable
fun SettingScreenPreviewContent() {
    // A bare Application() and fake repositories, intent provider and log manager stand in for
    // real dependencies. The object is not remembered, so each recomposition of the preview
    // creates a new one.
    val viewModel = SettingViewModel(
        app = Application(),
        intentProvider = IntentProviderFake(),
        coinTestRepository = CoinTestRepositoryFake(),
        avRepository = AVRepositoryFake(),
        logManager = LogManagerFake()
    )
    // AppTheme supplies the colour scheme read by MaterialTheme.colorScheme in the screen. Both
    // navigation callbacks are empty, so those rows do nothing in the preview.
    AppTheme {
        SettingScreen(viewModel, {}, {})
    }
}
