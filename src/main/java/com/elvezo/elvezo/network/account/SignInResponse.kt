/*
 * Sign-in reply holding account info with tokens under account_info, plus the message passed to
 * BaseResponse.
 */
package com.elvezo.elvezo.network.account

import com.elvezo.elvezo.network.common.BaseResponse
import com.google.gson.annotations.SerializedName

data class SignInResponse(
    @SerializedName("account_info")
    val accountInfo: AccountInfoWithTokensDto,
    override val message: String,
) : BaseResponse(message)
