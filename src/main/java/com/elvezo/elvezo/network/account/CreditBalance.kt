package com.elvezo.elvezo.network.account

import com.google.gson.annotations.SerializedName

// ── Credit Balance ──────────────────────────────────────────────────────────────
data class CreditBalance(
    @SerializedName("free_credit")
    val freeCredit: Int?,

    @SerializedName("paid_credit")
    val paidCredit: Int?,

    @SerializedName("updated_at")
    val updatedAt: String?
)
