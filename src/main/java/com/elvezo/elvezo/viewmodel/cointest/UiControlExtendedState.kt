/*
 * Suspend lambda that combines the test state, an Int progress and a UITextWithFeeling status into
 * a UIControlExtended.
 */
package com.elvezo.elvezo.viewmodel.cointest

import com.elvezo.elvezo.ui.common.UITextWithFeeling

val uiControlExtendedState: suspend (CoinTestState, Int, UITextWithFeeling) -> CoinTestViewModel.UIControlExtended = {
        state, progress, statusProperties ->
    CoinTestViewModel.UIControlExtended(state, progress, statusProperties)
}
