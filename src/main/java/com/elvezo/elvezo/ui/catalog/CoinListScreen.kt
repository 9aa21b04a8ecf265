/*
 * Draws the coin catalog screen and wires three view models into it. The filter view model's
 * loading flag blurs the content and lays a progress bar over it. Coin clicks in the search
 * results go to the catalog view model, whose flags decide whether a confirmation dialog appears.
 * Navigation runs one way: the catalog view model emits events on a flow, and the screen turns
 * each coin-test event into a call of the host's callback. The previews build the same screen from
 * fake repositories, and one of them selects a sample coin before composing.
 */
package com.elvezo.elvezo.ui.catalog

import android.annotation.SuppressLint
import android.app.Application
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elvezo.elvezo.R
import com.elvezo.elvezo.model.catalog.CatalogRepositoryFake
import com.elvezo.elvezo.model.cointest.FeedbackRepositoryFake
import com.elvezo.elvezo.model.common.LogManagerFake
import com.elvezo.elvezo.model.iap.PrivilegeInfoCoordinatorFake
import com.elvezo.elvezo.ui.common.BackgroundView
import com.elvezo.elvezo.ui.common.ProgressBarView
import com.elvezo.elvezo.ui.theme.AppTheme
import com.elvezo.elvezo.viewmodel.catalog.CatalogNavigationEvent
import com.elvezo.elvezo.viewmodel.catalog.CatalogViewModel
import com.elvezo.elvezo.viewmodel.catalog.FilterViewModel
import com.elvezo.elvezo.viewmodel.catalog.SearchResultsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applied to the root Box so UI tests can find this screen; the tag strings below all share its
 * prefix.
 */
const val COIN_LIST_SCREEN_TAG = "CoinListScreen"
const val KEYWORD_INPUT_TEST_TAG = "CoinListScreen_keyword_input"
const val YEAR_INPUT_TEST_TAG = "CoinListScreen_year_input"
const val COIN_TYPE_SPINNER_TEST_TAG = "CoinListScreen_coin_type_spinner"
const val COIN_PROPERTY_SPINNER_TEST_TAG = "CoinListScreen_coin_property_spinner"
const val REGION_SPINNER_TEST_TAG = "CoinListScreen_region_spinner"
const val SEARCH_BUTTON_TEST_TAG = "CoinListScreen_search_button"

@Composable
fun CoinListScreen(
    catalogViewModel: CatalogViewModel,
    filterViewModel: FilterViewModel,
    searchResultsViewModel: SearchResultsViewModel,
    onNavigateToCoinTestScreen: () -> Unit
) {

    // One flag drives two things further down: the blur on the content Column and whether
    // ProgressBarView is drawn.
    val isLoading by filterViewModel.isLoading.collectAsState()

    // Handle navigation events from CatalogViewModel
    LaunchedEffect(catalogViewModel) {
        // Switching to Dispatchers.Main makes the host callback run on the main dispatcher
        // whatever context the effect starts in; the effect is keyed on catalogViewModel, so
        // passing a different instance cancels this collection and starts a new one.
        withContext(Dispatchers.Main) {
            // collect suspends for as long as the flow keeps emitting, so events are handled one
            // at a time in emission order until the effect leaves composition.
            catalogViewModel.navigationEvents.collect { event ->
                when (event) {
                    is CatalogNavigationEvent.NavigateToCoinTest -> {
                        // The screen does no navigation itself; the host decides what the callback
                        // does.
                        onNavigateToCoinTestScreen()
                    }
                }
            }
        }
    }

    // Box stacks its children in call order, so the background is at the bottom, then the content,
    // then the progress bar and finally the modal on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .testTag(COIN_LIST_SCREEN_TAG),
        contentAlignment = Alignment.TopStart
    ) {
        // Comes first so it sits behind the Column.
        BackgroundView()

        // Modifier.then adds the 2.dp blur only while isLoading is true and an empty Modifier
        // otherwise. Blur has a visible effect only on Android 12 and newer.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .then(if (isLoading) Modifier.blur(2.dp) else Modifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A centred bold title that fills the width, with 16.dp below it.
            Text(
                text = stringResource(R.string.catalog_name),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )

            FilterView(filterViewModel)

            Spacer(modifier = Modifier.height(16.dp))

            // Clicks are forwarded to catalogViewModel.handleCoinSelection, which ties the results
            // list to the modal state read below. fillMaxSize lets the list take the height left
            // under the filters and spacer.
            SearchResultView(
                searchResultsViewModel = searchResultsViewModel,
                onCoinClick = { coin -> catalogViewModel.handleCoinSelection(coin) },
                modifier = Modifier.fillMaxSize()
            )
        }

        // Show ProgressBarView on top if loading
        if (isLoading) {
            // Drawn after the Column so it appears above the blurred content; the Column stays
            // composed underneath.
            ProgressBarView()
        }

        // Coin confirmation modal
        val showModal by catalogViewModel.showConfirmationModal.collectAsState()
        // Each of these three StateFlows is collected separately, so a change to any one of them
        // recomposes this part of the Box.
        val selectedCoin by catalogViewModel.selectedCoin.collectAsState()
        val dontShowAgain by catalogViewModel.dontShowAgain.collectAsState()

        // The modal needs both a true showModal and a non-null selectedCoin. If showModal is true
        // while no coin is selected, nothing is drawn.
        if (showModal) {
            // The dialog keeps no state of its own: the checkbox value, confirm and dismiss all go
            // straight back to catalogViewModel.
            selectedCoin?.let { coin ->
                CoinConfirmationModal(
                    coin = coin,
                    dontShowAgain = dontShowAgain,
                    onDontShowAgainChange = { catalogViewModel.updateDontShowAgain(it) },
                    onConfirm = { catalogViewModel.onConfirmationConfirm() },
                    onDismiss = { catalogViewModel.onConfirmationCancel() }
                )
            }
        }
    }
}


/**************************************
 * Preview
 **************************************/

@SuppressLint("ViewModelConstructorInComposable")
@Composable
fun CoinListScreenPreviewContent() {
    // 1. Create the fake feedback repository
    val fakeFeedbackRepo = FeedbackRepositoryFake()

    // 2. Instantiate the CatalogViewModel directly with an empty Application
    val catalogViewModel = CatalogViewModel(
        app = Application(),
        feedbackRepository = fakeFeedbackRepo,
        coinTestRepository = com.elvezo.elvezo.model.cointest.CoinTestRepositoryFake()
    )

    // 3. Instantiate the FilterViewModel with the default fake catalog repository
    val filterViewModel = FilterViewModel(
        Application(),
        CatalogRepositoryFake.createDefault(),
        subscriptionRepository = PrivilegeInfoCoordinatorFake.locked(),
        logManager = LogManagerFake()
    )

    // 4. Create SearchResultsViewModel with another default fake catalog repository
    val searchResultsViewModel = SearchResultsViewModel(
        Application(),
        CatalogRepositoryFake.createDefault(),
        coinTestRepository = com.elvezo.elvezo.model.cointest.CoinTestRepositoryFake(),
        subscriptionRepository = PrivilegeInfoCoordinatorFake.locked(),
        logManager = LogManagerFake()
    )

    // The view models above come from plain constructor calls without remember, so each
    // recomposition of this function builds new ones; @SuppressLint silences the lint check for
    // that.
    AppTheme {
        // A no-op callback, so navigation events emitted in a preview do nothing.
        CoinListScreen(
            catalogViewModel = catalogViewModel,
            filterViewModel = filterViewModel,
            searchResultsViewModel = searchResultsViewModel,
            onNavigateToCoinTestScreen = {}
        )
    }

}

/**
 * Fixed at 360 by 800 dp, while the dark variant below shows the system UI frame instead.
 */
@Preview(
    name = "Light mode",
    showBackground = true,
    uiMode = UI_MODE_NIGHT_NO,
    widthDp = 360,
    heightDp = 800
)
@Composable
fun CoinListScreenPreviewLightMode() {
    // Both light and dark previews share one content function, so only uiMode and framing differ.
    CoinListScreenPreviewContent()
}

@Preview(
    name = "Dark mode",
    showBackground = true,
    uiMode = UI_MODE_NIGHT_YES,
    showSystemUi = true
)
@Composable
fun CoinListScreenPreviewDarkMode() {
    CoinListScreenPreviewContent()
}

/**************************************
 * Preview - With Confirmation Modal
 **************************************/

@SuppressLint("ViewModelConstructorInComposable")
@Composable
fun CoinListScreenWithModalPreviewContent() {
    // These values exist only to give the modal a coin to display.
    val sampleCoin = com.elvezo.elvezo.data.core.Coin(
        id = 1,
        name = "American Gold Eagle",
        nickname = "American Gold Eagle",
        type = com.elvezo.elvezo.data.core.CoinType.GOLD,
        weight = 91.67f,
        diameter = 33.93f,
        fineness = 32.7f
    )

    val fakeFeedbackRepo = FeedbackRepositoryFake()
    fakeFeedbackRepo.skipConfirmationModal(false) // Ensure modal will show

    // The same fake repository that had skipConfirmationModal(false) set on it is passed here, so
    // the view model starts from that setting.
    val catalogViewModel = CatalogViewModel(
        app = Application(),
        feedbackRepository = fakeFeedbackRepo,
        coinTestRepository = com.elvezo.elvezo.model.cointest.CoinTestRepositoryFake()
    )

    // Trigger the modal to show by selecting a coin
    catalogViewModel.handleCoinSelection(sampleCoin)

    // Built the same way as in CoinListScreenPreviewContent, with a locked privilege coordinator
    // and a fake log manager.
    val filterViewModel = FilterViewModel(
        Application(),
        CatalogRepositoryFake.createDefault(),
        subscriptionRepository = PrivilegeInfoCoordinatorFake.locked(),
        logManager = LogManagerFake()
    )

    // Same setup as in the plain preview, so only the catalog view model differs between the two
    // preview groups.
    val searchResultsViewModel = SearchResultsViewModel(
        Application(),
        CatalogRepositoryFake.createDefault(),
        coinTestRepository = com.elvezo.elvezo.model.cointest.CoinTestRepositoryFake(),
        subscriptionRepository = PrivilegeInfoCoordinatorFake.locked(),
        logManager = LogManagerFake()
    )

    AppTheme {
        CoinListScreen(
            catalogViewModel = catalogViewModel,
            filterViewModel = filterViewModel,
            searchResultsViewModel = searchResultsViewModel,
            onNavigateToCoinTestScreen = {}
        )
    }
}

/**
 * Matches the plain light preview's size, so the two light previews can be compared side by side.
 */
@Preview(
    name = "With Confirmation Modal - Light",
    showBackground = true,
    uiMode = UI_MODE_NIGHT_NO,
    widthDp = 360,
    heightDp = 800
)
@Composable
fun CoinListScreenWithModalPreviewLight() {
    CoinListScreenWithModalPreviewContent()
}

/**
 * No size or system UI is given here, so the preview tool's default frame is used.
 */
@Preview(
    name = "With Confirmation Modal - Dark",
    showBackground = true,
    uiMode = UI_MODE_NIGHT_YES
)
@Composable
fun CoinListScreenWithModalPreviewDark() {
    CoinListScreenWithModalPreviewContent()
}
