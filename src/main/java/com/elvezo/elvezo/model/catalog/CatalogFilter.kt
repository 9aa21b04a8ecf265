/*
 * Holds one catalog query's criteria. The no-arg constructor gives the widest search: all coin
 * types, all years, all regions, no keyword and the free sub-database. The two-arg form sets only
 * region and sub-database.
 */
package com.elvezo.elvezo.model.catalog

import androidx.compose.runtime.Immutable
import com.elvezo.elvezo.data.core.CoinType
import com.elvezo.elvezo.data.core.Region
import com.elvezo.elvezo.ui.catalog.SubDBType

@Immutable
data class CatalogFilter(
    val coinTypeID: Int,
    val year: Int,
    val regionID: Int,
    val keyword: String,
    val subDBID: Int
){
    constructor() : this(
        CoinType.ALL.id,
        -1,
        Region.defaultAll().id,
        "",
        SubDBType.FREE.id
    )
    constructor(regionID: Int, subDBID: Int) : this(
        CoinType.ALL.id,
        -1,
        regionID,
        "",
        subDBID
    )
    // If year equals -1, it means that we have to ignore this parameter

    companion object{
        const val kYEAR_MIN = 1700
        // Matches the -1 year that both secondary constructors pass.
        const val kALL_YEAR_SELECTED = -1
    }
}
