/*
 * Renders a subscription screen from the state flow of an IAPViewModel. It shows a title, a price,
 * feature and status sections, and three actions that call back into the view model: subscribe,
 * restore and manage. Title, price and the button gating are recomputed whenever subscriptionInfo
 * or the loading flag changes. While loading, the content is blurred and every button is disabled.
 * Preview helpers build the view model from fakes, in an active or a locked state, and the
 * constants give UI tests stable tags for the screen and its buttons.
 */
package com.elvezo.elvezo.ui.subscription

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.elvezo.elvezo.R
import com.elvezo.elvezo.model.common.LogManagerFake
import com.elvezo.elvezo.model.iap.PrivilegeInfoCoordinatorFake
import com.elvezo.elvezo.navigation.IntentProviderFake
import com.elvezo.elvezo.ui.common.FooterView
import com.elvezo.elvezo.ui.theme.AppTheme
import com.elvezo.elvezo.viewmodel.iap.IAPViewModel

/**
 * Set on the root Box, so a test can find the whole screen by this tag.
 */
const val GOOGLE_IAP_SUBSCRIPTION_SCREEN_TEST_TAG = "GoogleIAPSubscriptionScreen"

/**
 * Each of these tags is set on one of the three action buttons below.
 */
const val GOOGLE_IAP_SUBSCRIPTION_SCREEN_SUBSCRIBE_BUTTON =
    "GoogleIAPSubscriptionScreen_subscribe_button"
const val GOOGLE_IAP_SUBSCRIPTION_SCREEN_RESTORE_BUTTON =
    "GoogleIAPSubscriptionScreen_restore_button"
const val GOOGLE_IAP_SUBSCRIPTION_SCREEN_MANAGE_BUTTON =
    "GoogleIAPSubscriptionScreen_manage_button"

/**
 * Builds a new view model from fakes with an active subscription each time it runs, because
 * nothing is remembered; the bare Application instance is only passed into the view model.
 */
@SuppressLint("ViewModelConstructorInComposable")
@Composable
fun AppleIAPSubscriptionScreenPreviewContent() {
    val app = Application()
    val fakeCoordinator = PrivilegeInfoCoordinatorFake.withActiveSubscription()
    val fakeIntentProvider = IntentProviderFake()
    val fakeLogger = LogManagerFake()
    val fakeViewModel = IAPViewModel(app, fakeCoordinator, fakeIntentProvider,  fakeLogger)

    AppTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            GoogleIAPSubscriptionView(fakeViewModel) {}
        }
    }
}

/**
 * Same setup as the active preview, but the coordinator fake is locked, so the subscribe button is
 * enabled once loading ends.
 */
@SuppressLint("ViewModelConstructorInComposable")
@Composable
fun AppleIAPSubscriptionScreenPreviewContentNoSubscription() {
    val app = Application()
    val fakeCoordinator = PrivilegeInfoCoordinatorFake.locked()
    val fakeIntentProvider = IntentProviderFake()
    val fakeLogger = LogManagerFake()
    val fakeViewModel = IAPViewModel(app, fakeCoordinator, fakeIntentProvider,  fakeLogger)

    AppTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            GoogleIAPSubscriptionView(
                fakeViewModel
            ) {}
        }
    }
}

/**
 * The dark and light previews both use the active-subscription content; only the third preview
 * below shows the locked state.
 */
@Preview(name = "Apple Subscription Screen - Dark", showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun AppleIAPSubscriptionScreenPreviewDark() {
    AppleIAPSubscriptionScreenPreviewContent()
}

@Preview(name = "Apple Subscription Screen - Light",showBackground = true, showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun AppleIAPSubscriptionScreenPreviewLight() {
    AppleIAPSubscriptionScreenPreviewContent()
}

@Preview(name = "Apple Subscription Screen - No Subscription", showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun AppleIAPSubscriptionScreenPreviewNoSubscription() {
    AppleIAPSubscriptionScreenPreviewContentNoSubscription()
}

/**
 * onNavigateBack is accepted but not called anywhere in this body.
 */
@Composable
fun GoogleIAPSubscriptionView(viewModel: IAPViewModel, onNavigateBack:() -> Unit) {
    // Each new uiState emission recomposes the screen; the values below are read from that
    // snapshot.
    val uiState by viewModel.uiState.collectAsState()
    val subscriptionInfo = uiState.subscriptionInfo
    val isLoading = uiState.isLoading
    val context = LocalContext.current

    // Falls back to the iap_no_product string when subscriptionInfo or its title is null;
    // otherwise the title goes through removeAppName first.
    val subTitle by remember(subscriptionInfo) {
        derivedStateOf {
            subscriptionInfo?.title?.let { viewModel.removeAppName(it) }
                ?: context.getString(R.string.iap_no_product)
        }
    }
    // With a price of "4.99" the text is "💰 4.99" followed by the per-month string; with no info
    // or no price it is "💰 ?".
    val subPrice by remember(subscriptionInfo) {
        derivedStateOf {
            "💰 ${subscriptionInfo
                ?.price
                ?.let { "$it${context.getString(R.string.subscription_per_month)}" }
                ?: "?"}"
        }
    }
    // True while loading or when the subscription is already active
    val hasSubscription by remember(subscriptionInfo, isLoading) {
        // Elvis binds tighter than ||, so this reads isLoading || (isActive ?: false). Loading
        // gives true, null info when not loading gives false, and otherwise the result of
        // isActive().
        derivedStateOf {
            isLoading || subscriptionInfo?.isActive() ?: false
        }
    }

    // False while loading or when active, so subscribing is only offered when loading has ended
    // and no subscription is active.
    val isNotActive = hasSubscription == false
    val isLoadingNot = isLoading == false

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .testTag(GOOGLE_IAP_SUBSCRIPTION_SCREEN_TEST_TAG)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .blur(if (isLoading) 3.dp else 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SubscriptionHeaderView(
                subTitle,
                subPrice,
                stringResource(R.string.iap_google_subscription_description)
            )

        SubscriptionFeaturesView()

        SubscriptionStatusView(subscriptionInfo)

        Spacer(modifier = Modifier.weight(1f))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Starts the purchase through the view model; it is disabled by isNotActive rather
            // than by the loading flag alone.
            Button(
                onClick = { viewModel.launchBillingFlow() },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(GOOGLE_IAP_SUBSCRIPTION_SCREEN_SUBSCRIBE_BUTTON),
                enabled = isNotActive,
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary
                )
            ) {
                Text(
                    text = stringResource(R.string.iap_button_subscribe),
                    style = MaterialTheme.typography.labelLarge.copy(
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
       
            // Restore and manage are gated only on loading, so they stay usable even when a
            // subscription is already active.
            TextButton(
                onClick = { viewModel.restorePurchase() },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(GOOGLE_IAP_SUBSCRIPTION_SCREEN_RESTORE_BUTTON),
                enabled = isLoadingNot
            ) {
                Text(
                    text = stringResource(R.string.iap_button_restore_purchase),
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = if (isLoading)
                            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
                        else
                            MaterialTheme.colorScheme.primary
                    )
                )
            }
            
            TextButton(
                onClick = {
                    try {
                        // A null intent means nothing is launched and the click has no visible
                        // effect.
                        val intent = viewModel.createSubscriptionManagementIntent()
                        intent?.let {
                            context.startActivity(it)
                        }
                    } catch (e: Exception) {
                        // Silently ignore failures to open subscription management
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(GOOGLE_IAP_SUBSCRIPTION_SCREEN_MANAGE_BUTTON),
                enabled = isLoadingNot
            ) {
                Text(
                    text = stringResource(R.string.iap_button_manage_subscription),
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = if (isLoading)
                            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
                        else
                            MaterialTheme.colorScheme.primary
                    )
                )
            }
        }

            // The footer sits in the outer scrolling column, below the action buttons.
            FooterView(stringResource(R.string.iap_fair_usage))
        }
    }
}
