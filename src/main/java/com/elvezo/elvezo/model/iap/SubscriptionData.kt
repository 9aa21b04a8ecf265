package com.elvezo.elvezo.model.iap

import androidx.compose.runtime.Immutable
import java.time.Instant

@Immutable
data class SubscriptionData(
    val subscriptionID: String,
    /**
     * Expiry time in epoch seconds (GMT).
     */
    val expireDateSecondGMT: Long,
    val status: SubscriptionStatus
) {
    /**
     * Returns true if the subscription has not expired yet.
     */
    fun isActive(): Boolean {
        val now = Instant.now()
        val nowSecond = now.epochSecond
        // Strict comparison: a subscription expiring this very second already counts as inactive.
        return expireDateSecondGMT > nowSecond
    }

    /**
     * If expireGMT is greater than or equal to the current expireDateSecondGMT, returns a SubscriptionData
     * with the new expiry and the status matching [status] (kUNKNOWN if none matches),
     * else returns this.
     * Unit is second.
     */
    fun renew(expireGMT: Long, status: String?): SubscriptionData {
        // An equal expiry still produces a new instance, so the status can change without the date
        // moving. Older expiries are ignored along with their status.
        if (expireDateSecondGMT <= expireGMT) {
            val id = status
            // Any status string matching no entry becomes kUNKNOWN.
            val newStatus = SubscriptionStatus.entries.find {
                it.value == id
            } ?: SubscriptionStatus.kUNKNOWN
            return SubscriptionData(
                subscriptionID = subscriptionID,
                expireDateSecondGMT = expireGMT,
                status = newStatus
            )
        } else {
            return this
        }
    }

    fun reset(): SubscriptionData {
        val nowSecond = Instant.now().epochSecond
        // The expiry is never moved later. With expiry 1000 and now 800 it becomes 800; an expiry
        // of 500 stays 500.
        val safeEpoch = if (nowSecond < expireDateSecondGMT) nowSecond else expireDateSecondGMT

        return SubscriptionData(
            subscriptionID = subscriptionID,
            status = SubscriptionStatus.kUNSUBSCRIBED,
            expireDateSecondGMT = safeEpoch
        )
    }
}
