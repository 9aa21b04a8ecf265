/*
 * Message display modes, which Gson writes and reads as lowercase banner, modal and tooltip.
 */
package com.elvezo.elvezo.model.messagehub

import com.google.gson.annotations.SerializedName

enum class AppMessageMode {
    @SerializedName("banner")
    BANNER,

    @SerializedName("modal")
    MODAL,

    @SerializedName("tooltip")
    TOOLTIP
}
