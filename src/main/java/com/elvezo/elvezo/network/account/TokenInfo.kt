package com.elvezo.elvezo.network.account

import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.util.TimeUtil
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.time.Instant

data class TokenInfo(
    @SerializedName("token")
    val token: String?,
    @SerializedName("expires_at")
    val expiresAt: String?,
) {
    // Function to check if the token is expired
    val isExpired: Boolean get() {
        // A null or unparsable expiresAt falls through to true, so such a token always counts as
        // expired.
        expiresAt?.let {
            try {
                val expirationInstant = TimeUtil.isoToInstant(it)
                // The check is strict, so at exactly the expiration instant the token is still
                // valid.
                val currentInstant = Instant.now()

                // Compare the current time with the expiration time
                return currentInstant > expirationInstant
            } catch (e: Exception) {
                // Parse failures are logged, not rethrown.
                CustomLogger.e("TokenInfo", e.stackTraceToString())
            }
        }
        return true // If expiresAt is null or invalid, assume the token is expired
    }

    fun toJson(): String {
        return Gson().toJson(this)
    }

    companion object {
        /**
         * Gson returns null for empty input.
         */
        fun fromJson(json: String): TokenInfo? {
            return Gson().fromJson(json, TokenInfo::class.java)
        }
    }
}
