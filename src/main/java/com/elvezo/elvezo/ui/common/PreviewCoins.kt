package com.elvezo.elvezo.ui.common

import com.elvezo.elvezo.data.core.Coin
import com.elvezo.elvezo.data.core.CoinType

// Dummy coins to use in previews
object PreviewCoins {
    /**
     * With hasHolder true and weight 0, this coin pairs a holder with the free case, while
     * paidGoldCoin covers the opposite combination.
     */
    val freeSilverCoin = Coin(
        id = 12345,
        diameter = 220,
        hasHolder = true,
        weight = 0, // Free coin
        name = "American Silver Eagle",
        description = "American Silver Eagle 2000",
        type = CoinType.SILVER,
        fineness = 99.9f,
        massInGrams = 31.1f,
        thicknessInMicrons = 40.6f,
        faceValue = 1.0f,
        currencyCode = "USD",
        mintYear = 2000,
        releaseYear = 2000,
        obverseImagePath = "https://example.com/obverse.jpg",
        reverseImagePath = "https://example.com/reverse.jpg",
        infoUrl = "https://example.com/coin-info"
    )

    val paidGoldCoin = Coin(
        id = 54321,
        diameter = 210,
        hasHolder = false,
        weight = 100, // Paid coin
        name = "American Gold Eagle",
        description = "American Gold Eagle 2020",
        type = CoinType.GOLD,
        fineness = 91.67f,
        massInGrams = 33.93f,
        thicknessInMicrons = 32.7f,
        faceValue = 50.0f,
        currencyCode = "USD",
        mintYear = 2020,
        releaseYear = 2020,
        obverseImagePath = "https://example.com/gold_obverse.jpg",
        reverseImagePath = "https://example.com/gold_reverse.jpg",
        infoUrl = "https://example.com/gold-coin-info"
    )

    /**
     * This is the only preview coin whose currencyCode is not USD, so previews using it show a
     * non-default currency.
     */
    val commemorativeCoin = Coin(
        id = 98765,
        diameter = 200,
        hasHolder = true,
        weight = 100, // Paid coin
        name = "Canadian Maple Leaf",
        description = "Canadian Silver Maple Leaf 2021",
        type = CoinType.SILVER,
        fineness = 99.99f,
        massInGrams = 31.39f,
        thicknessInMicrons = 38.0f,
        faceValue = 5.0f,
        currencyCode = "CAD",
        mintYear = 2021,
        releaseYear = 2021,
        obverseImagePath = "https://example.com/maple_obverse.jpg",
        reverseImagePath = "https://example.com/maple_reverse.jpg",
        infoUrl = "https://example.com/maple-leaf-info"
    )

    /**
     * Every numeric field is zero or -1, and the image paths and info URL are null. Previews using
     * this coin therefore exercise the empty and null display paths.
     */
    val customCoin = Coin(
        id = -1,
        diameter = 0, // Default values for custom
        hasHolder = false,
        weight = 0,
        name = "Full Customization",
        description = "Full Customization",
        type = CoinType.GOLD, // Default to Gold
        fineness = 0f,
        massInGrams = 0f,
        thicknessInMicrons = 0f,
        faceValue = 0f,
        currencyCode = "Custom",
        mintYear = -1,
        releaseYear = -1,
        obverseImagePath = null,
        reverseImagePath = null,
        infoUrl = null
    )
}
