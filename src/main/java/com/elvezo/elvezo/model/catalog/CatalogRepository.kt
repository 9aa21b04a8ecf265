/*
 * Exposes catalog state as StateFlows: coins wrapped in CatalogQueryResult, the current filter and
 * a nullable region list. Beside these sit suspend operations for searching, loading a coin or its
 * link, and preparing regions.
 */
package com.elvezo.elvezo.model.catalog

import com.elvezo.elvezo.data.core.Coin
import com.elvezo.elvezo.data.core.Region
import com.elvezo.elvezo.exception.CatalogException
import com.elvezo.elvezo.viewmodel.catalog.CatalogQueryResult
import kotlinx.coroutines.flow.StateFlow

interface CatalogRepository{
    /**
     * Unlike loadCoinById, which signals a missing coin with null, this blocking lookup declares
     * CoinNotFound.
     */
    @Throws(CatalogException.CoinNotFound::class)
    fun getCoinById(coinId: Int): Coin

    fun isSameFilter(filter: CatalogFilter): Boolean

    val coins: StateFlow<CatalogQueryResult<List<Coin>>>

    val filters: StateFlow<CatalogFilter>

    val regions: StateFlow<List<Region>?>

    suspend fun searchCoins(filter: CatalogFilter, localName: String)

    suspend fun loadCoinById(coinId: Int): Coin?

    suspend fun getExternalLinkByCoinId(coinId: Int): String?

    suspend fun prepareRegions(regionLocals: String)
}
