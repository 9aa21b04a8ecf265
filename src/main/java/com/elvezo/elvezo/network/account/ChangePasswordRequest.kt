package com.elvezo.elvezo.network.account

import com.google.gson.annotations.SerializedName

/**
 * Change-password request body.
 */
data class ChangePasswordRequest(
    @SerializedName("old_password")
    val oldPassword: String,
    @SerializedName("new_password")
    val newPassword: String,
)
