/*
 * Holds the reply that Gson builds from the validation JSON, each property filled from the key
 * named in its SerializedName annotation.
 */
package com.elvezo.elvezo.network.privilege

import com.google.gson.annotations.SerializedName

data class IAPPermissionResult(
    @SerializedName("message") val message: String,
    @SerializedName("unlock_all_coins_expires_date_gmt") val unlockAllCoinExpiresGMT: Double,
    @SerializedName("expires_at") val expiresAt: String,
    @SerializedName("unlock_all_coins_status") val unlockAllCoinStatus: String,
    @SerializedName("channel") val channel: String
)
