/*
 * Sign-in request body: credentials plus a device name, sent with snake_case JSON keys.
 */
package com.elvezo.elvezo.network.account

import com.google.gson.annotations.SerializedName

data class SignInRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("device_name")
    val deviceName: String,
)
