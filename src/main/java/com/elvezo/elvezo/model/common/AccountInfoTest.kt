/*
 * Bundles an account's tests and reports, keyed by string ID, with favorite coin IDs; any of the
 * three may be null.
 */
package com.elvezo.elvezo.model.common

import androidx.compose.runtime.Immutable

import com.elvezo.elvezo.network.account.AccountReportInfo
import com.elvezo.elvezo.network.account.AccountTestInfo

@Immutable
data class AccountInfoTest(
    val testIDs: Map<String,AccountTestInfo>?,
    val reportIDs: Map<String,AccountReportInfo>?,
    val favoriteCoins: List<Int>?
)
