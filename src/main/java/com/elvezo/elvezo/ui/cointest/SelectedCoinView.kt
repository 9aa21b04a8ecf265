package com.elvezo.elvezo.ui.cointest

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elvezo.elvezo.data.core.Coin
import com.elvezo.elvezo.data.core.CoinType
import com.elvezo.elvezo.ui.common.CoinImageView
import com.elvezo.elvezo.ui.common.CoinNameView
import com.elvezo.elvezo.ui.theme.AppTheme

/**
 * coin may be null. The null and coinType are passed through unchanged to both child views, which
 * decide what to draw for a missing coin.
 */
@Composable
fun SelectedCoinView(coin: Coin?, isSelected: Boolean, coinType: CoinType) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // isCustom is false, so the coin's own name is shown; isSelected only decides whether the
        // image below draws the coin's pictures or the placeholders.
        CoinNameView(
            coin = coin,
            isCustom = false,
            coinType = coinType,
            style = MaterialTheme.typography.headlineSmall.copy(
                fontWeight = FontWeight.SemiBold
            )
        )
        CoinImageView(coin = coin, defaultImage = !isSelected, coinType = coinType, locked = true)
    }
}

// --- Preview ---
@Preview(name = "Selected Coin View Preview", showBackground = true, widthDp = 400)
@Composable
fun SelectedCoinViewPreview() {
    val sampleCoin = Coin(
        id = 123,
        nickname = "Coin nick name",
        name = "Sample Coin",
        obverseUrl = "",
        reverseUrl = ""
    )

    AppTheme {
        Surface {
            Column(modifier = Modifier.padding(16.dp)) {
                SelectedCoinView(coin = sampleCoin, true, CoinType.GOLD)
                Spacer(modifier = Modifier.height(16.dp))
                // Renders the null-coin path next to a real coin so both states can be compared.
                SelectedCoinView(coin = null, isSelected = true, CoinType.SILVER)
            }
        }
    }
}
