/*
 * Declares two coin callbacks: a general item click and a verified click.
 */
package com.elvezo.elvezo.ui.catalog

import com.elvezo.elvezo.viewmodel.catalog.CoinDisplayModel

interface OnItemClickListener {
    fun onItemClick(coin: CoinDisplayModel)
    fun onVerifiedClick(coin: CoinDisplayModel)
}
