package com.elvezo.elvezo.network.account

import com.google.gson.annotations.SerializedName

/**
 * Password-reset request body: the e-mail, the code it received and the new password.
 */
data class PasswordResetVerificationRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("password")
    val password: String,
)
