/*
 * Body that finalizes a subscription quote by naming the channel, the product and the quote.
 */
package com.elvezo.elvezo.network.privilege

import com.google.gson.annotations.SerializedName

data class SubscriptionQuoteFinalizationRequest(
    @SerializedName("channel") val channel: String,
    @SerializedName("product_id") val productId: String,
    @SerializedName("quote_id") val quoteId: String
)
