package com.elvezo.elvezo.network.account

/**
 * Reply that carries only a message.
 */
data class OnlyMessageResponse(val message: String)
