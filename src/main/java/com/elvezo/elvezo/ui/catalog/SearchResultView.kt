/*
 * Renders search results from a view model as a lazily built, tagged list, and supplies light and
 * dark previews backed by fake repositories. SearchResultView collects two state flows from the
 * view model, so a new result list or unlock type recomposes the list. Each coin row gets the
 * current unlock type and passes taps to the caller's handler. Both previews share one content
 * function, which builds the view model from fakes and initializes the image loader before drawing
 * inside the app theme.
 */
package com.elvezo.elvezo.ui.catalog

import android.annotation.SuppressLint
import android.app.Application
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elvezo.elvezo.data.core.Coin
import com.elvezo.elvezo.model.catalog.CatalogRepositoryFake
import com.elvezo.elvezo.model.cointest.CoinTestRepositoryFake
import com.elvezo.elvezo.model.common.LogManagerFake
import com.elvezo.elvezo.model.iap.PrivilegeInfoCoordinatorFake
import com.elvezo.elvezo.network.common.CoilImageLoader
import com.elvezo.elvezo.ui.theme.AppTheme
import com.elvezo.elvezo.viewmodel.catalog.SearchResultsViewModel

// test tag to get to this composable
const val SEARCH_RESULT_VIEW_TEST_TAG = "SearchResultView"

@Composable
fun SearchResultView(
    searchResultsViewModel: SearchResultsViewModel,
    onCoinClick: (Coin) -> Unit,
    modifier: Modifier = Modifier
)
{
    // Both values are read inside the list builder, so an update to either the results or the
    // unlock type recomposes the visible rows.
    val searchResult = searchResultsViewModel.searchResult.collectAsState()
    val unlockType = searchResultsViewModel.unlockType.collectAsState()

    LazyColumn(
        modifier = modifier.testTag(SEARCH_RESULT_VIEW_TEST_TAG),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // An empty result list draws no rows, and each row's click lambda captures its own coin so
        // the caller receives the tapped item.
        items(searchResult.value) { coin ->
            CoinListItem(coin, unlockType.value, { onCoinClick(coin) })
        }
    }
}

@SuppressLint("ViewModelConstructorInComposable")
@Composable
internal fun SearchResultViewPreviewContent()
{
    // A new view model is built on every recomposition of the preview, using a bare Application
    // and fakes, with privileges set to locked.
    val searchResultsViewModel = SearchResultsViewModel(Application(),
        CatalogRepositoryFake.createDefault(),
        CoinTestRepositoryFake(),
        PrivilegeInfoCoordinatorFake.locked(),
        LogManagerFake()
    )
    // The image loader gets the preview's context before the rows are composed.
    CoilImageLoader.initialize(LocalContext.current)
    AppTheme {
        SearchResultView(
            searchResultsViewModel,
            onCoinClick = { },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        )
    }
}

/**
 * Both previews draw the same content, and only the night mode differs.
 */
@Preview(name = "Dark mode", showBackground = true, showSystemUi = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun SearchResultViewPreviewDarkMode()
{
    SearchResultViewPreviewContent()
}

@Preview(name = "Light mode", showBackground = true, showSystemUi = true, uiMode = UI_MODE_NIGHT_NO)
@Composable
fun SearchResultViewPreviewLightMode()
{
    SearchResultViewPreviewContent()
}
