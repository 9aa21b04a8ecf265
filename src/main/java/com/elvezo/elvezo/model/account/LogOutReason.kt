/*
 * Reasons attached to the events on AccountRepository.logOutEventFlow.
 */
package com.elvezo.elvezo.model.account

enum class LogOutReason {
    USER_LOGOUT,
    TOKEN_EXPIRED,
    ACCOUNT_DELETED
}
