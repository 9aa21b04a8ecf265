/*
 * Error codes for network failures, numbered upward from 200: retryable 200, non-retryable 201,
 * missing 202.
 */
package com.elvezo.elvezo.network.common

internal const val kCOMMON_NETWORK_ERROR_CODE_START = 200

enum class CommonNetworkErrorCode(val code: Int) {
    RETRYABLE_NETWORK_ERROR(kCOMMON_NETWORK_ERROR_CODE_START),
    NON_RETRYABLE_NETWORK_ERROR(kCOMMON_NETWORK_ERROR_CODE_START + 1),
    MISSING_NETWORK_ERROR(kCOMMON_NETWORK_ERROR_CODE_START + 2)
}
