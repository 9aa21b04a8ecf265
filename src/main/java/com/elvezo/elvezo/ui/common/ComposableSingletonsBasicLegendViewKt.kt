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
            method = 200,
            cost = 0,
            name = "Test Free Coin",
            type = CoinType.GOLD
        ),
        isUnlocked = false,
        lockType = UnlockDBType.KLOCKED, // Free coin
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
            method = 210,
            cost = 100,
            name = "Test Paid Coin",
            type = CoinType.SILVER
        ),
        isUnlocked = false,
        lockType = UnlockDBType.KLOCKED,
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
            method = 210,
            cost = 100,
            name = "Test Subscribed Coin",
            type = CoinType.GOLD
        ),
        isUnlocked = false,
        lockType = UnlockDBType.kUNLOCK_BY_SUBSCRIPTION,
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
            method = 200,
            cost = 0,
            name = "Test Free Coin",
            type = CoinType.GOLD
        ),
        isUnlocked = false,
        lockType = UnlockDBType.KLOCKED
    )
}

/**
 * Preview for vertical legend with different coin
 */
internal val verticalLegendPaidCoinPreview: @Composable () -> Unit = {
    VerticalLegendView(
        coin = Coin(
            id = 2,
            method = 210,
            cost = 100,
            name = "Test Paid Coin",
            type = CoinType.SILVER
        ),
        isUnlocked = false,
        lockType = UnlockDBType.KLOCKED
    )
}

/**
 * Preview with credit unlock type
 */
internal val verticalLegendCreditCoinPreview: @Composable () -> Unit = {
    VerticalLegendView(
        coin = Coin(
            id = 4,
            method = 210,
            cost = 100,
            name = "Test Credit Coin",
            type = CoinType.GOLD
        ),
        isUnlocked = false,
        lockType = UnlockDBType.kUNLOCK_BY_CREDIT
    )
}
