/*
 * Renders the coin test screen and routes every user action on it to a CoinTestViewModel. The
 * screen reads two flows, the view model's uiState and a MessageViewModel's message, and
 * recomposes from them. Small private handlers turn taps and text edits into view-model calls.
 * They check permission and connectivity before a recording starts and launch intents built by the
 * view model. Layers drawn later in the root Box sit on top: the result overlay, dialogs, banners
 * and a loading indicator. Preview functions build the same screen from fake repositories.
 */
package com.elvezo.elvezo.ui.cointest

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.SavedStateHandle
import com.elvezo.elvezo.R
import com.elvezo.elvezo.data.core.Coin
import com.elvezo.elvezo.data.core.CoinType
import com.elvezo.elvezo.model.account.AccountRepositoryFake
import com.elvezo.elvezo.model.av.AVRepositoryFake
import com.elvezo.elvezo.model.catalog.CatalogRepositoryFake
import com.elvezo.elvezo.model.cointest.CoinTestRepositoryFake
import com.elvezo.elvezo.model.cointest.FeedbackRepositoryFake
import com.elvezo.elvezo.model.common.LogManagerFake
import com.elvezo.elvezo.model.iap.PrivilegeInfoCoordinatorFake
import com.elvezo.elvezo.model.iap.UnlockDBType
import com.elvezo.elvezo.model.messagehub.AppMessage
import com.elvezo.elvezo.model.messagehub.AppMessageMode
import com.elvezo.elvezo.navigation.IntentProviderFake
import com.elvezo.elvezo.network.common.CoilImageLoader
import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.network.logs.EventLog
import com.elvezo.elvezo.ui.VisualizerView
import com.elvezo.elvezo.ui.common.AppView
import com.elvezo.elvezo.ui.common.BackgroundView
import com.elvezo.elvezo.ui.common.CoinImageView
import com.elvezo.elvezo.ui.common.DisclaimerFootView
import com.elvezo.elvezo.ui.common.ProgressBarView
import com.elvezo.elvezo.ui.common.TextFeeling
import com.elvezo.elvezo.ui.common.UIText
import com.elvezo.elvezo.ui.common.UITextWithFeeling
import com.elvezo.elvezo.ui.common.openLink
import com.elvezo.elvezo.ui.messagehub.SubscriptionBannerView
import com.elvezo.elvezo.ui.messagehub.TopAppBannerView
import com.elvezo.elvezo.ui.theme.AppTheme
import com.elvezo.elvezo.ui.theme.ThemeColors
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.viewmodel.cointest.CoinTestState
import com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel
import com.elvezo.elvezo.viewmodel.common.MessageViewModel

/**
 * Tag strings for Modifier.testTag, so UI tests can find each node by a fixed name. This first one
 * is also used as the log tag in onCheckClicked.
 */
const val COIN_TEST_SCREEN_TEST_TAG = "CoinTestScreen"
const val COIN_TEST_SCREEN_CHECK_BUTTON = "CoinTestScreen_check_button"
const val COIN_TEST_SCREEN_REPLAY_BUTTON = "CoinTestScreen_replay_button"
const val COIN_TEST_SCREEN_EXTERNAL_LINK_BUTTON = "CoinTestScreen_external_link_button"
const val COIN_TEST_SCREEN_DISPLAY_NAME = "CoinTestScreen_display_name"
const val COIN_TEST_SCREEN_STATUS = "CoinTestScreen_status"
const val COIN_TEST_SCREEN_GOLD_BUTTON = "CoinTestScreen_gold_button"
const val COIN_TEST_SCREEN_SILVER_BUTTON = "CoinTestScreen_silver_button"
const val COIN_TEST_SCREEN_CUSTOM_SWITCH = "CoinTestScreen_custom_switch"
const val COIN_TEST_SCREEN_MASS = "CoinTestScreen_mass"
const val COIN_TEST_SCREEN_DIAMETER = "CoinTestScreen_diameter"
const val COIN_TEST_SCREEN_FINENESS = "CoinTestScreen_fineness"
const val COIN_TEST_SCREEN_LEGEND_VIEW = "CoinTestScreen_legend_view"

/**
 * Lays out three stacked sections: a header, a weighted scrollable middle and a bottom action
 * area. Overlays are drawn above them in a Box. Nearly every value comes from uiState.value, so
 * any emission from the view model recomposes the affected parts. The callbacks hand control back
 * to the caller for permission requests and subscription navigation.
 */
@Composable
fun CoinTestScreen(
    viewModel: CoinTestViewModel,
    msgViewModelFactory: MessageViewModel.Factory,
    onRequestPermission: () -> Unit,
    onNavigateToSubscription: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so the message
    // view model survives recomposition. The factory is given AppView.COIN_TEST as the screen
    // identity.
    val messageViewModel: MessageViewModel =
        androidx.lifecycle.viewmodel.compose.viewModel(
            factory =
                MessageViewModel.provideFactory(
                    msgViewModelFactory,
                    AppView.COIN_TEST,
                ),
        )
    // Kept as a State object rather than a delegated value, so onCheckClicked can read the current
    // value when the button is tapped instead of a value captured at composition.
    val uiState = viewModel.uiState.collectAsState()
    val messageState = messageViewModel.message.collectAsState()

    // Used for string lookups inside non-composable lambdas and as the launcher for link, share
    // and report intents.
    val context = LocalContext.current

    // Compute title text with memoization
    val titleText =
        remember(uiState.value.customizedFlag, uiState.value.referenceCoin) {
            // Only customizedFlag and referenceCoin are remember keys; any other state change
            // reuses the cached title.
            when {
                // Custom mode wins even when a reference coin is set. For example, customizedFlag
                // = true with a coin named "Sovereign" still shows the custom label.
                uiState.value.customizedFlag -> context.getString(R.string.textCustom)
                // The non-null assertion relies on the null check of this same branch condition
                // just above.
                uiState.value.referenceCoin != null -> uiState.value.referenceCoin!!.displayName
                else -> context.getString(R.string.textCustom)
            }
        }

    // Children are painted in order, so later ones appear on top. While isLoading is true the main
    // Column is blurred by 3 dp and ProgressBarView, drawn last, covers everything.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // Drawn first so it stays behind the main content.
        BackgroundView()

        // Main content
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 8.dp, vertical = 2.dp)
                .blur(if (uiState.value.isLoading) 3.dp else 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Top part - adapts to content height
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
            ) {
                // Title row
                Row(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 0.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Left spacer to help center the title
                    Spacer(modifier = Modifier.weight(1f))

                    // The two weight(1f) spacers on either side share the leftover width equally,
                    // which centres the title and the optional link icon as a group.
                    Text(
                        text = titleText,
                        modifier = Modifier.testTag(COIN_TEST_SCREEN_DISPLAY_NAME),
                        color = MaterialTheme.colorScheme.onSurface,
                        style =
                        MaterialTheme.typography.headlineSmall.copy(
                            fontWeight = FontWeight.SemiBold
                        ),
                    )

                    // External link button
                    val externalLink = uiState.value.referenceCoin?.externalLink
                    // The link button appears only for a reference coin (not in custom mode) whose
                    // externalLink is neither null nor empty.
                    if (!uiState.value.customizedFlag &&
                        !externalLink.isNullOrEmpty()) {
                        // Tapping asks the view model to build a web intent for the link and opens
                        // it through onLinkClicked.
                        IconButton(
                            onClick = {
                                onLinkClicked(externalLink, context, viewModel)
                            },
                            modifier = Modifier.padding(horizontal = 2.dp)
                                .testTag(COIN_TEST_SCREEN_EXTERNAL_LINK_BUTTON),
                        ) {

                            // The icon is an emoji drawn as text rather than a vector asset.
                            Text(
                                text = "🔗",
                                style =
                                MaterialTheme.typography.titleLarge.copy(
                                    fontWeight = FontWeight.SemiBold
                                ),
                            )
                        }
                    }

                    // Right spacer to help center the title
                    Spacer(modifier = Modifier.weight(1f))
                }

                // Coin image
                CoinImageView(
                    coin = uiState.value.referenceCoin,
                    defaultImage = uiState.value.customizedFlag,
                    coinType = uiState.value.type,
                    locked = uiState.value.locked,
                    modifier =
                    Modifier
                        .padding(0.dp)
                        .heightIn(min = 80.dp, max = 180.dp),
                )

                // Reference coin parameters
                uiState.value.referenceCoin?.let { coin ->
                    CollapsibleLegendView(
                        coin = coin,
                        isCustomized = uiState.value.customizedFlag,
                        lockType = uiState.value.lockType,
                        modifier = Modifier.testTag(COIN_TEST_SCREEN_LEGEND_VIEW),
                    )
                }
            }

            // Middle part with input fields
            Column(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(
                        MaterialTheme.colorScheme.tertiaryContainer.copy(alpha = 0.1f)
                    )
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Custom toggle
                Row(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 0.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Label and toggle switch
                    Text(
                        text = stringResource(R.string.textManualParameters),
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurface,
                    )

                    // The view model decides from the current CoinTestState whether the switch can
                    // be used; when it returns false the switch is shown but disabled.
                    val canTurnOnSwitch = viewModel.canTurnOnSwitchButton(uiState.value.state)
                    // The new checked value is not applied here. The tap only calls
                    // onCustomSwitch, and the switch moves when the view model emits a new
                    // customCoinOn.
                    Switch(
                        checked = uiState.value.customCoinOn,
                        onCheckedChange = { onCustomSwitchChanged(viewModel, it) },
                        enabled = canTurnOnSwitch,
                        modifier = Modifier.testTag(COIN_TEST_SCREEN_CUSTOM_SWITCH),
                    )
                }

                // Coin type buttons - Gold on left, Silver on right
                Row(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 0.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    // Both type buttons are enabled only when customizationEnabled is true.
                    // Selection is not kept locally; it is read back from uiState.value.type.
                    TextButton(
                        onClick = {
                            onGoldCoinSelected(viewModel)
                        },
                        modifier =
                        Modifier
                            .weight(1f)
                            .testTag(COIN_TEST_SCREEN_GOLD_BUTTON),
                        enabled = uiState.value.customizationEnabled,
                    ) {
                        // The checkbox glyph is prepended by hand. With type == GOLD this reads "☑
                        // " plus the gold label, and the silver button then shows "☐ ".
                        Text(
                            text = if (uiState.value.type == CoinType.GOLD) "☑ " + stringResource(R.string.goldcoin) else "☐ " + stringResource(R.string.goldcoin),
                            fontSize = 16.sp,
                        )
                    }

                    // Mirrors the gold button; only the view-model call and the compared CoinType
                    // differ.
                    TextButton(
                        onClick = {
                            onSilverCoinSelected(viewModel)
                        },
                        modifier =
                        Modifier
                            .weight(1f)
                            .testTag(COIN_TEST_SCREEN_SILVER_BUTTON),
                        enabled = uiState.value.customizationEnabled,
                    ) {
                        // Shows "☑ " only when the state's type is SILVER, so at most one of the
                        // two buttons is checked at a time.
                        Text(
                            text = if (uiState.value.type == CoinType.SILVER) "☑ " + stringResource(R.string.silvercoin) else "☐ " + stringResource(R.string.silvercoin),
                            fontSize = 16.sp,
                        )
                    }
                }

                // Parameter input fields
                Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                    // Each field shows the raw string held in state and forwards every edit
                    // unparsed to the view model. The red error style comes from the matching
                    // non-null entry in parameterFormState. The info texts use context.getString
                    // because they are passed on as plain strings.
                    ParameterFieldView(
                        label = stringResource(R.string.textFineness),
                        value = uiState.value.purityStr,
                        onValueChange = { purityChanged(viewModel, it) },
                        enabled = uiState.value.customizationEnabled,
                        isError = uiState.value.parameterFormState.purityError != null,
                        testTag = COIN_TEST_SCREEN_FINENESS,
                        infoTitle = context.getString(R.string.info),
                        infoMessage = context.getString(R.string.fineness_info),
                    )

                    // Mass field. It shares enablement with the other fields, and its error flag
                    // is driven by massError.
                    ParameterFieldView(
                        label = stringResource(R.string.textMass),
                        value = uiState.value.massStr,
                        onValueChange = { massChanged(viewModel, it) },
                        enabled = uiState.value.customizationEnabled,
                        isError = uiState.value.parameterFormState.massError != null,
                        testTag = COIN_TEST_SCREEN_MASS,
                        infoTitle = context.getString(R.string.info),
                        infoMessage = context.getString(R.string.mass_info),
                    )

                    // Diameter field. Its error flag is driven by diameterError.
                    ParameterFieldView(
                        label = stringResource(R.string.textDiameter),
                        value = uiState.value.diameterStr,
                        onValueChange = { diameterChanged(viewModel, it) },
                        enabled = uiState.value.customizationEnabled,
                        isError = uiState.value.parameterFormState.diameterError != null,
                        testTag = COIN_TEST_SCREEN_DIAMETER,
                        infoTitle = context.getString(R.string.info),
                        infoMessage = context.getString(R.string.diameter_info),
                    )
                }

                // The progress indicator below expects progress on a 0–100 scale and divides by
                // 100f; for example, progress = 45 draws a bar 0.45 full.
                Spacer(modifier = Modifier.height(8.dp))

                // Progress bar
                LinearProgressIndicator(
                    progress = { uiState.value.progress / 100f },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    color = MaterialTheme.colorScheme.primary,
                    trackColor = MaterialTheme.colorScheme.surfaceVariant,
                )

                // Audio visualizer
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 8.dp)
                        .height(100.dp)
                ) {
                    // The visualizer collects the view model's amplitudeFlow itself, so amplitude
                    // updates do not pass through uiState or recompose this screen.
                    VisualizerView(
                        modifier = Modifier.fillMaxSize(),
                        color = MaterialTheme.colorScheme.primary,
                        amplitudeFlow = viewModel.amplitudeFlow
                    )
                }
            }

            // Bottom part with status and buttons
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Resolves the three UIText forms. ResTextWithArgs spreads its args array into the
                // format arguments of the string resource.
                val statusText = when (val uiText = uiState.value.statusProperties.uiText) {
                    is UIText.ResText -> stringResource(uiText.resId)
                    is UIText.StringText -> uiText.text
                    is UIText.ResTextWithArgs -> stringResource(uiText.resId, *uiText.args)
                }
                // Maps the status feeling to a colour. NORMAL follows the theme's onSurface, while
                // the other three use fixed colours.
                val statusColor = when (uiState.value.statusProperties.feeling) {
                    TextFeeling.NORMAL -> MaterialTheme.colorScheme.onSurface
                    TextFeeling.HAPPY -> ThemeColors.greenPrimary
                    TextFeeling.WTF -> ThemeColors.redPrimary
                    // A hard-coded orange that stays the same in light and dark themes.
                    TextFeeling.CAUTIOUS -> Color(0xFFFF9800) // Orange for warning
                }

                // Error text messages
                val purityError = uiState.value.parameterFormState.purityError
                val massError = uiState.value.parameterFormState.massError
                val diameterError = uiState.value.parameterFormState.diameterError
                // At most one field error is shown, in the priority order purity, mass, diameter.
                // If both mass and diameter are invalid, only the mass message appears until mass
                // is corrected.
                when {
                    purityError != null -> {
                        // The message resource is formatted with the field's allowed minimum and
                        // maximum, so it can state the valid range.
                        Text(
                            text = stringResource(purityError.messageResId, purityError.minVal, purityError.maxVal   ),
                            modifier = Modifier.padding(start = 8.dp).fillMaxWidth(),
                            color = MaterialTheme.colorScheme.error,
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    massError != null -> {
                        Text(
                            text = stringResource(massError.messageResId, massError.minVal, massError.maxVal),
                            modifier = Modifier.padding(start = 8.dp).fillMaxWidth(),
                            color = MaterialTheme.colorScheme.error,
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    diameterError != null -> {
                        Text(
                            text = stringResource(diameterError.messageResId, diameterError.minVal, diameterError.maxVal),
                            modifier = Modifier.padding(start = 8.dp).fillMaxWidth(),
                            color = MaterialTheme.colorScheme.error,
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
                // When the resolved status text is empty, the status line is left out entirely
                // rather than taking up an empty row.
                if (statusText.isNotEmpty()) {
                    Text(
                        text = statusText,
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .testTag(COIN_TEST_SCREEN_STATUS),
                        color = statusColor,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }

                // Action buttons
                Row(
                    modifier =
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    // The check button serves both start and stop. onCheckClicked chooses the
                    // action from the live state, and the label comes from checkButtonText.
                    TextButton(
                        onClick = {
                            onCheckClicked(viewModel, onRequestPermission, context, uiState)
                        },
                        modifier =
                        Modifier
                            .weight(1f)
                            .padding(end = 0.dp)
                            .testTag(COIN_TEST_SCREEN_CHECK_BUTTON),
                        enabled = uiState.value.checkEnabled,
                    ) {
                        // The label is a resource id held in state, so the view model can switch
                        // it between start and stop wording without this screen knowing the rules.
                        Text(
                            text = stringResource(uiState.value.checkButtonText),
                            fontSize = 16.sp,
                        )
                    }

                    // Replay is enabled and labelled entirely from state; the handler only calls
                    // onReplayButton.
                    TextButton(
                        onClick = { onReplayClicked(viewModel) },
                        modifier =
                        Modifier
                            .weight(1f)
                            .padding(start = 0.dp)
                            .testTag(COIN_TEST_SCREEN_REPLAY_BUTTON),
                        enabled = uiState.value.replayEnabled,
                    ) {
                        Text(
                            text = stringResource(uiState.value.replayButtonText),
                            fontSize = 16.sp,
                        )
                    }
                }

                // Sits at the very bottom of the bottom section, beneath the action buttons.
                DisclaimerFootView()
            } // End bottom part Column
        } // End main Column

        // Show test results overlay if available
        val result = uiState.value.testResult
        // The result overlay exists only while testResult is non-null. Clearing it in the view
        // model removes the overlay on the next recomposition.
        if (result != null) {
            // Resolved during composition because stringResource is composable. The resulting
            // plain string is then captured by the share callback, which runs outside composition.
            val titleText =
                when (result.title) {
                    is UIText.ResText ->
                        stringResource(result.title.resId)

                    is UIText.StringText ->
                        result.title.text

                    is UIText.ResTextWithArgs ->
                        stringResource(result.title.resId, *result.title.args)
                }
            // Full-size column drawn over the blurred or unblurred main content.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Paired with the spacer after the result view; the two equal weights centre the
                // card vertically.
                Spacer(modifier = Modifier.weight(1f))

                // Share, retry, problem and close actions each go to a handler below. Close
                // refreshes the invite rating, then hides the feedback boxes, in that order.
                CoinTestResultView(
                    result = result,
                    onShareResult = {
                        onShareResult(viewModel, titleText, result, context)
                    },
                    onRetry = {
                        onRetryClicked(viewModel)
                    },
                    onProblem = {
                        onFeedbackFlagged(result, viewModel, context)
                    },
                    onClose = { onFeedbackDismissed(viewModel) },
                )

                Spacer(modifier = Modifier.weight(1f))
            }
        }

        // Dialogs
        CoinTestDialog(
            type = uiState.value.dialogType,
            onDismiss = { onDialogDismissed(viewModel) },
        )

        // A message is shown only when it is of BANNER mode and the coin test state currently
        // allows banners; other modes are ignored by this screen.
        val msg = messageState.value
        if (msg != null) {
            if (msg.type == AppMessageMode.BANNER && uiState.value.displayBannerMessage) {
                // An empty link produces a null action, which TopAppBannerView receives as no
                // primary action.
                val bannerLink: (() -> Unit)? =
                    if (msg.link.isEmpty()) {
                        null
                    } else {
                        { onBannerLinkClicked(msg, messageViewModel, context, viewModel) }
                    }
                // Dismissing the banner only clears the current message in the message view model;
                // the coin test state is untouched.
                TopAppBannerView(
                    message = msg,
                    onPrimaryAction = bannerLink,
                    onDismissAction = { dismissBanner(messageViewModel) },
                )
            }
        }

        // Subscription banner
        AnimatedVisibility(
            visible = uiState.value.locked && uiState.value.subscriptionBannerAllowed,
            enter = slideInVertically(initialOffsetY = { it }),
            exit = slideOutVertically(targetOffsetY = { it }),
        ) {
            // Visible only while the coin is locked and the banner is allowed. The slide uses the
            // banner's own height as the offset, so it enters and leaves from below its resting
            // place.
            SubscriptionBannerView(
                onPrimaryAction = onNavigateToSubscription,
                onDismissAction = { viewModel.hideSubscriptionBanner() },
            )
        }

        // Rendered last so the loading indicator sits above every overlay while isLoading is true.
        if (uiState.value.isLoading) {
            ProgressBarView()
        }
    } // End Box
}

/**
 * These field handlers forward raw text unchanged; parsing and range validation happen in the view
 * model, which reports errors through parameterFormState.
 */
private fun purityChanged(
    coinTestViewModel: CoinTestViewModel,
    newValue: String,
) {
    coinTestViewModel.updatePurity(newValue)
}

private fun massChanged(
    coinTestViewModel: CoinTestViewModel,
    newValue: String,
) {
    coinTestViewModel.updateMass(newValue)
}

private fun diameterChanged(
    coinTestViewModel: CoinTestViewModel,
    newValue: String,
) {
    coinTestViewModel.updateDiameter(newValue)
}

/**
 * Thin wrappers so onClick lambdas stay short. Selecting a type only asks the view model; the
 * checkbox glyphs update from the emitted state.
 */
private fun onSilverCoinSelected(coinTestViewModel: CoinTestViewModel) {
    coinTestViewModel.setSilverCoinType()
}

private fun onGoldCoinSelected(coinTestViewModel: CoinTestViewModel) {
    coinTestViewModel.setGoldCoinType()
}

/**
 * Toggling is decided by onCustomSwitch in the view model.
 */
private fun onCustomSwitchChanged(
    coinTestViewModel: CoinTestViewModel,
    enabled: Boolean,
) {
    coinTestViewModel.onCustomSwitch()
}

/**
 * The order of checks matters. A recording in progress is stopped before permission or network is
 * looked at, so stopping works even offline. Without permission, the status shows the
 * needpermission text in WTF style and the caller's permission request runs. Without a network,
 * only the noconnection status is set. Recording starts only when every check passes.
 */
private fun onCheckClicked(
    coinTestViewModel: CoinTestViewModel,
    onRequestPermission: () -> Unit,
    context: Context,
    uiState: State<CoinTestViewModel.CoinTestUiState>,
) {
    // Logs the state seen at tap time under the screen tag.
    CustomLogger.d(COIN_TEST_SCREEN_TEST_TAG, "[TextButton] state = ${uiState.value.state}")
    if (uiState.value.state == CoinTestState.RECORDING) {
        // Stops the capture rather than starting a new one; no permission or network check applies
        // on this path.
        coinTestViewModel.stopAudioProcess()
    } else if (!uiState.value.permissionGranted) {
        coinTestViewModel.updateStatusProperties(
            UITextWithFeeling(
                UIText.ResText(R.string.needpermission),
                TextFeeling.WTF,
            ),
        )
        // The status update comes first, so the explanation is already shown when the permission
        // request runs.
        onRequestPermission()
    } else if (!isNetworkAvailable(context)) {
        coinTestViewModel.updateStatusProperties(
            UITextWithFeeling(
                UIText.ResText(R.string.noconnection),
                TextFeeling.WTF,
            ),
        )
    } else {
        // Reached only with permission granted and a network transport present.
        coinTestViewModel.onCheckButtonForRecording()
    }
}

private fun onReplayClicked(coinTestViewModel: CoinTestViewModel) {
    coinTestViewModel.onReplayButton()
}

private fun onRetryClicked(coinTestViewModel: CoinTestViewModel) {
    coinTestViewModel.onRetry()
}

/**
 * Runs when the result overlay is closed. The invite rating is refreshed before the feedback boxes
 * are hidden.
 */
private fun onFeedbackDismissed(coinTestViewModel: CoinTestViewModel) {
    coinTestViewModel.refreshInviteRating()
    coinTestViewModel.hideFeedbackBoxes()
}

private fun onDialogDismissed(coinTestViewModel: CoinTestViewModel) {
    coinTestViewModel.hideDialog()
}

/**
 * The view model builds the intent from the link, and the openLink extension on Context launches
 * it. Both the header icon and the banner action go through here.
 */
private fun onLinkClicked(
    link: String,
    context: Context,
    coinTestViewModel: CoinTestViewModel,
) {
    val intent = coinTestViewModel.createWebIntent(link)
    context.openLink(intent)
}

/**
 * Opens the banner's link first, then clears the current message so the banner goes away.
 */
private fun onBannerLinkClicked(
    msg: AppMessage,
    messageViewModel: MessageViewModel,
    context: Context,
    coinTestViewModel: CoinTestViewModel,
) {
    onLinkClicked(msg.link, context, coinTestViewModel)
    messageViewModel.dismissCurrentMessage()
}

private fun dismissBanner(messageViewModel: MessageViewModel) {
    messageViewModel.dismissCurrentMessage()
}

/**
 * Forwards an error report to the view model's logManager.
 */
private fun sendErrorLog(
    coinTestViewModel: CoinTestViewModel,
    report: ErrorReport,
) {
    coinTestViewModel.logManager.sendErrorLog(report)
}

/**
 * Forwards an event log to the view model's logManager; the share and flag handlers use it.
 */
private fun sendEvent(
    coinTestViewModel: CoinTestViewModel,
    log: EventLog,
) {
    coinTestViewModel.logManager.sendEvent(log)
}

/**
 * Handles the "problem" action on a result. It logs a FEEDBACK event, then uploads the result type
 * with a localised server message, then asks for a report intent. A report is requested only for
 * RETRYABLE_ERROR or NON_RETRYABLE_ERROR results; for example, a flagged success passes needReport
 * = false.
 */
private fun onFeedbackFlagged(
    result: CoinTestViewModel.TestResult,
    coinTestViewModel: CoinTestViewModel,
    context: Context,
) {
    val needReport =
        result.type == ResultType.RETRYABLE_ERROR ||
            result.type == ResultType.NON_RETRYABLE_ERROR

    sendEvent(
        coinTestViewModel,
        EventLog(EventLog.EVENT_NAME.FEEDBACK.toString(), "Flag issue, result type = ${result.type}"),
    )

    val error = "Flag issue, result type = ${result.type}"
    val message = context.getString(R.string.server_message_localization)
    // The error string repeats the event text, and the message resource is localised on the device
    // before upload.
    coinTestViewModel.uploadDataToServer(error, message)

    try {
        // A null intent launches nothing. Any exception from building or starting the activity is
        // caught and dropped, so the tap then has no visible effect.
        coinTestViewModel.createReportTestIntent(needReport)?.let { context.startActivity(it) }
    } catch (ex: Exception) {}
}

/**
 * Refreshes the invite rating and logs a STATS_SHARE event before building the share intent. The
 * intent uses the already-resolved title plus the result's description, and it is started only
 * when non-null. Exceptions are caught and dropped.
 */
private fun onShareResult(
    coinTestViewModel: CoinTestViewModel,
    title: String,
    result: CoinTestViewModel.TestResult,
    context: Context,
) {
    coinTestViewModel.refreshInviteRating()

    sendEvent(
        coinTestViewModel,
        EventLog(EventLog.EVENT_NAME.STATS_SHARE.toString(), "Result shared by android"),
    )

    try {
        val intent =
            coinTestViewModel.createShareTestResultIntent(
                title,
                result.description,
            )
        intent?.let { context.startActivity(it) }
    } catch (ex: Exception) {
    }
}

/**
 * Test-tag strings for dialog elements, following the same CoinTestScreen_ prefix as the tags
 * above.
 */
const val SUBSCRIPTION_NEEDED_TITLE = "CoinTestScreen_subscription_needed_title"
const val CUSTOMISATION_WARNING_TITLE = "CoinTestScreen_customisation_warning_title"
const val CUSTOMISATION_WARNING_OK = "CoinTestScreen_customisation_warning_ok"
const val CUSTOMISATION_WARNING_CANCEL = "CoinTestScreen_customisation_warning_cancel"
const val CONSUME_CREDIT_TITLE = "CoinTestScreen_consume_credit_title"
const val CONSUME_CREDIT_OK = "CoinTestScreen_consume_credit_ok"
const val FEEDBACK_DIALOG_TITLE = "CoinTestScreen_feedback_dialog_title"

/**
 * Builds a real CoinTestViewModel from fake repositories and a bare Application, so the screen can
 * render in previews. Construction happens inside the composable, which the SuppressLint allows.
 * The image loader is initialised with the preview context first so CoinImageView can load. A null
 * type falls back to KLOCKED.
 */
@SuppressLint("ViewModelConstructorInComposable")
@Composable
fun CoinTestScreenPreviewContent(type: UnlockDBType? = UnlockDBType.KLOCKED) {
    CoilImageLoader.initialize(context = LocalContext.current)

    val coordinator = PrivilegeInfoCoordinatorFake(initialUnlockState = type ?: UnlockDBType.KLOCKED)

    // A directly constructed Application that is not attached to a base context; it only fills the
    // constructor parameter.
    val appContext = Application()
    val savedStateHandle = SavedStateHandle()
    val catalogRepository = CatalogRepositoryFake.createDefault()
    val accountRepository = AccountRepositoryFake()
    val coinTestRepository =
        CoinTestRepositoryFake().apply {
            // Seeds the fake repository with a default Coin so the screen has a reference coin to
            // show.
            setCoin(Coin())
        }
    val avRepository = AVRepositoryFake()
    val logsRepository = LogManagerFake()
    val feedbackRepository = FeedbackRepositoryFake()

    val coinTestViewModel =
        CoinTestViewModel(
            app = appContext,
            savedStateHandle = savedStateHandle,
            catalogRepository = catalogRepository,
            privilegeConsolidator = coordinator,
            accountRepository = accountRepository,
            coinTestRepository = coinTestRepository,
            avRepository = avRepository,
            feedbackRepository = feedbackRepository,
            intentProvider = IntentProviderFake(),
            logManager = logsRepository,
        )

    // A fake factory for the message view model, so no real message source is needed.
    val msgViewModelFactory =
        FakeMessageViewModelFactory()

    // Wrapped in AppTheme so the MaterialTheme colours and typography read by the screen are
    // defined. The three navigation callbacks are no-ops.
    AppTheme {
        CoinTestScreen(
            viewModel = coinTestViewModel,
            msgViewModelFactory = msgViewModelFactory,
            onRequestPermission = {},
            onNavigateToSubscription = {},
            onNavigateBack = {},
        )
    }
}

/**
 * Light and dark previews use the default KLOCKED state, which shows the locked coin and, when
 * allowed, the subscription banner.
 */
@Preview(
    name = "Light mode",
    showBackground = true,
    showSystemUi = true,
    uiMode = UI_MODE_NIGHT_NO,
)
@Composable
fun CoinTestScreenPreviewLightMode() {
    CoinTestScreenPreviewContent()
}

@Preview(
    name = "Dark mode",
    showBackground = true,
    showSystemUi = true,
    uiMode = UI_MODE_NIGHT_YES,
)
@Composable
fun CoinTestScreenPreviewDarkMode() {
    CoinTestScreenPreviewContent()
}

/**
 * Renders a 360×640 dp screen at 320 dpi in dark mode with the coin unlocked by subscription,
 * showing the layout without the lock.
 */
@Preview(
    name = "Small screen",
    showBackground = true,
    showSystemUi = true,
    uiMode = UI_MODE_NIGHT_YES,
    device = "spec:width=360dp,height=640dp,dpi=320",
)
@Composable
fun CoinTestScreenPreviewSmallScreen() {
    CoinTestScreenPreviewContent(type = UnlockDBType.kUNLOCK_BY_SUBSCRIPTION)
}

/**
 * Returns false early when there is no active network or it has no capabilities. Otherwise it
 * returns true if any of Wi-Fi, cellular, Ethernet or Bluetooth transport is present; for example,
 * an active Wi-Fi network yields true.
 */
private fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork ?: return false
    val actNw = connectivityManager.getNetworkCapabilities(network) ?: return false

    return actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
}
