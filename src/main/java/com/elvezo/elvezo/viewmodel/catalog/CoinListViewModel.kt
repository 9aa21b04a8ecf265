/*
 * Backs a coin catalogue search screen: it holds the filter fields as LiveData, turns them into a
 * CatalogFilter, asks CatalogRepository to search, and maps each query result into
 * CoinDisplayModel items plus a status message and a search-button state. Saved filters collected
 * by observeCatalogFilters are written back into the fields, and that triggers a search. Searching
 * does nothing until regionList has a value, so loadRegions must run first. The unlock state from
 * PrivilegeInfoConsolidator decides each coin's legend and, when it changes, rebuilds the current
 * results.
 */
package com.elvezo.elvezo.viewmodel.catalog

import android.app.Application
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.elvezo.elvezo.R
import com.elvezo.elvezo.data.core.Coin
import com.elvezo.elvezo.data.core.CoinType
import com.elvezo.elvezo.model.catalog.CatalogFilter
import com.elvezo.elvezo.model.catalog.CatalogRepository
import com.elvezo.elvezo.model.cointest.CoinTestRepository
import com.elvezo.elvezo.model.common.LogManager
import com.elvezo.elvezo.model.iap.PrivilegeInfoConsolidator
import com.elvezo.elvezo.model.iap.UnlockDBType
import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.ui.common.TextFeeling
import com.elvezo.elvezo.ui.common.UIText
import com.elvezo.elvezo.ui.common.UITextWithFeeling
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.viewmodel.common.ProgressBarViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt-injected ViewModel; ProgressBarViewModel supplies executeLongOperation, coroutineTracker,
 * logManager and _statusProperties2, which every status message here goes through.
 */
@HiltViewModel
class CoinListViewModel
@Inject constructor(
    app : Application,
    @Named("default_prefs") private val sharedPreferences: SharedPreferences,
    private val catalogFilterRepository: CatalogRepository,
    private val coinTestRepository: CoinTestRepository,
    private val subscriptionRepository : PrivilegeInfoConsolidator,
    logManager: LogManager
) : ProgressBarViewModel(app, logManager) {
    private val LOGTAG = "CoinListViewModel"
    // getYearString shows both -1 and a null year as "*".
    val kALL_YEAR_SELECTED = -1
    // createCatalogFilter keeps a typed year only if it is strictly greater than this, so "1700"
    // and "*" both become a null year.
    val kYEAR_MIN = 1700
    /** Indicates whether the user is able to see the complete database **/
    val unlockAllCoins = subscriptionRepository.unlockCoinState.asLiveData(viewModelScope.coroutineContext)

    // Sent to CatalogFilter as its subDB value.
    private val _coinProperty = MutableLiveData<Int>()
    val coinProperty: LiveData<Int> get() = _coinProperty

    private val _coinType = MutableLiveData<Int>()
    val coinType: LiveData<Int> get() = _coinType

    // Kept as the typed text and exposed writable, so code outside can set it directly; it is
    // parsed only when a filter is built.
    private val _year = MutableLiveData<String>()
    val year: MutableLiveData<String> get() = _year

    // Holds a position in regionList, not a region id; position 0 stands for region id 0.
    private val _region = MutableLiveData<Int>()
    val region: LiveData<Int> get() = _region

    private val _keyword = MutableLiveData<String>()
    val keyword: MutableLiveData<String> get() = _keyword

    // Set true after a successful or unchanged search and false after a Failure or Error result.
    private val _searchButtonEnabled = MutableLiveData<Boolean>()
    val searchButtonEnabled: MutableLiveData<Boolean> get() = _searchButtonEnabled

    val regionList = catalogFilterRepository.regions.asLiveData()

    /** Contains display model of search result which view can read **/
    val searchResult = MediatorLiveData<List<CoinDisplayModel>>().apply {
        // Every result from the repository's coins flow is converted. The second source reads the
        // current coins value again so that legends follow a new unlock state without a new
        // search. postValue is used throughout, so conversion may run off the main thread.
        addSource(catalogFilterRepository.coins.asLiveData()) { postValue(convertQueryResult(it!!)) }
        // Reload the coin list when the unlock state changes
        addSource(unlockAllCoins) { postValue(convertQueryResult(catalogFilterRepository.coins.value)) }
    }

    // Becomes true only after a saved filter has been applied by updateFilterLiveData.
    private val _filterLoaded = MutableLiveData(false)
    val filterLoaded: LiveData<Boolean> get() = _filterLoaded

    private val resources: Resources
        get() = getApplication<Application>().resources

    // Maps each of the three result kinds to a list and, as a side effect, posts the status text
    // and the button state. Any exception posts the database error, is logged and reported, and
    // gives an empty list.
    private fun convertQueryResult(result: CatalogQueryResult<out List<Coin>>): List<CoinDisplayModel> {
        try {
            return when(result){
                is CatalogQueryResult.Success -> {
                    _searchButtonEnabled.postValue(true)
                    val coinList = result.coinList

                    // An empty match still yields a one-element list built from a default Coin,
                    // together with the "no item" status.
                    if (coinList.isEmpty()) {
                        _statusProperties2.postValue(UITextWithFeeling(UIText.ResText(R.string.noitem), TextFeeling.NORMAL))
                        return listOf(toDisplayModel(Coin()))
                    }

                    // For example, 12 coins give the itemdisplayed text formatted with 12 and a
                    // HAPPY feeling.
                    val msg = resources.getString(R.string.itemdisplayed, coinList.size)
                    _statusProperties2.postValue(UITextWithFeeling(UIText.StringText(msg), TextFeeling.HAPPY))

                    coinList.map { toDisplayModel(it) }
                }
                is CatalogQueryResult.Failure -> {
                    // A Failure carries the match count shown in the "too many items" text; the
                    // button is disabled and a placeholder is returned instead of coins.
                    _searchButtonEnabled.postValue(false)
                    val msg = resources.getString(R.string.toomanyitems, result.count)
                    _statusProperties2.postValue(UITextWithFeeling(UIText.StringText(msg), TextFeeling.WTF))
                    listOf(toDisplayModel(Coin()))
                }
                is CatalogQueryResult.Error -> {
                    _searchButtonEnabled.postValue(false)
                    _statusProperties2.postValue(UITextWithFeeling(UIText.ResText(R.string.dberror), TextFeeling.WTF))
                    listOf()
                }
            }
        }
        catch (e: Exception) {
            _statusProperties2.postValue(UITextWithFeeling( UIText.ResText(R.string.dberror), TextFeeling.WTF))
            CustomLogger.e(LOGTAG, e.stackTraceToString())
            logManager.sendErrorLog(ErrorReport(ErrorReport.SEVERITY_LEVEL.HIGH.toString(), LOGTAG + ".convertQueryResult.1", "Error to convert coin list result", e.stackTraceToString()))
            return listOf()
        }
    }

    private fun createCatalogFilter(): CatalogFilter {
        // Examples: "1999" gives 1999, "*" gives null (not a number), and "1650" gives null (not
        // above kYEAR_MIN).
        val year = _year.value?.toIntOrNull()?.takeIf { it > kYEAR_MIN }
        // Index 0 maps straight to id 0; any other index looks up that entry's id in regionList,
        // and gives 0 if the list is not loaded.
        val regionID = _region.value?.let { regionIndex ->
            if (regionIndex == 0) 0 else regionList.value?.get(regionIndex)?.id ?: 0
        } ?: 0
        // Fields that were never set fall back to type 0, an empty keyword and subDB 0.
        return CatalogFilter(
            CoinType.fromInt(_coinType.value ?: 0),
            year,
            regionID,
            _keyword.value ?: "",
            _coinProperty.value ?: 0
        )
    }

    // The first legend is exactly one of free, subscription-unlocked, credit-unlocked or locked,
    // chosen in that order of checks. Three-star and verified legends may follow, so a coin gets
    // one to three legends.
    private fun getLegends(coin: Coin): List<CoinLegend> {
        val res = mutableListOf<CoinLegend>()
        if (coin.isFree) res.add(CoinLegend(R.drawable.free_coin, R.string.free_coin_lgd))
        else if (unlockAllCoins.value == UnlockDBType.kUNLOCK_BY_SUBSCRIPTION) {
            res.add(CoinLegend(R.drawable.authorization, R.string.subscribed_and_unlocked))
        }
        else if (unlockAllCoins.value == UnlockDBType.kUNLOCK_BY_CREDIT)
            res.add(CoinLegend(R.drawable.credits, R.string.credit_and_unlocked))
        else res.add(CoinLegend(R.drawable.locker128, R.string.subscription_needed))
        if (coin.possible3Star()) res.add(CoinLegend(R.drawable.three_star, R.string.three_star_availaible_lgd))
        if (coin.isVerified) res.add(CoinLegend(R.drawable.ic_check_24, R.string.parameters_verified))
        return res
    }

    // Inverse of the id lookup in createCatalogFilter: an id not in the list (indexOfFirst gives
    // -1) or a null list both give position 0.
    private fun getRegionIndex(regionID: Int): Int {
        val index = regionList.value?.indexOfFirst { it.id == regionID } ?: 0
        val res = if (index >= 0) index else 0
        return res
    }

    private fun getYearString(year: Int?): String {
        return when (year) {
            null, kALL_YEAR_SELECTED -> "*"
            else -> year.toString()
        }
    }

    private fun searchCoins(forceReload: Boolean) {
        CustomLogger.d(LOGTAG, "[searchCoins] Called, with forceReload = $forceReload")

        // Without regions the region position cannot be turned into an id, so the call ends here.
        regionList.value ?: run {
            CustomLogger.i(LOGTAG, "[searchCoins] Database not ready yet")
            return
        }

        val currentFilter = createCatalogFilter()
        val localization = resources.getString(R.string.coin_name_localization)

        // Perform search
        // 1. forced searching, do it
        // 2. If forceReload is false, perform search only if filter has been changed
        // 3. If filter not change and number of result found is 0 or 1, do search
        if (forceReload || !catalogFilterRepository.isSameFilter(currentFilter) || searchResult.value == null || searchResult.value!!.size <= 1){
            // Results are not taken from this call; the view reads them from searchResult, which
            // observes the repository's coins.
            executeLongOperation(
                operation = { catalogFilterRepository.searchCoins(currentFilter, localization) },
                onError = { _statusProperties2.postValue(UITextWithFeeling(UIText.ResText(R.string.dberror), TextFeeling.WTF))},
                LOGTAG = LOGTAG,
                actionName = "searchCoins",
                severity = ErrorReport.SEVERITY_LEVEL.HIGH
            )
        }
        else{
            // The existing results are kept, and the button is enabled again so another search can
            // be asked for.
            CustomLogger.d(LOGTAG, "[searchCoins] Filter not changed, do nothing")
            _searchButtonEnabled.postValue(true)
        }

        // Trigger a restore purchase request in background. It can update unlockAllCoins,
        // and runs even when the filter has not changed.
        executeLongOperation(
            { subscriptionRepository.silentRestorePurchases() },
            showProgressBar = false,
            LOGTAG = LOGTAG,
            actionName = "silentRestorePurchases",
            severity = ErrorReport.SEVERITY_LEVEL.LOW
        )
    }

    // Id -1 marks the custom coin, whose texts come from string resources instead of the coin's
    // own fields; selectCoin uses the same id.
    private fun toDisplayModel(coin: Coin): CoinDisplayModel{
        if (coin.id == -1) {
            return CoinDisplayModel(
                coin.id,
                coin.type,
                resources.getString(R.string.textCustom),
                resources.getString(R.string.describeCustom),
                resources.getString(R.string.detailCustom),
                coin.isFree,
                coin.obverseUrl,
                coin.reverseUrl,
                getLegends(coin)
            )
        }
        else
            return CoinDisplayModel(
                coin.id,
                coin.type,
                coin.displayName,
                coin.displayYear,
                coin.displayDetail,
                coin.isFree,
                coin.obverseUrl,
                coin.reverseUrl,
                getLegends(coin)
            )
    }

    // Writes the fields with setValue, so it must run on the main thread; observeCatalogFilters
    // launches on Dispatchers.Main for this. If regionList is not loaded, the region position
    // falls back to 0 and the search call returns early.
    private fun updateFilterLiveData(filter: CatalogFilter){
        _coinType.value = filter.coinType.id
        _coinProperty.value = filter.subDB
        _year.value = getYearString(filter.year)
        _region.value = getRegionIndex(filter.regionID)
        _keyword.value = filter.keyword
        instantListUpdate()
        _filterLoaded.postValue(true)
    }

    // Searches even when the filter is unchanged.
    fun forceSearchCoins() = searchCoins(true)

    // Searches only when the filter changed or the last result had at most one item.
    fun instantListUpdate() = searchCoins(false)

    // Fills the repository's regions, which feed regionList; searches stay inactive until this
    // succeeds.
    fun loadRegions(){
        val localization = resources.getString(R.string.region_name_localization)
        executeLongOperation(
            { catalogFilterRepository.prepareRegions(localization) },
            onError = { _statusProperties2.postValue(UITextWithFeeling(UIText.ResText(R.string.dberror), TextFeeling.WTF))},
            LOGTAG = LOGTAG,
            actionName = "loadRegions",
            severity = ErrorReport.SEVERITY_LEVEL.HIGH
        )
    }

    // coroutineTracker is incremented before the launch and decremented in finally, so the count
    // stays balanced on completion, cancellation or error. A null filter from the flow is skipped.
    fun observeCatalogFilters(){
        coroutineTracker.increment()
        viewModelScope.launch(Dispatchers.Main) {
            try {
                catalogFilterRepository.getFilters().collect { optionalFilter ->
                    CustomLogger.d(LOGTAG, "[observeCatalogFilters] optionalFilter = $optionalFilter")
                    optionalFilter?.let { updateFilterLiveData(it) }
                }
            } catch (e: CancellationException) {
                // Cancellation is only logged.
                CustomLogger.d(LOGTAG, "[startTimer] Job was cancelled: ${e.message}")
            }
            catch (e: Exception) {
                logManager.sendErrorLog(ErrorReport(ErrorReport.SEVERITY_LEVEL.MEDIUM.toString(), "$LOGTAG.bindFilters", "Error in bindFilters", e.stackTraceToString()))
                CustomLogger.e(LOGTAG, "[bindFilters]" + e.stackTraceToString())
            } finally {
                coroutineTracker.decrement()
            }
        }
    }

    // Stores the chosen coin in CoinTestRepository; -1 stores a fresh default Coin. It returns
    // false, after reporting the error, when the lookup throws.
    fun selectCoin(coinId: Int): Boolean{
        try {
            if (coinId == -1)
                coinTestRepository.coin = Coin()
            else
                coinTestRepository.coin = catalogFilterRepository.getCoinById(coinId)
            return true
        }
        catch (e: Exception) {
            logManager.sendErrorLog(ErrorReport(ErrorReport.SEVERITY_LEVEL.HIGH.toString(), "$LOGTAG.selectCoin.1", "Error in selecting coin", e.stackTraceToString()))
            CustomLogger.e(LOGTAG, e.stackTraceToString())
            return false
        }
    }

    // Each setter writes the field synchronously and then runs the change-only search.
    fun setCoinProperty(coinProperty: Int) {
        _coinProperty.value = coinProperty
        instantListUpdate()
    }

    fun setCoinType(coinType: Int) {
        _coinType.value = coinType
        instantListUpdate()
    }

    // Takes a position in regionList, not a region id.
    fun setRegion(region: Int) {
        _region.value = region
        instantListUpdate()
    }
}
