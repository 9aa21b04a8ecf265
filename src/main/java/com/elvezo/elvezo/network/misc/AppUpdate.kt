package com.elvezo.elvezo.network.misc

import com.google.gson.annotations.SerializedName

/**
 * The latest app version, whether it must be installed, its release notes and where to get it.
 */
data class AppUpdate(
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("force_update") val isForceUpdate: Boolean,
    @SerializedName("release_info") val releaseInfo: String,
    @SerializedName("link") val link: String
)
