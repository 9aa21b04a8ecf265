/*
 * Request body for a subscription quote, with the same fields and JSON keys as the finalization
 * request.
 */
package com.elvezo.elvezo.network.privilege

import com.google.gson.annotations.SerializedName

data class SubscriptionQuoteRequest(
    @SerializedName("channel") val channel: String,
    @SerializedName("product_id") val productId: String,
    @SerializedName("quote_id") val quoteId: String
)
