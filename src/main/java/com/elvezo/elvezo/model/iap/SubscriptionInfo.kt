/*
 * Holds an immutable subscription snapshot whose fields may all be null; only the expiry decides
 * whether it is active, and the companion builds an all-null instance.
 */
package com.elvezo.elvezo.model.iap

import androidx.compose.runtime.Immutable
import java.time.Instant

@Immutable
data class SubscriptionInfo(
    val title: String?,
    val description: String?,
    val price: String?,
    val subscriptionID: String?,
    val expireDateSecondGMT: Long?,
    val status: SubscriptionStatus?,
    val channel: SubscriptionChannel?,
) {
    /**
     * Requires the expiry to be later than the current epoch second, so a null expiry or one equal
     * to now is inactive (expiry 100 at now 100 gives false).
     */
    fun isActive(): Boolean {
        return expireDateSecondGMT != null && expireDateSecondGMT > Instant.now().epochSecond
    }

    companion object {
        // expose null object
        fun createNullObject(): SubscriptionInfo =
            SubscriptionInfo(null, null, null, null, null, null, null)
    }
}
