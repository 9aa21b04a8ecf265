/*
 * Fixed, ordered option lists for the catalog dropdowns; CoinTypeSpinner maps a chosen index
 * straight into coinTypeOptionList.
 */
package com.elvezo.elvezo.ui.catalog

import com.elvezo.elvezo.data.core.CoinType

val coinTypeOptionList = listOf(
    CoinType.ALL,
    CoinType.GOLD,
    CoinType.SILVER
)

val subDBOptionList = listOf(
    SubDBType.ALL,
    SubDBType.POPULAR,
    SubDBType.VERIFIED,
    SubDBType.FREE
)
