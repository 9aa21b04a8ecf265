/*
 * Renders SubscriptionStatusView in Compose previews across five cases: subscribed or
 * unsubscribed, each with a set or a null channel, plus a null SubscriptionInfo. Expiry times are
 * computed from the clock whenever a preview is drawn, so the shown dates move with the current
 * time while title, price and ID stay fixed.
 */
package com.elvezo.elvezo.ui.subscription

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.elvezo.elvezo.model.iap.SubscriptionChannel
import com.elvezo.elvezo.model.iap.SubscriptionInfo
import com.elvezo.elvezo.model.iap.SubscriptionStatus
import java.time.Instant

// region previews
@Preview(showBackground = true)
@Composable
fun ActiveGooglePreview() {
    // 2,160,000 seconds is 25 days, so despite its name this expiry lies 25 days after the current
    // moment, matching the kSUBSCRIBED status.
    val now = Instant.now().epochSecond + 2_160_000
    SubscriptionStatusView(
        subscriptionInfo = SubscriptionInfo(
            title = "Premium",
            description = null,
            price = "$9.99",
            subscriptionID = "sub_123",
            expireDateSecondGMT = now,
            status = SubscriptionStatus.kSUBSCRIBED,
            channel = SubscriptionChannel.GOOGLE
        )
    )
}

@Preview(showBackground = true)
@Composable
fun ExpiredCreditPreview() {
    // 2,592,000 seconds is 30 days, placing the expiry a month in the past to match the
    // kUNSUBSCRIBED status.
    val expired = Instant.now().epochSecond - 2_592_000
    SubscriptionStatusView(
        subscriptionInfo = SubscriptionInfo(
            title = "Premium",
            description = null,
            price = "$9.99",
            subscriptionID = "sub_123",
            expireDateSecondGMT = expired,
            status = SubscriptionStatus.kUNSUBSCRIBED,
            channel = SubscriptionChannel.CREDIT
        )
    )
}

/**
 * Uses the same 25-day future expiry as the Google preview, but passes a null channel.
 */
@Preview(showBackground = true)
@Composable
fun ActiveNoChannelPreview() {
    val now = Instant.now().epochSecond + 2_160_000
    SubscriptionStatusView(
        subscriptionInfo = SubscriptionInfo(
            title = "Premium",
            description = null,
            price = "$9.99",
            subscriptionID = "sub_123",
            expireDateSecondGMT = now,
            status = SubscriptionStatus.kSUBSCRIBED,
            channel = null
        )
    )
}

/**
 * Repeats the 30-day past expiry of the credit preview with a null channel.
 */
@Preview(showBackground = true)
@Composable
fun ExpiredNoChannelPreview() {
    val expired = Instant.now().epochSecond - 2_592_000
    SubscriptionStatusView(
        subscriptionInfo = SubscriptionInfo(
            title = "Premium",
            description = null,
            price = "$9.99",
            subscriptionID = "sub_123",
            expireDateSecondGMT = expired,
            status = SubscriptionStatus.kUNSUBSCRIBED,
            channel = null
        )
    )
}

@Preview(showBackground = true)
@Composable
fun EmptyStatusPreview() {
    // A null argument covers having no subscription info at all.
    SubscriptionStatusView(subscriptionInfo = null)
}
// endregion
