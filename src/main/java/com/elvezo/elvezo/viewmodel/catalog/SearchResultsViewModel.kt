/*
 * Exposes the coin list for the search results screen and stores the user's chosen coin for the
 * coin test. The unlock state and the repository's coins each become StateFlows started eagerly in
 * viewModelScope, so they collect from creation. Until the sources emit, unlockType holds KLOCKED,
 * and the coin flow holds null, which is shown as an empty list. searchResult combines the two
 * flows and maps each query result through convertQueryResult, whose error path also writes the
 * inherited status message. selectCoin works apart from these flows: it reads a coin by id from
 * the catalog repository and passes it to CoinTestRepository.
 */
package com.elvezo.elvezo.viewmodel.catalog

import android.app.Application
import android.content.res.Resources

import androidx.lifecycle.viewModelScope

import com.elvezo.elvezo.R
import com.elvezo.elvezo.data.core.Coin
import com.elvezo.elvezo.data.core.getCoinLegends
import com.elvezo.elvezo.model.catalog.CatalogRepository
import com.elvezo.elvezo.model.cointest.CoinTestRepository
import com.elvezo.elvezo.model.common.LogManager
import com.elvezo.elvezo.model.iap.PrivilegeInfoCoordinator
import com.elvezo.elvezo.model.iap.UnlockDBType
import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.ui.common.TextFeeling
import com.elvezo.elvezo.ui.common.UIText
import com.elvezo.elvezo.ui.common.UITextWithFeeling
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.viewmodel.common.ProgressBarViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class SearchResultsViewModel @Inject constructor(
    app: Application,
    private val catalogFilterRepository: CatalogRepository,
    private val coinTestRepository: CoinTestRepository,
    subscriptionRepository: PrivilegeInfoCoordinator,
    logManager: LogManager
) : ProgressBarViewModel(app, logManager) {

    /**
     * Prefix for error-report locations such as "CoinListViewModel.selectCoin.1"; it differs from
     * the class name, so search logs by this value.
     */
    private val LOGTAG = "CoinListViewModel"

    // IAP Unlock Status
    val unlockType: StateFlow<UnlockDBType> =
        subscriptionRepository.unlockCoinState
            .stateIn(viewModelScope, SharingStarted.Eagerly, UnlockDBType.KLOCKED)

    // Coin list from the catalog query, re-emitted whenever the unlock status changes
    val searchResult: StateFlow<List<Coin>> = combine(
        catalogFilterRepository.coins.stateIn(viewModelScope, SharingStarted.Eagerly, null),
        unlockType
    ) { result, _ ->
        if (result != null) convertQueryResult(result)
        else emptyList()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())


    /**
     * Maps a query result to the list shown; the unlock value combined in searchResult only
     * triggers recomputation and is not read here.
     */
    private fun convertQueryResult(result: CatalogQueryResult<List<Coin>>): List<Coin> {
        try {
            when (result) {
                is CatalogQueryResult.Success -> {
                    // An empty successful search yields one default Coin() instead of an empty
                    // list, so the list has a single entry to show; Failure does the same, while
                    // Error gives an empty list.
                    return if (result.coinList.isEmpty()) {
                        listOf(Coin())
                    } else
                        result.coinList
                }

                is CatalogQueryResult.Error -> {
                    return emptyList()
                }

                is CatalogQueryResult.Failure -> {
                    return listOf(Coin())
                }
            }
        } catch (e: Exception) {
            // If mapping throws, the shared status message shows the database error, the trace is
            // logged locally and sent as a high-severity report, and an empty list is returned.
            _statusProperties2.value = UITextWithFeeling(
                UIText.ResText(R.string.dberror),
                TextFeeling.WTF
            )

            CustomLogger.e(LOGTAG, e.stackTraceToString())
            logManager.sendErrorLog(
                ErrorReport(
                    ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                    "$LOGTAG.convertQueryResult.1",
                    "Error to convert coin list result",
                    e.stackTraceToString()
                )
            )
            return listOf()
        }
    }

    private fun getLegends(coin: Coin): List<CoinLegend> {
        return getCoinLegends(coin, coin.id == -1, unlockType.value, true)
    }

    private val resources: Resources get() = getApplication<Application>().resources

    private fun toDisplayModel(coin: Coin): CoinDisplayModel =
        if (coin.id == -1) {
            // Special case for "custom" coin
            CoinDisplayModel(
                id = coin.id,
                type = coin.type,
                displayName = resources.getString(R.string.textCustom),
                displayYear = resources.getString(R.string.describeCustom),
                displayDetail = resources.getString(R.string.detailCustom),
                isFree = coin.isFree,
                obverseUrl = coin.obverseUrl,
                reverseUrl = coin.reverseUrl,
                legend = getLegends(coin)
            )
        } else {
            CoinDisplayModel(
                id = coin.id,
                type = coin.type,
                displayName = coin.displayName,
                displayYear = coin.displayYear,
                displayDetail = coin.displayDetail,
                isFree = coin.isFree,
                obverseUrl = coin.obverseUrl,
                reverseUrl = coin.reverseUrl,
                legend = getLegends(coin)
            )
        }

    /**
     * Puts the chosen coin into the coin test repository and returns true, or returns false after
     * logging if the lookup or the store throws.
     */
    fun selectCoin(coinId: Int): Boolean {
        try {
            coinTestRepository.setCoin(
                if (coinId == -1) {
                    // An id of -1 gets a fresh default Coin() instead of a catalog lookup.
                    Coin()
                } else {
                    val coin = catalogFilterRepository.getCoinById(coinId)
                    coin
                }
            )
            return true
        } catch (e: Exception) {
            logManager.sendErrorLog(
                ErrorReport(
                    ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                    "$LOGTAG.selectCoin.1",
                    "Error in selecting coin",
                    e.stackTraceToString()
                )
            )
            CustomLogger.e(LOGTAG, e.stackTraceToString())
            return false
        }
    }
}
