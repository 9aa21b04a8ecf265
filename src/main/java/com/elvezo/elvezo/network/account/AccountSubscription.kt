package com.elvezo.elvezo.network.account

import com.google.gson.annotations.SerializedName

// ── Subscription Info ───────────────────────────────────────────────────────────
data class AccountSubscription(
    @SerializedName("original_transaction_id")
    val originalTransactionID: String?,

    @SerializedName("last_transaction_id")
    val lastTransactionID: String?,

    @SerializedName("channel")
    val channel: String?,

    @SerializedName("expires_at")
    val expiresAt: String?
)
