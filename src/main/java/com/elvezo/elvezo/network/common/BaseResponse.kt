package com.elvezo.elvezo.network.common

/**
 * Base of the server replies: every reply carries a message. Subclasses override it, so Gson reads
 * and writes only their field.
 */
open class BaseResponse(@Transient open val message: String)
