package com.elvezo.elvezo.network.misc

import com.google.gson.annotations.SerializedName

// Backend: { "latest_app_info": {...} }
data class UpdateResponse(
    @SerializedName("latest_app_info") val latestAppInfo: AppUpdate?
)
