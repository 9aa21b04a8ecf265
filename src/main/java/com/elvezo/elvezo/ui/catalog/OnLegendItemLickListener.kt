/*
 * Single callback that the legend list's trailing link row calls with its coin.
 */
package com.elvezo.elvezo.ui.catalog

import com.elvezo.elvezo.viewmodel.catalog.CoinDisplayModel

interface OnLegendItemLickListener {
    fun onLegendItemClick(coin: CoinDisplayModel)
}
