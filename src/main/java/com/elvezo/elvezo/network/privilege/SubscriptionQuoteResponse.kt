package com.elvezo.elvezo.network.privilege

import com.elvezo.elvezo.network.common.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * A quote for buying the subscription with credit: its id, its cost in credit points and when it
 * expires (ISO time).
 */
data class SubscriptionQuoteResponse(
    @SerializedName("quote_id") val quoteId: String,
    @SerializedName("cost") val cost: Int,
    @SerializedName("quote_expires_at") val quoteExpiresAt: String,
    override val message: String,
) : BaseResponse(message)
