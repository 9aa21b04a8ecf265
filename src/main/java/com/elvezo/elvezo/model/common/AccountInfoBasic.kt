/*
 * Holds a user's status with identifiers and email, any of which may be null, as one immutable
 * value.
 */
package com.elvezo.elvezo.model.common

import androidx.compose.runtime.Immutable

import com.elvezo.elvezo.model.account.UserStatus

@Immutable
data class AccountInfoBasic(
    val status: UserStatus,
    val userEmail: String?,
    val userID: String?,
    val instanceID: String?,
    val publicID: String?
)
