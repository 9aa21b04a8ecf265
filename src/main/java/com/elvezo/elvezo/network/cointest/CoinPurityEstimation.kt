/*
 * Carries a coin's estimated purity range as min and max floats.
 */
package com.elvezo.elvezo.network.cointest

data class CoinPurityEstimation(
    val min: Float,
    val max: Float
)
