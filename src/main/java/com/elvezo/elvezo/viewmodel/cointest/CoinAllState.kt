/*
 * Suspend lambda that pairs a CoinBasic and a CoinExtended into one CoinAll.
 */
package com.elvezo.elvezo.viewmodel.cointest

val coinAllState: suspend (CoinTestViewModel.CoinBasic, CoinTestViewModel.CoinExtended) -> CoinTestViewModel.CoinAll = {
        basic, extended -> CoinTestViewModel.CoinAll(basic, extended)
}
