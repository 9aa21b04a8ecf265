package com.elvezo.elvezo.network.account

import com.google.gson.annotations.SerializedName

// ── Credit Response ─────────────────────────────────────────────────────────────
// Backend: { "credit": {...} }
data class CreditResponse(
    @SerializedName("credit")
    val credit: CreditBalance
)
