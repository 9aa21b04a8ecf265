/*
 * Outcomes of a coin test: four success levels named by star count and one failure, each with a
 * message. They are marked @Immutable for Compose.
 */
package com.elvezo.elvezo.model.cointest

import androidx.compose.runtime.Immutable

@Immutable
sealed class CoinTestResult {
    @Immutable
    data class Success3Star(val message: String) : CoinTestResult()

    @Immutable
    data class Success2Star(val message: String) : CoinTestResult()

    @Immutable
    data class Success1Star(val message: String) : CoinTestResult()

    @Immutable
    data class Success0Star(val message: String) : CoinTestResult()

    @Immutable
    data class FailureMessage(val message: String) : CoinTestResult()

    /**
     * The exhaustive when replaces the data-class text with short labels, so Success2Star("ok")
     * prints as 2star[message=ok].
     */
    override fun toString(): String = when (this) {
        is Success3Star -> "3star[message=$message]"
        is Success2Star -> "2star[message=$message]"
        is Success1Star -> "1star[message=$message]"
        is Success0Star -> "0star[message=$message]"
        is FailureMessage -> "FailureMessage[message=$message]"
    }
}
