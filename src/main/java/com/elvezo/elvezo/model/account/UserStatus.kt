/*
 * Account states; the fake data uses LOGGED_IN and UNREGISTERED.
 */
package com.elvezo.elvezo.model.account

enum class UserStatus {
    UNREGISTERED,
    PENDING_CONFIRMATION,
    CONFIRMED,
    DELETION_REQUESTED,
    AUTOMATIC_DELETION,
    LOGGED_IN,
    LOGGED_OUT
}
