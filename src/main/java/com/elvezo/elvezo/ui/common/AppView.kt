/*
 * Enumerates app screens; Gson's @SerializedName ties each constant to the JSON string it reads
 * and writes instead of the constant name.
 */
package com.elvezo.elvezo.ui.common

import com.google.gson.annotations.SerializedName

enum class AppView {
    @SerializedName("entrance")
    ENTRANCE,

    @SerializedName("enterEmail")
    ENTER_EMAIL,

    @SerializedName("signUp")
    SIGN_UP,

    @SerializedName("signIn")
    SIGN_IN,

    @SerializedName("resetPassword")
    RESET_PASSWORD,

    @SerializedName("userVerification")
    USER_VERIFICATION,

    @SerializedName("catalog")
    CATALOG,

    /**
     * JSON must spell this one all lowercase, unlike its camelCase neighbours.
     */
    @SerializedName("cointest")
    COIN_TEST,

    @SerializedName("iap")
    IAP,

    @SerializedName("settings")
    SETTINGS,

    @SerializedName("account")
    ACCOUNT,
}
