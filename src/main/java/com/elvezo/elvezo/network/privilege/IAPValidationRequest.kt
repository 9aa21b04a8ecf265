/*
 * Body posted to check a receipt and its signature; unannotated fields go into the JSON under
 * their Kotlin names.
 */
package com.elvezo.elvezo.network.privilege

import com.google.gson.annotations.SerializedName

data class IAPValidationRequest(
    private val flow: String,
    private val receipt: String,
    private val signature: String,
    @SerializedName("request_id") private val requestId: String
)
