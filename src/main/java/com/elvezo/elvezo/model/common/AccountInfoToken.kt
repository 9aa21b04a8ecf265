/*
 * Holds the access and refresh tokens, either of which may be null, as one immutable value.
 */
package com.elvezo.elvezo.model.common

import androidx.compose.runtime.Immutable

import com.elvezo.elvezo.network.account.TokenInfo

@Immutable
data class AccountInfoToken(
    val accessToken: TokenInfo?,
    val refreshToken: TokenInfo?
)
