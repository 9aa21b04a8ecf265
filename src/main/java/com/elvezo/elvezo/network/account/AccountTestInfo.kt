package com.elvezo.elvezo.network.account

import com.google.gson.annotations.SerializedName

// ── Account Test Info ───────────────────────────────────────────────────────────
data class AccountTestInfo(
    @SerializedName("coin_id")
    val coinID: Int?,

    @SerializedName("created_at")
    val createdAt: String?
)
