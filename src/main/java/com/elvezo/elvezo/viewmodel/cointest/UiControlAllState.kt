package com.elvezo.elvezo.viewmodel.cointest

// uiControlAllState
val uiControlAllState: suspend (CoinTestViewModel.UIControlBasic, CoinTestViewModel.UIControlExtended) -> CoinTestViewModel.UIControlAll = {
        basic, extended -> CoinTestViewModel.UIControlAll(basic, extended)
}
