package com.elvezo.elvezo.ui.common

import androidx.compose.runtime.Composable
import com.elvezo.elvezo.data.core.Coin
import com.elvezo.elvezo.data.core.CoinType
import com.elvezo.elvezo.model.iap.UnlockDBType

/**
 * Preview for horizontal legend with a free coin (year 200)
 */
internal val horizontalLegendFreeCoinPreview: @Composable () -> Unit = {
    HorizontalLegendView(
        coin = Coin(
            id = 1,
            year = 200,
            mintage = 0,
            name = "Test Free Coin",
            type = CoinType.GOLD
        ),
        unlocked = false,
        unlockType = UnlockDBType.KLOCKED, // Free coin
        true
    )
}

/**
 * Preview for horizontal legend with a paid coin (year 210)
 */
internal val horizontalLegendPaidCoinPreview: @Composable () -> Unit = {
    HorizontalLegendView(
        coin = Coin(
            id = 2,
            year = 210,
            mintage = 100,
            name = "Test Paid Coin",
            type = CoinType.SILVER
        ),
        unlocked = false,
        unlockType = UnlockDBType.KLOCKED,
        true
    )
}

/**
 * Preview for horizontal legend with subscription coin
 */
internal val horizontalLegendSubscribedCoinPreview: @Composable () -> Unit = {
    HorizontalLegendView(
        coin = Coin(
            id = 3,
            year = 210,
            mintage = 100,
            name = "Test Subscribed Coin",
            type = CoinType.GOLD
        ),
        unlocked = false,
        unlockType = UnlockDBType.kUNLOCK_BY_SUBSCRIPTION,
        false
    )
}

/**
 * Preview for vertical legend layout
 */
internal val verticalLegendFreeCoinPreview: @Composable () -> Unit = {
    VerticalLegendView(
        coin = Coin(
            id = 1,
            year = 200,
            mintage = 0,
            name = "Test Free Coin",
            type = CoinType.GOLD
        ),
        unlocked = false,
        unlockType = UnlockDBType.KLOCKED
    )
}

/**
 * Preview for vertical legend with different coin
 */
internal val verticalLegendPaidCoinPreview: @Composable () -> Unit = {
    VerticalLegendView(
        coin = Coin(
            id = 2,
            year = 210,
            mintage = 100,
            name = "Test Paid Coin",
            type = CoinType.SILVER
        ),
        unlocked = false,
        unlockType = UnlockDBType.KLOCKED
    )
}

/**
 * Preview with credit unlock type
 */
internal val verticalLegendCreditCoinPreview: @Composable () -> Unit = {
    VerticalLegendView(
        coin = Coin(
            id = 4,
            year = 210,
            mintage = 100,
            name = "Test Credit Coin",
            type = CoinType.GOLD
        ),
        unlocked = false,
        unlockType = UnlockDBType.kUNLOCK_BY_CREDIT
    )
}
