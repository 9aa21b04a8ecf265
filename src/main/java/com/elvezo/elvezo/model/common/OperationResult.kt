/*
 * Wraps the outcome of a network operation in one of four cases: success with data, a failure
 * carrying a server message, a failure carrying an error code, or a thrown exception. toUIResult
 * maps each case to a UI result. Success data goes through a transform supplied by the caller, a
 * message passes through as text, and codes and exceptions become string resource ids.
 */
package com.elvezo.elvezo.model.common

import androidx.compose.runtime.Immutable
import com.elvezo.elvezo.network.common.CommonNetworkErrorCode
import com.elvezo.elvezo.network.common.RequestFailureResponse

/**
 * Class for successfully / unsuccessfully network operations.
 */
@Immutable
sealed class OperationResult<out T> {
    @Immutable
    data class Success<T : Any>(val data: T) : OperationResult<T>()

    @Immutable
    data class FailureWithMessage(val details: RequestFailureResponse) : OperationResult<Nothing>()

    @Immutable
    data class FailureWithCode(val details: RequestFailureResponse) : OperationResult<Nothing>()

    @Immutable
    data class Error(val exception: Exception) : OperationResult<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is FailureWithMessage -> "Failure[data=$details]"
            is FailureWithCode -> "Failure[data=$details]"
            is Error -> "Error[exception=$exception]"
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <R> toUIResult(performSuccessData: (T) -> R): UIResult<R> {
        return when (this) {
            is Success<*> -> {
                // The cast is erased at runtime. It holds because a Success inside an
                // OperationResult<T> carries a T.
                UIResult.Success(performSuccessData(this.data as T))
            }

            is FailureWithMessage -> {
                UIResult.FailureMessage(this.details.message)
            }

            is FailureWithCode -> {
                // Retryable and missing-network codes both show the cannot-reach-server text. The
                // non-retryable code and any unrecognised code fall back to the generic app error
                // text.
                when (this.details.code) {
                    CommonNetworkErrorCode.RETRYABLE_NETWORK_ERROR.code -> {
                        UIResult.FailureMessageCode(com.elvezo.elvezo.R.string.cannot_reach_server)
                    }

                    CommonNetworkErrorCode.NON_RETRYABLE_NETWORK_ERROR.code -> {
                        UIResult.FailureMessageCode(com.elvezo.elvezo.R.string.apperror)
                    }

                    CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code -> {
                        UIResult.FailureMessageCode(com.elvezo.elvezo.R.string.cannot_reach_server)
                    }

                    else -> {
                        UIResult.FailureMessageCode(com.elvezo.elvezo.R.string.apperror)
                    }
                }
            }

            is Error -> {
                // Exception details are not shown to the user. Every exception maps to the generic
                // app error text.
                UIResult.FailureMessageCode(com.elvezo.elvezo.R.string.apperror)
            }
        }
    }
}
