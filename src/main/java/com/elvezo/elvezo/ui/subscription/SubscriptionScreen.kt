/*
 * Renders the subscription screen from an IAPViewModel's flows: the UI state, the flag that allows
 * choosing a channel, and the dialog state. When the state carries a billing-flow event, an effect
 * launches the billing flow and reports its result or error back to the view model. The layout
 * stacks a background, an optional method picker, one of two subscription views chosen by the
 * selected method, and a loading overlay, with the result dialog drawn after them. Previews build
 * the view model from fakes, and constants supply tags for UI tests.
 */
package com.elvezo.elvezo.ui.subscription

import android.annotation.SuppressLint
import android.app.Application
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elvezo.elvezo.exception.IAPException
import com.elvezo.elvezo.model.common.LogManagerFake
import com.elvezo.elvezo.model.iap.PrivilegeInfoCoordinatorFake
import com.elvezo.elvezo.model.iap.SubscriptionMethod
import com.elvezo.elvezo.navigation.IntentProviderFake
import com.elvezo.elvezo.ui.common.BackgroundView
import com.elvezo.elvezo.ui.common.ProgressBarView
import com.elvezo.elvezo.ui.common.findActivity
import com.elvezo.elvezo.ui.theme.AppTheme
import com.elvezo.elvezo.viewmodel.iap.IAPViewModel

/** Root tag for [SubscriptionScreen] and previews. */
const val SUBSCRIPTION_SCREEN_TEST_TAG = "SubscriptionScreen"

@Composable
fun SubscriptionScreen(viewModel: IAPViewModel, onNavigateBack: () -> Unit) {
    // collectAsState recomposes the screen on each emission, and the fields below are read from
    // that snapshot.
    val state by viewModel.uiState.collectAsState()
    val loading = state.isLoading
    val launchingBillingFlowEvent = state.launchingBillingFlowEvent
    val selectedMethod = state.selectedMethod
    val canChooseChannel by viewModel.canChooseSubscriptionChannel.collectAsState()
    val context = LocalContext.current
    val dialogState by viewModel.dialogState.collectAsState()
    // Recomputed only when the context changes. It can be null, and then the `activity!!` below
    // throws inside the try, so the failure reaches setBillingErrorResult.
    val activity = remember(context) { context.findActivity() }
    // Keyed on the event object, so a new event instance restarts the effect. Only a non-null
    // contentIfNotHandled is destructured into the client and flow parameters and acted on.
    LaunchedEffect(launchingBillingFlowEvent) {
        launchingBillingFlowEvent?.contentIfNotHandled?.let { (billingClient, params) ->
            try {
                // A client that isn't ready gets an error result without any launch attempt.
                if (!billingClient.isReady) {
                    viewModel.setBillingErrorResult(IAPException.BillingClientNotReady)
                } else {
                    // getPackageInfo throws NameNotFoundException when this package is not
                    // installed, which skips the launch and goes to the catch below. The returned
                    // info is not used.
                    context.packageManager.getPackageInfo("com.android.vending", 0)

                    val result =
                        billingClient.launchBillingFlow(activity!!, params)

                    // The BillingResult from the launch goes straight to the view model, which
                    // decides what the user sees.
                    viewModel.setBillingResult(result)
                }
            } catch (e: Exception) {
                // Catches every exception from the block, including a null activity and a missing
                // package, and turns it into an error result instead of a crash.
                viewModel.setBillingErrorResult(e)
            }
        }
    }

    // Later children of the Box draw over earlier ones, so the background sits at the bottom and
    // the progress bar on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .testTag(SUBSCRIPTION_SCREEN_TEST_TAG),
        contentAlignment = Alignment.TopStart,
    ) {
        BackgroundView()
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // When channel choice is off, no picker appears and the method already in the state
            // decides which view shows.
            if (canChooseChannel) {
                SubscriptionMethodPicker(
                    selected = selectedMethod,
                    onSelected = { viewModel.setSelectedMethod(it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                )
            }
            // Only kCARD selects the Google IAP view, and every other method value falls to the
            // credit-points view.
            if (selectedMethod == SubscriptionMethod.kCARD) {
                GoogleIAPSubscriptionView(onNavigateBack = {}, viewModel = viewModel)
            } else {
                CreditPointsSubscriptionView(onNavigateBack = {}, viewModel = viewModel)
            }
        }
        // Drawn last inside the Box, so it covers the column while loading is true.
        if (loading) {
            ProgressBarView()
        }
    }

    // Placed outside the Box and driven only by dialogState. Dismissing calls hideDialog, and
    // confirming a credit purchase goes to confirmCreditPurchase.
    SubscriptionDialog(
        type = dialogState,
        onDismiss = { viewModel.hideDialog() },
        onConfirmCreditPurchase = { viewModel.confirmCreditPurchase() },
    )
}

/**
 * Builds a fresh view model on every composition, with nothing remembered, from fakes that report
 * an active subscription.
 */
@SuppressLint("ViewModelConstructorInComposable")
@Composable
private fun SubscriptionScreenPreviewContent() {
    val application = Application()
    val model = IAPViewModel(
        app = application,
        subscriptionRepository = PrivilegeInfoCoordinatorFake.withActiveSubscription(),
        intentProvider = IntentProviderFake(),
        logManager = LogManagerFake(),
    )
    AppTheme {
        SubscriptionScreen(
            viewModel = model,
            onNavigateBack = {},
        )
    }
}

/**
 * The same as the active preview, except that the fake coordinator is locked, so the screen shows
 * the no-subscription case.
 */
@SuppressLint("ViewModelConstructorInComposable")
@Composable
private fun SubscriptionScreenPreviewContentNoSubscription() {
    val application = Application()
    val model = IAPViewModel(
        app = application,
        subscriptionRepository = PrivilegeInfoCoordinatorFake.locked(),
        intentProvider = IntentProviderFake(),
        logManager = LogManagerFake(),
    )
    AppTheme {
        SubscriptionScreen(
            viewModel = model,
            onNavigateBack = {},
        )
    }
}

/**
 * The dark and light previews share the same active-subscription content and differ only in
 * uiMode.
 */
@Preview(
    name = "Subscription Screen - Dark",
    showBackground = true,
    showSystemUi = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Composable
fun SubscriptionScreenPreviewDark() {
    SubscriptionScreenPreviewContent()
}

@Preview(
    name = "Subscription Screen - Light",
    showBackground = true,
    showSystemUi = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
)
@Composable
fun SubscriptionScreenPreviewLight() {
    SubscriptionScreenPreviewContent()
}

@Preview(
    name = "Subscription Screen - No Subscription",
    showBackground = true,
    showSystemUi = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
)
@Composable
fun SubscriptionScreenPreviewNoSubscription() {
    SubscriptionScreenPreviewContentNoSubscription()
}

/**
 * Test tags for [SubscriptionScreen] composables.
 */
const val SUBSCRIPTION_SCREEN_TITLE = "SubscriptionScreen_title"
const val SUBSCRIPTION_SCREEN_PRICE = "SubscriptionScreen_price"
const val SUBSCRIPTION_SCREEN_DESCRIPTION = "SubscriptionScreen_description"
const val SUBSCRIPTION_SCREEN_STAR_ICON = "SubscriptionScreen_crown_icon"
const val SUBSCRIPTION_SCREEN_FEATURES = "SubscriptionScreen_features"

// Status card:
const val SUBSCRIPTION_SCREEN_STATUS = "SubscriptionScreen_status"
/**
 * Tags for the status card rows showing who unlocked the subscription and when it expires.
 */
const val SUBSCRIPTION_SCREEN_UNLOCKED_BY = "SubscriptionScreen_unlocked_by"
const val SUBSCRIPTION_SCREEN_EXPIRATION = "SubscriptionScreen_expiration"

// Method picker:
const val SUBSCRIPTION_SCREEN_METHOD_PICKER = "SubscriptionScreen_method_picker"
/**
 * Tags for the two choices in the method picker.
 */
const val SUBSCRIPTION_SCREEN_METHOD_CARD = "SubscriptionScreen_method_card"
const val SUBSCRIPTION_SCREEN_METHOD_CREDIT = "SubscriptionScreen_method_credit"

// Result dialog:
const val SUBSCRIPTION_SCREEN_RESULT_DIALOG_TITLE = "SubscriptionScreen_result_dialog_title"
/**
 * Tags for the result dialog's title, message and OK button.
 */
const val SUBSCRIPTION_SCREEN_RESULT_DIALOG_MESSAGE = "SubscriptionScreen_result_dialog_message"
const val SUBSCRIPTION_SCREEN_RESULT_DIALOG_OK = "SubscriptionScreen_result_dialog_ok"
