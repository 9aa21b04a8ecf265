/*
 * Stacks three CoinListItem rows in a padded column with 8dp gaps and empty click handlers, so the
 * states can be compared side by side. The first two rows use UnlockDBType.KLOCKED with different
 * PreviewCoins entries, and the last row reuses PreviewCoins.paidGoldCoin under
 * UnlockDBType.kUNLOCK_BY_SUBSCRIPTION.
 */
package com.elvezo.elvezo.ui.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elvezo.elvezo.model.iap.UnlockDBType
import com.elvezo.elvezo.ui.common.PreviewCoins

@Composable
private fun CoinListItemStatesPreviewContent() {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        CoinListItem(
            coin = PreviewCoins.freeSilverCoin,
            unlockType = UnlockDBType.KLOCKED,
            onCoinClick = {},
        )
        CoinListItem(
            coin = PreviewCoins.paidGoldCoin,
            unlockType = UnlockDBType.KLOCKED,
            onCoinClick = {},
        )
        // This row uses the same coin as the one above it, so any visible difference between the
        // two comes from the unlock type alone.
        CoinListItem(
            coin = PreviewCoins.paidGoldCoin,
            unlockType = UnlockDBType.kUNLOCK_BY_SUBSCRIPTION,
            onCoinClick = {},
        )
    }
}
