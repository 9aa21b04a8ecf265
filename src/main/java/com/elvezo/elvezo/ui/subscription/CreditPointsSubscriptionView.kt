/*
 * Renders a screen for subscribing with credit points or restoring a purchase, driven by the
 * `uiState` flow of `IAPViewModel`. The main composable collects that state, turns it into a
 * title, a price line and a button label through the private helpers, and lays out the header,
 * features, status, action buttons and footer. The two button clicks are passed back to the view
 * model. While the state reports loading, both buttons are disabled and the content is blurred.
 * The preview functions build the view model with fake collaborators to show the active and locked
 * cases.
 */
package com.elvezo.elvezo.ui.subscription

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.elvezo.elvezo.R
import com.elvezo.elvezo.model.common.LogManagerFake
import com.elvezo.elvezo.model.iap.PrivilegeInfoCoordinatorFake
import com.elvezo.elvezo.model.iap.SubscriptionInfo
import com.elvezo.elvezo.navigation.IntentProviderFake
import com.elvezo.elvezo.ui.common.FooterView
import com.elvezo.elvezo.ui.theme.AppTheme
import com.elvezo.elvezo.viewmodel.iap.IAPViewModel

/**
 * UI tests look up these tags: one on the root `Box`, one on the subscribe button and one on the
 * restore button.
 */
internal const val CREDIT_POINTS_SUBSCRIPTION_SCREEN_TEST_TAG =
    "CreditPointsSubscriptionScreen"
internal const val CREDIT_POINTS_SUBSCRIPTION_SCREEN_SUBSCRIBE_BUTTON = 
    "CreditPointsSubscriptionScreen_subscribe_button"
internal const val CREDIT_POINTS_SUBSCRIPTION_SCREEN_RESTORE_BUTTON = 
    "CreditPointsSubscriptionScreen_restore_button"

@Composable
fun CreditPointsSubscriptionView(
    viewModel: IAPViewModel,
    onNavigateBack: () -> Unit
) {
    // `collectAsState` recomposes this function on each new `uiState` emission. The three values
    // below are all read from that same snapshot, so they always agree with each other.
    val uiState by viewModel.uiState.collectAsState()
    val subscriptionInfo = uiState.subscriptionInfo
    val creditPrice = uiState.creditPrice
    val isLoading = uiState.isLoading

    val context = LocalContext.current
    // The lambda inside `derivedStateOf` reads no Compose state, so the `remember` key is what
    // rebuilds the title. It is recomputed only when `subscriptionInfo` changes, not when
    // `context` or `viewModel` change.
    val title by remember(subscriptionInfo) {
        derivedStateOf {
            subscriptionTitle(subscriptionInfo, context, viewModel)
        }
    }
    // This is rebuilt only when `creditPrice` changes. For example, a price of 50 gives "50 ",
    // then the credit string, then the per-month string, with no separator between the last two.
    val creditText by remember(creditPrice) {
        derivedStateOf {
            creditPriceText(creditPrice, context)
        }
    }
    // The key means the label switches between extend and subscribe as soon as a new
    // `subscriptionInfo` arrives.
    val subscriptionButtonTextResId by remember(subscriptionInfo) {
        derivedStateOf { subscribeButtonTextResId(subscriptionInfo) }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .testTag(CREDIT_POINTS_SUBSCRIPTION_SCREEN_TEST_TAG),
    ) {
        // The column scrolls vertically, so the content stays reachable on short screens. The 3dp
        // blur marks a pending request; at 0dp the content is drawn unchanged.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .blur(if (isLoading) 3.dp else 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            SubscriptionHeaderView(
                title,
                creditText,
                stringResource(R.string.iap_credit_subscription_description)
            )
            SubscriptionFeaturesView()
            SubscriptionStatusView(subscriptionInfo)

            Spacer(modifier = Modifier.weight(1f))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The button is disabled while `isLoading` is true, so no second credit purchase
                // can be started from it until the state clears.
                Button(
                    onClick = { onPurchaseClick(viewModel) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(CREDIT_POINTS_SUBSCRIPTION_SCREEN_SUBSCRIBE_BUTTON),
                    enabled = !isLoading,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary
                    )
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The credits icon sits beside the label in a row with 8dp spacing.
                        Image(
                            painter = painterResource(R.drawable.credits),
                            contentDescription = "Credits",
                            modifier = Modifier.size(24.dp)
                        )
                        Text(
                            text = stringResource(subscriptionButtonTextResId),
                            color = Color.White,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                }

                // The restore button follows the same rule as the subscribe button: it is disabled
                // during loading and its click is passed to the view model.
                TextButton(
                    onClick = { onRestoreClick(viewModel) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(CREDIT_POINTS_SUBSCRIPTION_SCREEN_RESTORE_BUTTON),
                    enabled = !isLoading
                ) {
                    Text(text = stringResource(R.string.iap_restore_purchase))
                }

            }
            // The fair-usage footer is the last child of the scrolling column.
            FooterView(stringResource(R.string.iap_fair_usage))
        }
    }
}

/**
 * If there is a subscription title, it is shown after `removeAppName` processes it. If
 * `subscriptionInfo` or its title is null, a fixed one-month subscription string is used instead.
 */
private fun subscriptionTitle(
    subscriptionInfo: SubscriptionInfo?,
    context: Context,
    viewModel: IAPViewModel
): String =
    subscriptionInfo?.title?.let { viewModel.removeAppName(it) }
        ?: context.getString(R.string.iap_basic_subscription_1_month_v0)

/**
 * The price and the two resource strings are joined into a single line; the price comes first,
 * followed by a space.
 */
private fun creditPriceText(
    price: Int?,
    context: Context
): String =
    "$price ${context.getString(R.string.credit)}${context.getString(R.string.subscription_per_month)}"

/**
 * The `== true` comparison treats a null `subscriptionInfo` as inactive. In that case the label is
 * subscribe-now; extend is shown only when `isActive()` returns true.
 */
private fun subscribeButtonTextResId(
    subscriptionInfo: SubscriptionInfo?
): Int =
    if (subscriptionInfo?.isActive() == true) {
        R.string.iap_extend_subscription
    } else {
        R.string.iap_subscribe_now
    }

/**
 * This only forwards to the view model. The loading state and the purchase result come back
 * through `uiState`.
 */
private fun onPurchaseClick(viewModel: IAPViewModel) {
    viewModel.purchaseWithCredit()
}

/**
 * This only forwards the restore request; the outcome is reflected in `uiState`.
 */
private fun onRestoreClick(viewModel: IAPViewModel) {
    viewModel.restorePurchase()
}

/**
 * The view model is constructed directly inside the composable, which is why the lint check is
 * suppressed. It uses a fresh `Application` and a fake coordinator that reports an active
 * subscription.
 */
@SuppressLint("ViewModelConstructorInComposable")
@Composable
fun CreditPointSubscriptionScreenPreviewContent() {
    val viewModel =
        IAPViewModel(
            Application(),
            PrivilegeInfoCoordinatorFake.withActiveSubscription(),
            IntentProviderFake(),
            LogManagerFake()
        )

    AppTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            CreditPointsSubscriptionView(viewModel) {}
        }
    }
}

/**
 * This matches the preview above, except that the fake coordinator starts in its locked state, so
 * the screen is shown without a subscription.
 */
@SuppressLint("ViewModelConstructorInComposable")
@Composable
fun CreditPointSubscriptionScreenPreviewContentNoSubscription() {
    val viewModel =
        IAPViewModel(
            Application(),
            PrivilegeInfoCoordinatorFake.locked(),
            IntentProviderFake(),
            LogManagerFake()
        )

    AppTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            CreditPointsSubscriptionView(viewModel) {}
        }
    }
}

/**
 * The dark and light previews share the active-subscription content and differ only in `uiMode`.
 */
@Preview(name = "Credit Subscription Screen - Dark", showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun CreditPointSubscriptionScreenPreviewDark() = CreditPointSubscriptionScreenPreviewContent()

@Preview(name = "Credit Subscription Screen - Light", showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun CreditPointSubscriptionScreenPreviewLight() = CreditPointSubscriptionScreenPreviewContent()

/**
 * This preview renders the locked-state content in light mode with a background.
 */
@Preview(name = "Credit Subscription Screen - No Subscription", showBackground = true, showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun CreditPointSubscriptionScreenPreviewNoSubscription() = CreditPointSubscriptionScreenPreviewContentNoSubscription()
