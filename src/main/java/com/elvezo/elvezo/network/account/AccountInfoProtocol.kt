/*
 * Common read-only view of account data, so callers can take AccountInfoDto or any other
 * implementation interchangeably.
 */
package com.elvezo.elvezo.network.account

interface AccountInfoProtocol {
    val userID: String?
    val instanceID: String?
    val publicID: String?
    val subscription: AccountSubscription?
    val credit: CreditBalance?
    val testIDs: Map<String, AccountTestInfo>?
    val reportIDs: Map<String, AccountReportInfo>?
    val favoriteCoins: List<Int>?
}
