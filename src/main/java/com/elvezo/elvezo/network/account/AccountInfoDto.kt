/*
 * Gson target for account details; every property is nullable, so keys absent from the response
 * become null, and subscription and credit are matched by their own property names.
 */
package com.elvezo.elvezo.network.account

import com.google.gson.annotations.SerializedName

data class AccountInfoDto(
    @SerializedName("user_id") override val userID: String?,
    @SerializedName("instance_id") override val instanceID: String?,
    @SerializedName("public_id") override val publicID: String?,
    override val subscription: AccountSubscription?,
    override val credit: CreditBalance?,
    @SerializedName("test_ids") override val testIDs: Map<String, AccountTestInfo>?,
    @SerializedName("report_ids") override val reportIDs: Map<String, AccountReportInfo>?,
    @SerializedName("favorite_coins") override val favoriteCoins: List<Int>?
) : AccountInfoProtocol
