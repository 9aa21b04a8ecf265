package com.elvezo.elvezo.network.account

import com.google.gson.annotations.SerializedName

// ── Account Report Info ─────────────────────────────────────────────────────────
data class AccountReportInfo(
    @SerializedName("test_id")
    val testID: String?,

    @SerializedName("public_url")
    val publicURL: String?,

    @SerializedName("created_at")
    val createdAt: String?,

    @SerializedName("expires_at")
    val expiresAt: String?
)
