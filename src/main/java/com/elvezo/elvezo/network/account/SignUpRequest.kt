/*
 * Sign-up request body: email, password and sponsor code, sent under snake_case JSON keys.
 */
package com.elvezo.elvezo.network.account

import com.google.gson.annotations.SerializedName

data class SignUpRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("sponsor_code")
    val sponsorCode: String,
)
