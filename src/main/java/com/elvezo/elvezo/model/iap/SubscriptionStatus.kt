/*
 * Pairs each subscription status with a string key, held in value, and an Android string resource
 * used for display.
 */
package com.elvezo.elvezo.model.iap

import androidx.annotation.StringRes
import com.elvezo.elvezo.R

enum class SubscriptionStatus(val value: String, @StringRes val stringResId: Int) {
    kUNSUBSCRIBED("subscription.unsubscribed", R.string.subscription_unsubscribed),
    kCANCELED("subscription.canceled", R.string.subscription_canceled),
    /**
     * Pending reuses the unknown resource, so it shows the same text as kUNKNOWN but keeps its own
     * key.
     */
    kPENDING("subscription.pending", R.string.subscription_unknown),
    kPAID("subscription.paid", R.string.subscription_paid),
    kSUBSCRIBED("subscription.subscribed", R.string.subscription_subscribed),
    kUNKNOWN("subscription.unknown", R.string.subscription_unknown),
}
