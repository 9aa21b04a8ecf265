package com.elvezo.elvezo.model.cointest

/**
 * Local coin-test codes occupy 0–7, below the network codes. NO_ERROR..<NO_SOUND_FINGERPRINT are
 * the expected outcomes of the sound analysis.
 */
enum class CoinTestErrorCode(val code: Int) {
    NO_ERROR(0),
    NO_SOUND(1),
    COIN_TOO_THICK(2),
    COIN_TOO_THIN(3),
    UNKNOWN_ERROR(4),
    EMPTY_ATTRIBUTES(5),
    ATTRIBUTES_OUT_OF_RANGE(6),
    NO_SOUND_FINGERPRINT(7),
}
