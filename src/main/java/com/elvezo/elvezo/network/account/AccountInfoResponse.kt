package com.elvezo.elvezo.network.account

import com.elvezo.elvezo.network.common.BaseResponse
import com.google.gson.annotations.SerializedName

// ── Account Information Response ────────────────────────────────────────────────
// Backend: { "account_info": {...}, "message": "" }
data class AccountInfoResponse(
    @SerializedName("account_info")
    val accountInfo: AccountInfoDto,

    override val message: String
) : BaseResponse(message)
