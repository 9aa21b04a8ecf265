/*
 * Groups an account's subscription and credit balance, either of which may be absent, as one
 * immutable value for Compose.
 */
package com.elvezo.elvezo.model.common

import androidx.compose.runtime.Immutable

import com.elvezo.elvezo.network.account.AccountSubscription
import com.elvezo.elvezo.network.account.CreditBalance

@Immutable
data class AccountInfoPrivileges(
    val subscription: AccountSubscription?,
    val credit: CreditBalance?
)
