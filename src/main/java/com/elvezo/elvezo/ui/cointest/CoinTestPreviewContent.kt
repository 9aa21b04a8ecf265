/*
 * Renders CoinTestScreen with an injected fake view model and message view model factory, passing
 * no-op lambdas for its three callbacks so taps in the preview go nowhere.
 */
package com.elvezo.elvezo.ui.cointest

import androidx.compose.runtime.Composable
import com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel
import com.elvezo.elvezo.viewmodel.common.MessageViewModel

class CoinTestPreviewContent(
    private val fakeViewModel: CoinTestViewModel,
    private val fakeMsgViewModelFactory: MessageViewModel.Factory
) {
    @Composable
    operator fun invoke() {
        CoinTestScreen(
            fakeViewModel,
            fakeMsgViewModelFactory,
            {},
            {},
            {}
        )
    }
}
