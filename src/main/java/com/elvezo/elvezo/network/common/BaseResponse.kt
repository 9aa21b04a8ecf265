package com.elvezo.elvezo.network.common

/**
 * Base of the server replies: every reply carries a message.
 */
open class BaseResponse(open val message: String)
