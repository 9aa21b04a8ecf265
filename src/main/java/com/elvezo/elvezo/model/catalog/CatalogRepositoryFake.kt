/*
 * Serves fixed in-memory catalog data behind CatalogRepository for previews and tests. Four sample
 * coins and seven regions seed private MutableStateFlows, which the public properties expose
 * read-only. searchCoins and prepareRegions reassign the same seed lists. Companion factories
 * build a fresh instance and overwrite its coins flow to preset failure, empty or type-filtered
 * results, taking fakeCoins from that same instance.
 */
package com.elvezo.elvezo.model.catalog

import com.elvezo.elvezo.data.core.Coin
import com.elvezo.elvezo.data.core.CoinType
import com.elvezo.elvezo.data.core.Region
import com.elvezo.elvezo.ui.catalog.SubDBType
import com.elvezo.elvezo.viewmodel.catalog.CatalogQueryResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A fake implementation of the CatalogRepository for previews and testing.
 * Contains hardcoded example data and mimics the behavior of the real repository.
 */
class CatalogRepositoryFake : CatalogRepository {

    // Fake data for previews
    val fakeCoins = listOf(
        Coin(
            id = 1,
            cost = 0,
            name = "American Eagle",
            nickname = "American Gold Eagle 1 oz",
            type = CoinType.GOLD,
            fineness = 91.67f,
            weight = 31.1f,
            diameter = 32.7f,
            unit = "USD",
            startMint = 1986,
            endMint = 2024,
            obverseUrl = "https://example.com/eagle_obverse.jpg",
            reverseUrl = "https://example.com/eagle_reverse.jpg"
        ),
        Coin(
            id = 2,
            cost = 100,
            name = "Maple Leaf",
            nickname = "Canadian Gold Maple Leaf 1 oz",
            type = CoinType.GOLD,
            fineness = 99.99f,
            weight = 31.1f,
            diameter = 30.0f,
            unit = "CAD",
            startMint = 1979,
            endMint = 2024,
            obverseUrl = "https://example.com/maple_obverse.jpg",
            reverseUrl = "https://example.com/maple_reverse.jpg"
        ),
        Coin(
            id = 3,
            cost = 0,
            name = "Silver Eagle",
            nickname = "American Silver Eagle 1 oz",
            type = CoinType.SILVER,
            fineness = 99.9f,
            weight = 31.1f,
            diameter = 40.6f,
            unit = "USD",
            startMint = 1986,
            endMint = 2024,
            obverseUrl = "https://example.com/silver_eagle_obverse.jpg",
            reverseUrl = "https://example.com/silver_eagle_reverse.jpg"
        ),
        Coin(
            id = 4,
            cost = 100,
            name = "Krugerrand",
            nickname = "South African Krugerrand 1 oz",
            type = CoinType.GOLD,
            fineness = 91.67f,
            weight = 33.9f,
            diameter = 32.8f,
            unit = "ZAR",
            startMint = 1967,
            endMint = 2024,
            obverseUrl = "https://example.com/krugerrand_obverse.jpg",
            reverseUrl = "https://example.com/krugerrand_reverse.jpg"
        )
    )

    /**
     * The first entry, id 0, is labelled as covering all regions; fakeDefaultFilter below picks id
     * 200 from this list.
     */
    private val fakeRegions = listOf(
        Region(0, "All Regions"),
        Region(100, "Europe"),
        Region(200, "North America"),
        Region(300, "Australia & Oceania"),
        Region(400, "Asia"),
        Region(500, "Africa"),
        Region(600, "South America")
    )

    /**
     * CatalogFilter() starts from Region.defaultAll(), but this default preselects region 200.
     * Year uses the -1 all-years value.
     */
    private val fakeDefaultFilter = CatalogFilter(
        coinTypeID = CoinType.ALL.id,
        year = CatalogFilter.kALL_YEAR_SELECTED,
        regionID = 200, // North America
        keyword = "",
        subDBID = SubDBType.FREE.id
    )

    /**
     * Starts as Success over all four coins, so a plain instance shows a populated list; companion
     * factories overwrite this value after construction.
     */
    private val _coinsStateFlow = MutableStateFlow<CatalogQueryResult<List<Coin>>>(
        CatalogQueryResult.Success(fakeCoins)
    )

    private val _regionsStateFlow = MutableStateFlow(fakeRegions)
    /**
     * Only set here, so filters keeps emitting fakeDefaultFilter for the life of the instance.
     */
    private val _filtersStateFlow = MutableStateFlow(fakeDefaultFilter)

    /**
     * Compared by isSameFilter; starts as fakeDefaultFilter.
     */
    private var lastFilter: CatalogFilter? = fakeDefaultFilter

    /**
     * Linear search over the four sample coins: getCoinById(2) returns the second entry, while
     * getCoinById(5) throws RuntimeException.
     */
    override fun getCoinById(coinId: Int): Coin {
        return fakeCoins.find { it.id == coinId }
            ?: throw RuntimeException("Coin with id $coinId not found in fake data")
    }

    /**
     * Uses data-class equality across all five fields, so a filter differing from the last one
     * only in keyword compares unequal.
     */
    override fun isSameFilter(filter: CatalogFilter): Boolean {
        // For preview purposes, compare against the last filter
        return filter == lastFilter
    }

    /**
     * asStateFlow gives a read-only view; only this class and its companion write to
     * _coinsStateFlow.
     */
    override val coins: StateFlow<CatalogQueryResult<List<Coin>>>
        get() = _coinsStateFlow.asStateFlow()

    override val filters: StateFlow<CatalogFilter>
        get() = _filtersStateFlow.asStateFlow()

    /**
     * Narrows the interface's nullable List<Region>? to a non-null list, which Kotlin allows for a
     * read-only property override.
     */
    override val regions: StateFlow<List<Region>>
        get() = _regionsStateFlow.asStateFlow()

    /**
     * Replaces coins with Success of the whole fakeCoins list for any filter and localName. This
     * also undoes a factory's failure, empty or filtered preset.
     */
    override suspend fun searchCoins(filter: CatalogFilter, localName: String) {
        // For preview, just return all fake coins
        _coinsStateFlow.value = CatalogQueryResult.Success(fakeCoins)
    }

    /**
     * Same lookup as getCoinById, but an unknown id returns null instead of throwing.
     */
    override suspend fun loadCoinById(coinId: Int): Coin? {
        return fakeCoins.find { it.id == coinId }
    }

    /**
     * Ids 1 to 4 map to fixed link strings, one per sample coin; any other id, including 0 or
     * negatives, yields null.
     */
    override suspend fun getExternalLinkByCoinId(coinId: Int): String? {
        return when (coinId) {
            1 -> "https://en.numista.com/catalogue/pieces1234.html"
            2 -> "https://en.numista.com/catalogue/pieces5678.html"
            3 -> "https://en.numista.com/catalogue/pieces9012.html"
            4 -> "https://en.numista.com/catalogue/pieces3456.html"
            else -> null
        }
    }

    /**
     * Ignores regionLocals and reassigns an equal list. StateFlow skips values equal to the
     * current one, so collectors see no new emission.
     */
    override suspend fun prepareRegions(regionLocals: String) {
        // For preview, just return fake regions
        _regionsStateFlow.value = fakeRegions
    }

    companion object {
        /**
         * Creates a default instance of the fake repository
         */
        fun createDefault(): CatalogRepositoryFake {
            // Returns an instance in its initial state: all four coins as Success and the
            // region-200 default filter.
            return CatalogRepositoryFake()
        }

        /**
         * Creates a fake repository with failure state
         */
        fun createWithFailure(count: Int = 500): CatalogRepositoryFake {
            // A fresh instance keeps the preset from touching other fakes; companion code may
            // reach the private flow directly.
            val fake = CatalogRepositoryFake()
            // count is passed as the Failure payload, 500 by default.
            fake._coinsStateFlow.value = CatalogQueryResult.Failure(count)
            return fake
        }

        /**
         * Creates a fake repository with empty success state
         */
        fun createEmpty(): CatalogRepositoryFake {
            val fake = CatalogRepositoryFake()
            // Success with an empty list, distinct from Failure: the query succeeds yet holds no
            // coins.
            fake._coinsStateFlow.value = CatalogQueryResult.Success(listOf())
            return fake
        }

        /**
         * Creates a fake repository with gold coins only
         */
        fun createGoldCoinsOnly(): CatalogRepositoryFake {
            val fake = CatalogRepositoryFake()
            // Three sample coins are GOLD (ids 1, 2 and 4), so this keeps three entries in their
            // original order.
            val goldCoins = fake.fakeCoins.filter { it.type == CoinType.GOLD }
            fake._coinsStateFlow.value = CatalogQueryResult.Success(goldCoins)
            return fake
        }

        /**
         * Creates a fake repository with silver coins only
         */
        fun createSilverCoinsOnly(): CatalogRepositoryFake {
            val fake = CatalogRepositoryFake()
            // Only id 3 is SILVER, leaving a single-coin list.
            val silverCoins = fake.fakeCoins.filter { it.type == CoinType.SILVER }
            fake._coinsStateFlow.value = CatalogQueryResult.Success(silverCoins)
            return fake
        }

        /**
         * Creates a fake repository with free coins only
         */
        fun createFreeCoinsOnly(): CatalogRepositoryFake {
            val fake = CatalogRepositoryFake()
            // Filters on Coin.isFree, whose rule is defined in Coin; the sample costs across ids 1
            // to 4 are 0, 100, 0 and 100.
            val freeCoins = fake.fakeCoins.filter { it.isFree }
            fake._coinsStateFlow.value = CatalogQueryResult.Success(freeCoins)
            return fake
        }
    }
}
