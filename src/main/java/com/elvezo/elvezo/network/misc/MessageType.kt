package com.elvezo.elvezo.network.misc

/**
 * GENERAL messages are for every user; ACCOUNT_SPECIFIC ones for the signed-in account.
 */
enum class MessageType {
    GENERAL,
    ACCOUNT_SPECIFIC
}
