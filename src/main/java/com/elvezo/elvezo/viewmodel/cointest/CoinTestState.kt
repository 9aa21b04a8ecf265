/*
 * Four named phases a coin test can be in.
 */
package com.elvezo.elvezo.viewmodel.cointest

enum class CoinTestState  {
    IDLE, RECORDING, ANALYZING, PLAYING
}
