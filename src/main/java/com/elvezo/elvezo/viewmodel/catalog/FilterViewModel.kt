/*
 * Keeps the catalog filter choices (sub-database, coin type, region, year, keyword) in state flows
 * and runs a coin search whenever they change. Three coroutines start at construction. One waits
 * for regions, then copies each filter the repository emits into the flows and sets filterLoaded.
 * Another waits for a non-empty databaseLocal and filterLoaded, then debounces input changes into
 * searchCoins. The third turns each search result from the repository into status text and a
 * stored count that searchCoins uses to skip repeated searches. Every state flow is folded into
 * one FilterUiState for the view.
 */
package com.elvezo.elvezo.viewmodel.catalog

import android.app.Application
import androidx.compose.runtime.Immutable
import androidx.lifecycle.viewModelScope
import com.elvezo.elvezo.R
import com.elvezo.elvezo.data.core.Coin
import com.elvezo.elvezo.data.core.CoinType
import com.elvezo.elvezo.data.core.Region
import com.elvezo.elvezo.model.catalog.CatalogFilter
import com.elvezo.elvezo.model.catalog.CatalogRepository
import com.elvezo.elvezo.model.common.LogManager
import com.elvezo.elvezo.model.iap.PrivilegeInfoCoordinator
import com.elvezo.elvezo.model.iap.UnlockDBType
import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.ui.catalog.SubDBType
import com.elvezo.elvezo.ui.common.TextFeeling
import com.elvezo.elvezo.ui.common.UIText
import com.elvezo.elvezo.ui.common.UITextWithFeeling
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.util.sanitizeUserInputForFTSv2
import com.elvezo.elvezo.viewmodel.common.ProgressBarViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Status text (statusProperties2), isLoading, executeLongOperation and coroutineTracker are
 * inherited from ProgressBarViewModel; this class writes _statusProperties2 for every search
 * outcome.
 */
@HiltViewModel
class FilterViewModel @Inject constructor(
    app: Application,
    private val catalogFilterRepository: CatalogRepository,
    private val subscriptionRepository: PrivilegeInfoCoordinator,
    logManager: LogManager
) : ProgressBarViewModel(app, logManager) {

    /**
     * Used both as the log tag and as the prefix of every ErrorReport source string sent from
     * here.
     */
    internal val LOGTAG = "CoinListViewModel"

    // Handle unlock status event flow
    val unlockAllCoins = subscriptionRepository.unlockCoinState
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = UnlockDBType.KLOCKED
        )

    // Filter state
    private val _subDBID = MutableStateFlow(SubDBType.FREE.id)
    val subDBID = _subDBID.asStateFlow()
    private val _coinTypeID = MutableStateFlow(CoinType.ALL.id)
    val coinTypeID = _coinTypeID.asStateFlow()
    private val _regionID = MutableStateFlow(Region.defaultAll().id)
    val regionID = _regionID.asStateFlow()
    /**
     * Stays empty until setDatabaseLocal stores another value; observeInputChanges does not start
     * collecting input before then.
     */
    private val _databaseLocal = MutableStateFlow("")
    val databaseLocal = _databaseLocal.asStateFlow()
    /**
     * Holds -1 whenever setYear gets empty, non-numeric or pre-1700 text.
     */
    private val _year = MutableStateFlow(-1)
    val year = _year.asStateFlow()
    private val _keyword = MutableStateFlow("")
    val keyword = _keyword.asStateFlow()

    /**
     * Written only by processSearchResult and read only by searchCoins, where a value above 1 lets
     * an unchanged, non-forced filter skip the search.
     */
    private var numberOfCoinsFound = 0

    /**
     * Null until the repository's regions flow emits; searchCoins and observeCatalogFilters both
     * treat null as "not ready".
     */
    val regionList = catalogFilterRepository.regions.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /**
     * Set to true only in updateFilterStateFlow and never reset, so the wait in
     * observeInputChanges is released once.
     */
    private val _filterLoaded = MutableStateFlow(false)
    val filterLoaded = _filterLoaded.asStateFlow()

    // Separated state

    /**
     * Filter parameters that affect query results
     */
    data class FilterParams(
        val subDBID: Int,
        val coinTypeID: Int,
        val regionID: Int,
        val year: Int,
        val keyword: String
    )

    /**
     * Filter metadata that don't affect queries
     */
    data class FilterMetadata(
        val databaseLocal: String,
        val regionList: List<Region>?,
        val filterLoaded: Boolean
    )

    /**
     * Expose state for the view
     */
    data class AppState(
        val unlockAllCoins: UnlockDBType,
        val statusProperties: UITextWithFeeling,
        val isLoading: Boolean
    )

    /**
     * Filter state
     */
    @Immutable
    data class FilterUiState(
        val unlockAllCoins: UnlockDBType,
        val subDBID: Int,
        val coinTypeID: Int,
        val regionID: Int,
        val databaseLocal: String,
        val year: Int,
        val keyword: String,
        val regionList: List<Region>?,
        val filterLoaded: Boolean,
        val statusProperties: UITextWithFeeling,
        val isLoading: Boolean
    ) {
        companion object {
            /**
             * Repeats the initial values of the individual flows and is uiState's value before the
             * combined flows first emit.
             */
            val Empty = FilterUiState(
                unlockAllCoins = UnlockDBType.KLOCKED,
                subDBID = SubDBType.FREE.id,
                coinTypeID = CoinType.ALL.id,
                regionID = Region.defaultAll().id,
                databaseLocal = "",
                year = -1,
                keyword = "",
                regionList = null,
                filterLoaded = false,
                statusProperties = UITextWithFeeling(UIText.StringText(""), TextFeeling.NORMAL),
                isLoading = false
            )
        }
    }

    /**
     * combine's typed overloads take at most five flows, so the eleven UI fields are grouped into
     * three intermediate flows. Each starts Eagerly, so it updates even while nothing collects
     * uiState.
     */
    private val filterParamsState = combine(
        subDBID,
        coinTypeID,
        regionID,
        year,
        keyword
    ) { subDBID, coinTypeID, regionID, year, keyword ->
        FilterParams(subDBID, coinTypeID, regionID, year, keyword)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = FilterParams(
            subDBID = SubDBType.FREE.id,
            coinTypeID = CoinType.ALL.id,
            regionID = Region.defaultAll().id,
            year = -1,
            keyword = ""
        )
    )

    /**
     * Groups the values that describe readiness and locale rather than the query itself; none of
     * them is part of CatalogFilter.
     */
    private val filterMetadataState = combine(
        databaseLocal,
        regionList,
        filterLoaded,
    ) { databaseLocal, regionList, filterLoaded ->
        FilterMetadata(
            databaseLocal = databaseLocal,
            regionList = regionList,
            filterLoaded = filterLoaded
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = FilterMetadata(
            databaseLocal = "",
            regionList = null,
            filterLoaded = false
        )
    )

    /**
     * Combine unlock status, status text and loading flag
     */
    private val appState = combine(
        unlockAllCoins,
        statusProperties2,
        isLoading,
    ) { unlockAllCoins, statusProperties, isLoading ->
        AppState(
            unlockAllCoins = unlockAllCoins,
            statusProperties = statusProperties,
            isLoading = isLoading,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = AppState(
            unlockAllCoins = UnlockDBType.KLOCKED,
            statusProperties = UITextWithFeeling(UIText.StringText(""), TextFeeling.NORMAL),
            isLoading = false
        )
    )

    // Combined state
    val uiState = combine(
        filterParamsState,
        filterMetadataState,
        appState
    ) { params, metadata, appState ->
        FilterUiState(
            unlockAllCoins = appState.unlockAllCoins,
            subDBID = params.subDBID,
            coinTypeID = params.coinTypeID,
            regionID = params.regionID,
            databaseLocal = metadata.databaseLocal,
            year = params.year,
            keyword = params.keyword,
            regionList = metadata.regionList,
            filterLoaded = metadata.filterLoaded,
            statusProperties = appState.statusProperties,
            isLoading = appState.isLoading
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = FilterUiState.Empty
    )

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block sits
     * after every flow the observers read; moving it above them would start observers on
     * uninitialized properties.
     */
    init {
        setupDataBinding()
    }

    /**
     * Combine all filter parameters into one CatalogFilter object
     */
    private fun createFilter(): CatalogFilter {
        // Only the copy sent to the repository is sanitized; the keyword flow keeps the raw text
        // the user typed.
        return CatalogFilter(
            coinTypeID = coinTypeID.value,
            year = year.value,
            regionID = regionID.value,
            keyword = sanitizeUserInputForFTSv2(keyword.value),
            subDBID = subDBID.value
        )
    }

    /**
     * Load available regions from database
     */
    private fun loadRegions(regionNameLocales: String) {
        // Failures surface as the dberror status text with WTF feeling and are reported at HIGH
        // severity.
        executeLongOperation(
            operation = { catalogFilterRepository.prepareRegions(regionNameLocales) },
            onError = { _ ->
                _statusProperties2.value =
                    UITextWithFeeling(UIText.ResText(R.string.dberror), TextFeeling.WTF)
            },
            logTag = LOGTAG,
            operationName = "loadRegions",
            severityLevel = ErrorReport.SEVERITY_LEVEL.HIGH
        )
    }

    /**
     * Dynamically observe catalog filters when they are ready
     */
    private fun observeCatalogFilters() {
        // Paired with the decrement in finally, so the tracker drops back whether collection ends,
        // is cancelled or throws.
        coroutineTracker.increment()

        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Wait for the region list to be loaded
                regionList.filter { it != null }.first()
                // Filters are applied only once regionList is non-null; null emissions from the
                // repository are skipped.
                catalogFilterRepository.filters.collect { newFilter ->
                    newFilter?.let {
                        CustomLogger.d(LOGTAG, "[observeCatalogFilters] $it")
                        updateFilterStateFlow(it)
                    }
                }
            } catch (e: CancellationException) {
                // kotlinx cancellation on the JVM uses this java.util.concurrent type, so
                // cancellation is logged at debug level and never sent as an error report.
                CustomLogger.d(LOGTAG, "[observeCatalogFilters] Job was cancelled: ${e.message}")
            } catch (e: Exception) {
                logManager.sendErrorLog(
                    ErrorReport(
                        severityLevel = ErrorReport.SEVERITY_LEVEL.MEDIUM.toString(),
                        source = "$LOGTAG.observeCatalogFilters",
                        title = "Error in observeCatalogFilters",
                        detail = e.stackTraceToString()
                    )
                )
                CustomLogger.e(LOGTAG, "[observeCatalogFilters]${e.stackTraceToString()}")
            } finally {
                coroutineTracker.decrement()
            }
        }
    }

    /**
     * Track input changes to determine if search is needed
     * Auto debounce input
     */
    private fun observeInputChanges() {
        coroutineTracker.increment()

        // Both waits must pass before any automatic search: databaseLocal must be non-empty and a
        // repository filter must have been applied.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Wait for database to be ready
                databaseLocal.filter { it != "" }.first()
                filterLoaded.filter { it }.first()
                // The five values are packed into a list so distinctUntilChanged compares them by
                // equality. Example: region A→B→A within 200 ms passes all three changes, debounce
                // emits only the last, and searchCoins then reads A through createFilter; the
                // collected list itself is ignored.
                combine(regionID, coinTypeID, subDBID, year, keyword)
                { region, coinType, subDB, yearValue, keywordValue ->
                    listOf<Any>(region, coinType, subDB, yearValue, keywordValue)
                }
                    .distinctUntilChanged()
                    .debounce(200)
                    .collect { _ ->
                        searchCoins(false, "")
                    }
            } catch (e: CancellationException) {
                CustomLogger.d(LOGTAG, "[observeInputChanges] Job was cancelled: ${e.message}")
            } catch (e: Exception) {
                logManager.sendErrorLog(
                    ErrorReport(
                        severityLevel = ErrorReport.SEVERITY_LEVEL.MEDIUM.toString(),
                        source = "$LOGTAG.observeInputChanges",
                        title = "Error in observeInputChanges",
                        detail = e.stackTraceToString()
                    )
                )
                CustomLogger.e(LOGTAG, "[observeInputChanges]${e.stackTraceToString()}")
            } finally {
                coroutineTracker.decrement()
            }
        }
    }

    /**
     * Observe search results from repository
     */
    private fun observeSearchResult() {
        coroutineTracker.increment()
        // Starts without any readiness wait; null results are skipped.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                catalogFilterRepository.coins.collect { result ->
                    result?.let { processSearchResult(it) }
                }
            } catch (e: CancellationException) {
                CustomLogger.d(LOGTAG, "[observeSearchResults] Job was cancelled: ${e.message}")
            } catch (e: Exception) {
                logManager.sendErrorLog(
                    ErrorReport(
                        severityLevel = ErrorReport.SEVERITY_LEVEL.MEDIUM.toString(),
                        source = "$LOGTAG.observeSearchResults",
                        title = "Error in observeSearchResults",
                        detail = e.stackTraceToString()
                    )
                )
                CustomLogger.e(LOGTAG, "[observeSearchResults]${e.stackTraceToString()}")
            } finally {
                coroutineTracker.decrement()
            }
        }
    }

    /**
     * Callback when database successfully returns a list of coins that satisfy filter
     */
    internal fun processSearchResult(result: CatalogQueryResult<List<Coin>>) {
        // Any exception while building the status falls through to the dberror text and a HIGH
        // error report.
        try {
            when (result) {
                is CatalogQueryResult.Success -> {
                    // Process valid coin list
                    val coinList = result.coinList
                    // An empty list shows the noitem text with NORMAL feeling.
                    if (coinList.isEmpty()) {
                        _statusProperties2.value =
                            UITextWithFeeling(UIText.ResText(R.string.noitem), TextFeeling.NORMAL)
                        numberOfCoinsFound = 1 // need to be greater than 1 to avoid researching coins
                    } else {
                        // Example: 37 coins gives numberOfCoinsFound = 37 and the itemdisplayed
                        // text with 37, so repeating the same filter without forceReload is
                        // skipped.
                        numberOfCoinsFound = coinList.size
                        _statusProperties2.value = UITextWithFeeling(
                            UIText.ResTextWithArgs(R.string.itemdisplayed, arrayOf(coinList.size)),
                            TextFeeling.HAPPY
                        )
                    }
                }

                is CatalogQueryResult.Failure -> {
                    // Search result is too large to display
                    numberOfCoinsFound = result.count
                    // Example: a count of 5000 is stored as-is, so an identical non-forced search
                    // is skipped as well.
                    _statusProperties2.value = UITextWithFeeling(
                        UIText.ResTextWithArgs(R.string.toomanyitems, arrayOf(result.count)),
                        TextFeeling.WTF
                    )
                }

                is CatalogQueryResult.Error -> {
                    // DB error, show generic message
                    numberOfCoinsFound = 0
                    // A count of 0 never passes the "> 1" test, so the same filter is searched
                    // again on the next call.
                    _statusProperties2.value =
                        UITextWithFeeling(UIText.ResText(R.string.dberror), TextFeeling.WTF)
                }
            }
        } catch (e: Exception) {
            _statusProperties2.value =
                UITextWithFeeling(UIText.ResText(R.string.dberror), TextFeeling.WTF)
            CustomLogger.e(LOGTAG, e.stackTraceToString())
            logManager.sendErrorLog(
                ErrorReport(
                    severityLevel = ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                    source = "$LOGTAG.convertQueryResult.1",
                    title = "Error to convert coin list result",
                    detail = e.stackTraceToString()
                )
            )
        }
    }

    /**
     * Search for coins in the database based on filter
     */
    internal fun searchCoins(forceReload: Boolean, coinNameLocals: String) {
        CustomLogger.d(LOGTAG, "[searchCoins] Called, with forceReload = $forceReload")

        // Final ways of not searching twice: (1) filter same? (2) if 0 or 1 coin found before
        if (regionList.value == null) {
            // Returns while regionList is null, even when forceReload is true.
            CustomLogger.i(LOGTAG, "[searchCoins] Database not ready yet")
            return
        }
        val newFilter = createFilter()
        if (!forceReload) {
            // Both parts must hold to skip: with an unchanged filter, a stored count of 37 returns
            // here, while 0 after an Error searches again. forceReload bypasses this check
            // entirely.
            if (catalogFilterRepository.isSameFilter(newFilter) && numberOfCoinsFound > 1) {
                CustomLogger.d(LOGTAG, "[searchCoins] Filter not changed, do nothing")
                return
            }
        }

        // Final condition, request to search
        executeLongOperation(
            operation = { catalogFilterRepository.searchCoins(newFilter, coinNameLocals) },
            onError = { _ ->
                _statusProperties2.value =
                    UITextWithFeeling(UIText.ResText(R.string.dberror), TextFeeling.WTF)
            },
            logTag = LOGTAG,
            operationName = "searchCoins",
            severityLevel = ErrorReport.SEVERITY_LEVEL.HIGH
        )

        // Also trigger a background restore for purchases. This operation does not need to be on critical path
        executeLongOperation(
            operation = { subscriptionRepository.silentRestorePurchases() },
            setLoading = false,
            logTag = LOGTAG,
            operationName = "silentRestorePurchases",
            severityLevel = ErrorReport.SEVERITY_LEVEL.LOW
        )
    }

    /**
     * Initialize all data collection processes
     */
    private fun setupDataBinding() {
        // All three observers launch at once and wait independently, so their call order does not
        // decide which condition is met first.
        observeCatalogFilters()
        observeInputChanges()
        observeSearchResult()
    }

    /**
     * Update all filter fields from a filter object
     */
    internal fun updateFilterStateFlow(filter: CatalogFilter) {
        // filterLoaded is set last, so when observeInputChanges resumes and combines, the fields
        // already hold the loaded filter and its first emission uses them.
        _coinTypeID.value = filter.coinTypeID
        _subDBID.value = filter.subDBID
        _year.value = filter.year
        _regionID.value = filter.regionID
        // Trailing spaces are removed, e.g. "euro  " becomes "euro"; leading spaces are kept.
        _keyword.value = filter.keyword.trimEnd()
        _filterLoaded.value = true
    }

    /**
     * Passes forceReload = true, which skips the same-filter and count check but not the
     * regionList null check.
     */
    fun forceSearchCoinsWithLocale(coinNameLocals: String) {
        searchCoins(true, coinNameLocals)
    }

    /**
     * loadRegions is called only from here; the observers above wait for regionList to become
     * non-null.
     */
    fun initializeWithLocale(regionNameLocales: String) {
        loadRegions(regionNameLocales)
    }

    ////////////////////////
    /// UI event
    ///////////////////////
    fun sanitizeKeywordForUI() {
        // The value is taken from the keyword at call time.
        val newString = sanitizeUserInputForFTSv2(keyword.value).trimEnd()
        CustomLogger.d(LOGTAG, "[sanitizeKeyword] synthesize keyword $newString")
        // The assignment happens after a 50 ms suspend, so a setKeyword call inside that window is
        // overwritten by this older, sanitized text.
        viewModelScope.launch {
            delay(50)
            _keyword.value = newString
        }
    }

    /**
     * Each setter below except setDatabaseLocal feeds the combine in observeInputChanges, so after
     * the readiness waits any change leads to a debounced search.
     */
    fun setCoinType(coinType: CoinType) {
        _coinTypeID.value = coinType.id
    }

    /**
     * Not part of the input combine: only its first non-empty value matters, by releasing the wait
     * in observeInputChanges.
     */
    fun setDatabaseLocal(locale: String) {
        _databaseLocal.value = locale
    }

    fun setKeyword(keyword: String) {
        _keyword.value = keyword
    }

    fun setRegion(region: Region) {
        _regionID.value = region.id
    }

    fun setSubDB(subDB: SubDBType) {
        _subDBID.value = subDB.id
    }

    fun setYear(yearStr: String) {
        // Examples: "1999" stores 1999, "1650" and "abc" both store -1.
        _year.value = yearStr.toIntOrNull()?.takeIf { it >= 1700 } ?: -1
    }

}
