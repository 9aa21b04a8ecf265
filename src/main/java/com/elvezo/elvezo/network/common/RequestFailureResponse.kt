package com.elvezo.elvezo.network.common

/**
 * A failed request: a code and a message. Also the shape Gson reads from a server error body.
 */
data class RequestFailureResponse(
    val code: Int,
    val message: String
)
