package com.elvezo.elvezo.network.account

import com.google.gson.annotations.SerializedName

/**
 * Request body that carries only the e-mail.
 */
data class RequestWithEmail(
    @SerializedName("email")
    val email: String,
)
