package com.elvezo.elvezo.model.iap

import androidx.annotation.StringRes
import com.elvezo.elvezo.R

@Suppress("unused")
enum class SubscriptionChannel(
    val channelName: String,
    @param:StringRes val stringResId: Int
) {
    /**
     * Purchase from Apple App Store
     */
    APPLE("apple", R.string.iap_method_apple),

    /**
     * Purchase from Google Play Store
     */
    GOOGLE("google", R.string.iap_method_google),

    /**
     * Purchase with credits/points
     */
    CREDIT("credit", R.string.iap_method_credit),

    /**
     * Unknown or not determined yet
     */
    UNKNOWN("unknown", R.string.subscription_unknown);

    companion object {
        /**
         * Converts a string value to SubscriptionChannel enum.
         * Returns UNKNOWN if the string doesn't match any channel.
         */
        fun fromString(channelName: String): SubscriptionChannel {
            // The match ignores case, so "Google" gives GOOGLE. Any unmatched string gives UNKNOWN
            // rather than throwing.
            return entries.find { it.channelName.equals(channelName, ignoreCase = true) } ?: UNKNOWN
        }
    }

    /**
     * Returns the lowercase channel name, not the constant name, so fromString(toString())
     * round-trips.
     */
    override fun toString(): String = channelName
}
