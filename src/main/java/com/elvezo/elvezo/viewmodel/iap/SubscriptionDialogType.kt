/*
 * Two immutable dialog states: confirming a credit purchase against a quoted cost and expiry, and
 * reporting an outcome with a title resource, message and success flag.
 */
package com.elvezo.elvezo.viewmodel.iap

import androidx.compose.runtime.Immutable
import com.elvezo.elvezo.ui.common.UIText

@Immutable
sealed class SubscriptionDialogType {
    @Immutable
    data class ConfirmCreditPurchase(
        val quoteId: String,
        val cost: Int,
        val quoteExpiresAt: String,
        val message: String
    ) : SubscriptionDialogType()

    @Immutable
    data class SubscriptionResult(
        val titleResId: Int,
        val message: UIText,
        val isSuccess: Boolean
    ) : SubscriptionDialogType()
}
