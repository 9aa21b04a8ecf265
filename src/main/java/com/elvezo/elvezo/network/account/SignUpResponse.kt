/*
 * Sign-up reply carrying user_id and public_id as two IDs, with message forwarded to BaseResponse.
 */
package com.elvezo.elvezo.network.account

import com.elvezo.elvezo.network.common.BaseResponse
import com.google.gson.annotations.SerializedName

data class SignUpResponse(
    @SerializedName("user_id")
    val userID: String,
    @SerializedName("public_id")
    val publicID: String,
    override val message: String,
) : BaseResponse(message)
