/*
 * Binds SubscriptionBannerView to the coin test screen: the banner's first action runs the
 * navigation lambda, and its second asks CoinTestViewModel to hide the banner.
 */
package com.elvezo.elvezo.ui.cointest

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.elvezo.elvezo.ui.messagehub.SubscriptionBannerView
import com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel

class CoinTestSubscriptionBannerContent(
    private val onNavigateToSubscription: () -> Unit,
    private val viewModel: CoinTestViewModel
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        SubscriptionBannerView(
            { onNavigateToSubscription() },
            { viewModel.hideSubscriptionBanner() }
        )
    }
}
