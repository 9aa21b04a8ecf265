/*
 * Builds the ordered legends for a coin: at most one unlock-status legend first, then legends for
 * three-star availability and verified parameters. The unlock legend is omitted only for
 * subscription-unlocked coins when accessibility legends are not requested. Customised coins get
 * no quality legends.
 */
@file:JvmName("CoinKt")

package com.elvezo.elvezo.data.core

import com.elvezo.elvezo.R
import com.elvezo.elvezo.model.iap.UnlockDBType
import com.elvezo.elvezo.viewmodel.catalog.CoinLegend

fun getCoinLegends(coin: Coin, isCustomized: Boolean = false, lockType: UnlockDBType, includeAccessibilityLegend: Boolean): List<CoinLegend> {
    val list = mutableListOf<CoinLegend>()

    // Unlock status
    if (includeAccessibilityLegend || lockType != UnlockDBType.kUNLOCK_BY_SUBSCRIPTION) {
        // A free coin shows the free legend instead of its lock state, unless isCustomized is
        // passed as true.
        if (coin.isFree && !isCustomized) {
            list.add(CoinLegend(R.drawable.free_coin, R.string.free_coin_lgd))
        } else {
            // Any lockType other than KLOCKED or kUNLOCK_BY_CREDIT gets the subscription legend.
            when (lockType) {
                UnlockDBType.KLOCKED ->
                    list.add(CoinLegend(R.drawable.locker128, R.string.locked_lgd))

                UnlockDBType.kUNLOCK_BY_CREDIT ->
                    list.add(CoinLegend(R.drawable.credits, R.string.unlocked_by_credit_lgd))

                else ->
                    list.add(
                        CoinLegend(
                            R.drawable.authorization,
                            R.string.unlocked_by_subscription_lgd
                        )
                    )
            }
        }
    }

    if (!isCustomized) {
        if (coin.possible3Star()) {
            list.add(CoinLegend(R.drawable.three_star, R.string.three_star_availaible_lgd))
        }

        if (coin.isVerified) {
            list.add(CoinLegend(R.drawable.ic_check_24, R.string.parameters_verified_lgd))
        }
    }

    return list
}
