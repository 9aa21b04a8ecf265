package com.elvezo.elvezo.network.account

import com.google.gson.annotations.SerializedName

/**
 * Instance login request body. Gson sends the device name under the key device_name.
 */
data class LoginInstanceRequest(
    @SerializedName("device_name")
    val deviceName: String,
)
