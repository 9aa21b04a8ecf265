/*
 * Turns a CatalogFilter into SQL and runs it through Room for coin searches, counts and region
 * lists. searchCoins, searchCoinsWithExternalLink and countCoins all get their WHERE clause and
 * arguments from buildQueryCondition. Each splices that clause into a fixed SELECT that joins coin
 * to keyword_search by rowid and hands the text to a @RawQuery method, so a search and its count
 * filter the same rows.
 */
package com.elvezo.elvezo.data.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.elvezo.elvezo.data.core.Coin
import com.elvezo.elvezo.data.core.CoinType
import com.elvezo.elvezo.data.core.Region
import com.elvezo.elvezo.model.catalog.CatalogFilter
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.util.sanitizeUserInputForFTSv2
import com.elvezo.elvezo.util.sanitizeUserInputForSQL

@Dao
interface CoinDao  {

    /**
     * Runs finished SQL with bound arguments; the SELECT list built below must supply the columns
     * of the declared return type.
     */
    @RawQuery(observedEntities = [CoinEntity::class])
    suspend fun searchCoinsDynamic(query: SupportSQLiteQuery): List<CoinEntity>

    @RawQuery(observedEntities = [CoinEntity::class])
    suspend fun searchCoinsCountDynamic(query: SupportSQLiteQuery): Int

    @RawQuery(observedEntities = [RegionEntity::class])
    suspend fun allRegionsDynamic(query: SupportSQLiteQuery): List<Region>

    @RawQuery(observedEntities = [CoinEntity::class, ExternalLinkEntity::class])
    suspend fun searchCoinsWithExternalLinkDynamic(query: SupportSQLiteQuery): List<CoinWithExternalLink>

    @Query("SELECT * FROM coin WHERE id = :id")
    suspend fun getCoinById(id: Int): CoinEntity?

    @Query("SELECT * FROM external_link WHERE id = :id")
    suspend fun queryExternalLinkItemById(id: Int): ExternalLinkEntity?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAllCoinEntities(coins: List<CoinEntity>)

    /**
     * IGNORE drops an incoming row whose key clashes with an existing one and keeps the stored
     * row; these inserts are not suspend functions and block the caller.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAllKeywordSearchEntities(keywordSearchEntities: List<KeywordSearchEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertRegionEntities(regions: List<RegionEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAllExternalLinkEntities(externalLinks: List<ExternalLinkEntity>)


    /**
     * Only coins with a keyword_search row are returned, because of the inner join on rowid.
     */
    suspend fun searchCoins(filter: CatalogFilter): List<CoinEntity> {

        // WHERE clause
        val (queryConditions, queryArgs) = buildQueryCondition(filter)

        return searchCoinsImpl(queryConditions, queryArgs)

    }

    suspend fun searchCoinsImpl(
        whereClause: String,
        params: Array<Any>): List<CoinEntity> {

        val sqlQuery = """
                            SELECT coin.* FROM coin
                            JOIN keyword_search ON coin.id = keyword_search.rowid
                            $whereClause
                             ORDER BY cost, facevalue;
                        """.trimIndent()

        CustomLogger.d("CoinDao", "searchCoins: $sqlQuery")

        return searchCoinsDynamic(SimpleSQLiteQuery(sqlQuery, params))

    }

    suspend fun searchCoinsWithExternalLink(filter: CatalogFilter): List<CoinWithExternalLink> {

        // WHERE clause
        val (queryConditions, queryArgs) = buildQueryCondition(filter)

        return searchCoinsWithExternalLinkImpl(queryConditions, queryArgs)

    }

    suspend fun searchCoinsWithExternalLinkImpl(
        whereClause: String,
        params: Array<Any>): List<CoinWithExternalLink> {

        // LEFT JOIN keeps coins without an external_link row, leaving the three link columns null.
        val sqlQuery = """
                            SELECT coin.*, external_link.numista_link, external_link.chngc_link, external_link.other_link 
                            FROM coin
                            JOIN keyword_search ON coin.id = keyword_search.rowid
                            LEFT JOIN external_link ON coin.id = external_link.id
                            $whereClause
                             ORDER BY coin.cost, coin.facevalue;
                        """.trimIndent()

        CustomLogger.d("CoinDao", "searchCoinsWithExternalLink: $sqlQuery")

        return searchCoinsWithExternalLinkDynamic(SimpleSQLiteQuery(sqlQuery, params))

    }

    suspend fun countCoins(filter: CatalogFilter): Int {

        // WHERE clause
        val (queryConditions, queryArgs) = buildQueryCondition(filter)

        // No ORDER BY, since only the row count matters.
        val sqlQuery = """
                            SELECT COUNT(*) FROM coin
                            JOIN keyword_search ON coin.id = keyword_search.rowid
                            $queryConditions
                        """.trimIndent()

        CustomLogger.d("CoinDao", "countCoins: $sqlQuery")

        return searchCoinsCountDynamic(SimpleSQLiteQuery(sqlQuery, queryArgs))

    }

    /**
     * Conditions are later joined with AND, and their values are appended to args in the same
     * order; the two must stay aligned because ? placeholders bind by position.
     */
    private fun buildQueryCondition(filter: CatalogFilter): Pair<String, Array<Any>> {

            val conditions = mutableListOf<String>()
            val args = mutableListOf<Any>()

            // -1 disables the year filter; otherwise year 1990 matches a coin minted 1985 to 1995,
            // and the year is added once per placeholder.
            if (filter.year != -1) {
                conditions.add("(coin.startMint <= ? AND coin.endMint >= ?)")
                args.add(filter.year)
                args.add(filter.year)

            }

            if (filter.coinTypeID != CoinType.ALL.id) {
                conditions.add("coin.metal = ?")
                args.add(filter.coinTypeID)
            }

            when (filter.regionID){
                0 -> {
                    // ALL
                }
                else -> {
                    // A multiple of 100 selects a group: 300 binds 3 and matches every region_id
                    // whose quotient by 100 is 3, while 305 matches only that id.
                    if (filter.regionID % 100 == 0){
                        conditions.add("coin.region_id/100 = ?")
                        args.add(filter.regionID / 100)
                    }
                    else{
                        conditions.add("coin.region_id = ?")
                        args.add(filter.regionID)
                    }
                }
            }

            // 1 keeps popular coins, 2 keeps coins whose method is at least Coin.kVERIFIED, and 3
            // keeps zero-cost coins; other values add nothing.
            when (filter.subDBID){
                1 -> {
                    conditions.add("coin.popular = 1")
                }
                2 -> {
                    conditions.add("coin.method >= ?")
                    args.add(Coin.kVERIFIED)
                }
                3 -> {
                    conditions.add("coin.cost = 0")
                }
                else -> {
                    // ALL
                }
            }

            val sanitizedInput = sanitizeUserInputForFTSv2(filter.keyword)

            // An FTS MATCH on the FTS-sanitized text is ORed with a LIKE substring test on
            // chinese_name that uses the SQL-sanitized keyword; an empty or bare * result skips
            // both.
            if (sanitizedInput.isNotEmpty() && sanitizedInput != "*") {
            // Use FTS MATCH for keyword search
                conditions.add("(coin.id IN (SELECT rowid FROM keyword_search WHERE keyword_search MATCH ?) OR coin.chinese_name LIKE ?)")
                args.add(sanitizedInput)
                // add % to the keyword for LIKE usage.
                args.add("%${sanitizeUserInputForSQL(filter.keyword)}%")

            }

            CustomLogger.d("CoinDao", "conditions: $conditions")

            // apply the query condition
            val queryConditions = if (conditions.isNotEmpty()) {
                "WHERE " + conditions.joinToString(" AND ")
            } else ""

            // With only year 1990 and region 300 set, this yields "WHERE (coin.startMint <= ? AND
            // coin.endMint >= ?) AND coin.region_id/100 = ?" with [1990, 1990, 3]; no conditions
            // yield an empty string.
            return Pair(queryConditions, args.toTypedArray())
    }

    /**
     * regionLocals is used as the column to read and aliased to name so rows map onto Region; no
     * arguments are bound.
     */
    suspend fun allRegions(regionLocals: String): List<Region>{
        val sqlQuery = """
            SELECT id, $regionLocals as name FROM region
            """.trimIndent()
        return allRegionsDynamic(SimpleSQLiteQuery(sqlQuery))
    }
}
