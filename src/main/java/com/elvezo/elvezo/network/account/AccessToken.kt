/*
 * Holds a token response parsed from JSON by Gson, mapping snake_case keys to properties, and
 * derives an absolute expiry timestamp from the relative lifetime.
 */
package com.elvezo.elvezo.network.account

import com.elvezo.elvezo.util.TimeUtil
import com.google.gson.annotations.SerializedName
import java.time.Instant
import java.time.ZoneId
import kotlin.jvm.JvmField

data class AccessToken(
    @SerializedName("access_token") @JvmField val accessToken: String,
    @SerializedName("expires_in") val expireIn: Long,
    @SerializedName("token_type") val tokenType: String
) {
    /**
     * Calculate the time of this access token expiration from the current time (=now()) and [expireIn]
     * */
    val expirationTimeISO: String
        get() {
            val nowTime = Instant.now()

            // The value is recomputed on each read: with expireIn 3600 read at 10:00 local time,
            // the result is 11:00 in the device's default zone.
            val accessTokenExpirationTime = nowTime.plusSeconds(expireIn)
            val zoneId = ZoneId.systemDefault()
            return TimeUtil.instantToIso(accessTokenExpirationTime, zoneId)
        }
}
