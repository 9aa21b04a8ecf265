/*
 * Suspend lambda that bundles the reference coin, customized flag, coin type and the unparsed
 * purity and mass strings into a CoinBasic.
 */
package com.elvezo.elvezo.viewmodel.cointest

import com.elvezo.elvezo.data.core.Coin
import com.elvezo.elvezo.data.core.CoinType

val coinBasicState: suspend (Coin, Boolean, CoinType, String, String) -> CoinTestViewModel.CoinBasic = {
        referenceCoin, customized, type, purityStr, massStr ->
    CoinTestViewModel.CoinBasic(referenceCoin, customized, type, purityStr, massStr)
}
