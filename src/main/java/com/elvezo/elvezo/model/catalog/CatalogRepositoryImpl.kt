/*
 * Serves the coin catalog to the UI through three state flows: the region list, the latest search
 * result and the current filter. searchCoins persists the filter to shared preferences as JSON and
 * publishes it, counts the matches, then publishes an empty Success, a Failure carrying the count
 * when it exceeds the display cap, or the mapped coin list. getCoinById reads only the last
 * published result, so it depends on an earlier searchCoins. prepareRegions loads regions at most
 * once per locale string.
 */
package com.elvezo.elvezo.model.catalog

import android.content.SharedPreferences
import com.elvezo.elvezo.data.core.Coin
import com.elvezo.elvezo.data.core.CoinType
import com.elvezo.elvezo.data.core.Region
import com.elvezo.elvezo.data.room.CoinDao
import com.elvezo.elvezo.data.room.ExternalLinkProvider
import com.elvezo.elvezo.exception.CatalogException
import com.elvezo.elvezo.ui.catalog.SubDBType
import com.elvezo.elvezo.util.Continent
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.util.TimeUtil
import com.elvezo.elvezo.viewmodel.catalog.CatalogQueryResult
import com.google.gson.Gson
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class CatalogRepositoryImpl @Inject constructor(
  private val coinDao: CoinDao,
  @Named("default_prefs") private val sharedPreferences: SharedPreferences
) : CatalogRepository {
  private val LOGTAG = "CatalogRepositoryImpl"

  private val kCATALOG_FILTER_KEY = "LastCatalogFilter"

  companion object {
    /**
     * Cap on loaded rows; for example 201 matches publish Failure(201) and no coin rows are
     * fetched.
     */
    val kMAX_ITEM_TO_DISPLAY = 200
  }

  /**
   * Holds the locale string whose regions were last loaded, so prepareRegions can skip repeating
   * the query for the same string.
   */
  private var _currentLocal = ""
  private val _regions = MutableStateFlow<List<Region>?>(null)
  override val regions: StateFlow<List<Region>?> = _regions.asStateFlow()

  private val _searchResultStateFlow = MutableStateFlow<CatalogQueryResult<List<Coin>>>(
    CatalogQueryResult.Success(emptyList())
  )
  override val coins: StateFlow<CatalogQueryResult<List<Coin>>> = _searchResultStateFlow.asStateFlow()

  /**
   * Starts from the time-zone default; init then swaps in the persisted filter when one exists.
   */
  private val _catalogFilterStateFlow = MutableStateFlow(getDefaultFilter())
  override val filters: StateFlow<CatalogFilter> = _catalogFilterStateFlow.asStateFlow()

  init {
    val savedFilter = getLastFilter()
    CustomLogger.d(LOGTAG, "[init] savedFilter = $savedFilter")
    _catalogFilterStateFlow.value = savedFilter ?: getDefaultFilter()
  }

  @Throws(CatalogException.CoinNotFound::class)
  override fun getCoinById(coinId: Int): Coin {
    // Looks only in the currently published result; a Failure, or a list without this id, throws
    // CoinNotFound without touching the database (loadCoinById is the database path).
    coins.value.let {
      if (it is CatalogQueryResult.Success) {
        return it.coinList.firstOrNull { coin ->
          coin.id == coinId
        } ?: throw CatalogException.CoinNotFound(coinId)
      }
    }
    throw CatalogException.CoinNotFound(coinId)
  }

  override suspend fun getExternalLinkByCoinId(coinId: Int): String? {
    val el = coinDao.queryExternalLinkItemById(coinId)
    return el?.let {
      getExternalLink(it)
    }
  }

  /**
   * Same row-to-Coin mapping as getCoins except externalLink stays null; a missing fineness
   * becomes -1.0f and a missing nickname falls back to the face value name.
   */
  override suspend fun loadCoinById(coinId: Int): Coin? {
    val coin = coinDao.getCoinById(coinId)
    return coin?.let {
      Coin(
        id = it.ID,
        method = it.method,
        popular = it.isPopular == 1,
        cost = it.cost,
        nickname = it.nickname ?: it.faceValueName,
        name = it.englishName ?: "",
        type = CoinType.fromInt(it.metal),
        fineness = it.fineness ?: -1.0f,
        weight = it.weight,
        diameter = it.diameter,
        faceValue = it.faceValue,
        unit = it.currencyName ?: "",
        startMint = it.startMint,
        endMint = it.endMint,
        obverseUrl = it.imgObverse ?: "",
        reverseUrl = it.imgReverse ?: "",
        externalLink = null
      )
    }
  }

  override suspend fun prepareRegions(regionLocals: String) {
    // _currentLocal is assigned only after the query returns, so if allRegions throws, the next
    // call retries.
    if (this._currentLocal != regionLocals) {
      _regions.value = coinDao.allRegions(regionLocals)
      _currentLocal = regionLocals
    }
  }

  override fun isSameFilter(filter: CatalogFilter): Boolean {
    // Compares against the copy stored in preferences rather than the state flow; saveLastFilter
    // writes both, so they agree after any search.
    return filter == getLastFilter()
  }

  private suspend fun countCoins(filter: CatalogFilter, localName: String): Int {
    val start = System.currentTimeMillis()
    val coinCount = coinDao.countCoins(filter)
    val end = System.currentTimeMillis()
    CustomLogger.d(LOGTAG, "Operation took ${end - start} milliseconds")
    return coinCount
  }

  private suspend fun getCoins(filter: CatalogFilter, localName: String): List<Coin> {
    val start = System.currentTimeMillis()
    val coinList = coinDao.searchCoinsWithExternalLink(filter)
    val end = System.currentTimeMillis()
    CustomLogger.d(LOGTAG, "Operation took ${end - start} milliseconds")
    return coinList.map { link ->
      link.coin.run {
        Coin(
          id = ID,
          method = method,
          popular = isPopular == 1,
          cost = cost,
          nickname = nickname ?: faceValueName,
          name = englishName ?: "",
          type = CoinType.fromInt(metal),
          fineness = fineness ?: -1.0f,
          weight = weight,
          diameter = diameter,
          faceValue = faceValue,
          unit = currencyName ?: "",
          startMint = startMint,
          endMint = endMint,
          obverseUrl = imgObverse ?: "",
          reverseUrl = imgReverse ?: "",
          externalLink = getExternalLink(link)
        )
      }
    }
  }

  override suspend fun searchCoins(
    filter: CatalogFilter, localName: String
  ) {
    CustomLogger.d(LOGTAG, "[searchCoins] called with filter = $filter")
    // Saved before counting, so even a search that ends in Failure becomes the remembered and
    // published filter.
    saveLastFilter(filter)
    // Counting first decides the outcome cheaply: 0 gives an empty Success, more than 200 gives
    // Failure(count), and only 1 to 200 triggers the full row query.
    val count = countCoins(filter, localName)
    CustomLogger.d(LOGTAG, "Found $count coins in searchCoins.")
    if (count == 0) {
      _searchResultStateFlow.value = CatalogQueryResult.Success(emptyList())
    } else if (count > kMAX_ITEM_TO_DISPLAY) {
      _searchResultStateFlow.value = CatalogQueryResult.Failure(count)
    } else {
      _searchResultStateFlow.value =
        CatalogQueryResult.Success(getCoins(filter, localName))
    }
  }

  private fun getExternalLink(externalLinkProvider: ExternalLinkProvider): String? {
    // Priority is numista, then chngc, then otherLink; the first two are relative paths joined to
    // their site's host, otherLink is used as is, and null results when all three are null or
    // empty.
    return if (!externalLinkProvider.numistaLink.isNullOrEmpty()) {
      ("https://en.numista.com" + externalLinkProvider.numistaLink)
    } else if (!externalLinkProvider.chngcLink.isNullOrEmpty()) {
      ("http://www.chngc.net" + externalLinkProvider.chngcLink)
    } else if (!externalLinkProvider.otherLink.isNullOrEmpty()) {
      (externalLinkProvider.otherLink)
    } else null
  }

  private fun getDefaultFilter(): CatalogFilter {
    val tz = TimeZone.getDefault()
    val continent = TimeUtil.classifyTimeZone(tz.id)
    // Maps the device time zone's continent to a starting region id; any unclassified continent
    // falls back to 200, the same as America.
    val regionId = when (continent) {
      Continent.EUROPE -> 100
      Continent.AMERICA -> 200
      Continent.AUSTRALIA -> 300
      Continent.ASIA -> 400
      Continent.AFRICA -> 500
      else -> 200
    }
    CustomLogger.d(LOGTAG, "[getDefaultFilter] regionID = $regionId")
    return CatalogFilter(regionId, SubDBType.FREE.id)
  }

  private fun getLastFilter(): CatalogFilter? {
    val jsonString = sharedPreferences.getString(kCATALOG_FILTER_KEY, null)
    // A fresh Gson instance parses each call; a stored string that is not valid JSON makes
    // fromJson throw, which during init would abort construction.
    return if (jsonString != null) Gson().fromJson(
      jsonString,
      CatalogFilter::class.java
    ) else null
  }

  private fun saveLastFilter(filter: CatalogFilter) {
    // Publishes the filter first; apply then persists it asynchronously, so the stored copy can
    // lag briefly behind the flow.
    _catalogFilterStateFlow.value = filter
    val editor = sharedPreferences.edit()
    val jsonString = Gson().toJson(filter)
    editor.putString(kCATALOG_FILTER_KEY, jsonString)
    editor.apply()
  }
}
