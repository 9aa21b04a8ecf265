/*
 * Models an operation outcome that carries only text or a code: a success message, a plain
 * message, a failure message, or a failure identified by an integer code, all under one sealed
 * parent so a when over them is exhaustive.
 */
package com.elvezo.elvezo.model.common

import androidx.compose.runtime.Immutable

@Immutable
sealed class SimpleResult {
    @Immutable
    data class Success(val message: String) : SimpleResult()

    @Immutable
    data class SimpleMessage(val message: String = "") : SimpleResult()

    @Immutable
    data class FailureMessage(val message: String) : SimpleResult()

    @Immutable
    data class FailureMessageCode(val code: Int) : SimpleResult()

    override fun toString(): String = when (this) {
        is Success -> "Success[data=$message]"
        is SimpleMessage -> "SimpleMessage[data=$message]"
        is FailureMessage -> "FailureMessage[message=$message]"
        is FailureMessageCode -> "FailureMessageCode[code=$code]"
    }
}
