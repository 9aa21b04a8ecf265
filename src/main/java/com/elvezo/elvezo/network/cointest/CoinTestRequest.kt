/*
 * Request body for a coin test; Gson serializes these private fields, sending three of them under
 * the wire names given by @SerializedName.
 */
package com.elvezo.elvezo.network.cointest

import com.google.gson.annotations.SerializedName

data class CoinTestRequest(
    @SerializedName("test_id")
    private val testId: String,
    private val stamp: Long,
    @SerializedName("cversion")
    private val cVersion: Int,
    private val data: String,
    @SerializedName("use_credit_granted")
    private val useCreditGranted: Boolean
)
