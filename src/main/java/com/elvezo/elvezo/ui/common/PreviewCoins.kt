/*
 * Four fixed Coin values for previews, one per case: free silver, paid gold, paid silver in
 * another currency, and a blank placeholder. As properties of a Kotlin object, they are built once
 * on first access and shared by every caller.
 */
package com.elvezo.elvezo.ui.common

import com.elvezo.elvezo.data.core.Coin
import com.elvezo.elvezo.data.core.CoinType

// Dummy coins to use in previews
object PreviewCoins {
    /**
     * This is the only entry with cost 0 that also has real measurements and mint years, so
     * previews can show a free coin next to the paid ones.
     */
    val freeSilverCoin = Coin(
        id = 12345,
        method = 220,
        popular = true,
        cost = 0, // Free coin
        name = "American Silver Eagle",
        nickname = "American Silver Eagle 2000",
        type = CoinType.SILVER,
        fineness = 99.9f,
        weight = 31.1f,
        diameter = 40.6f,
        faceValue = 1.0f,
        unit = "USD",
        startMint = 2000,
        endMint = 2000,
        obverseUrl = "https://example.com/obverse.jpg",
        reverseUrl = "https://example.com/reverse.jpg",
        externalLink = "https://example.com/coin-info"
    )

    /**
     * Gold, not popular and cost 100, so it contrasts with freeSilverCoin on type, popularity and
     * price all at once.
     */
    val paidGoldCoin = Coin(
        id = 54321,
        method = 210,
        popular = false,
        cost = 100, // Paid coin
        name = "American Gold Eagle",
        nickname = "American Gold Eagle 2020",
        type = CoinType.GOLD,
        fineness = 91.67f,
        weight = 33.93f,
        diameter = 32.7f,
        faceValue = 50.0f,
        unit = "USD",
        startMint = 2020,
        endMint = 2020,
        obverseUrl = "https://example.com/gold_obverse.jpg",
        reverseUrl = "https://example.com/gold_reverse.jpg",
        externalLink = "https://example.com/gold-coin-info"
    )

    /**
     * Same cost as paidGoldCoin but silver, popular and priced in a non-USD unit, so a preview can
     * show a different currency label.
     */
    val commemorativeCoin = Coin(
        id = 98765,
        method = 200,
        popular = true,
        cost = 100, // Paid coin
        name = "Canadian Maple Leaf",
        nickname = "Canadian Silver Maple Leaf 2021",
        type = CoinType.SILVER,
        fineness = 99.99f,
        weight = 31.39f,
        diameter = 38.0f,
        faceValue = 5.0f,
        unit = "CAD",
        startMint = 2021,
        endMint = 2021,
        obverseUrl = "https://example.com/maple_obverse.jpg",
        reverseUrl = "https://example.com/maple_reverse.jpg",
        externalLink = "https://example.com/maple-leaf-info"
    )

    /**
     * Uses -1 for id and both mint years and 0 for every measurement, with both image URLs and the
     * external link null, so previews can render a coin with no images or link.
     */
    val customCoin = Coin(
        id = -1,
        method = 0, // Default values for custom
        popular = false,
        cost = 0,
        name = "Full Customization",
        nickname = "Full Customization",
        type = CoinType.GOLD, // Default to Gold
        fineness = 0f,
        weight = 0f,
        diameter = 0f,
        faceValue = 0f,
        unit = "Custom",
        startMint = -1,
        endMint = -1,
        obverseUrl = null,
        reverseUrl = null,
        externalLink = null
    )
}
