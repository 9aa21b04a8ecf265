/*
 * Enumerates the four phases of a coin test: idle, recording, analyzing and playing.
 */
package com.elvezo.elvezo.model.cointest

enum class CoinTestState {
    IDLE, RECORDING, ANALYZING, PLAYING
}
