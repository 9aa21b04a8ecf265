/*
 * Gson maps the purchase validation reply onto these fields by their SerializedName keys: a
 * message, a status string and an expiry in epoch seconds.
 */
package com.elvezo.elvezo.iap;

import com.google.gson.annotations.SerializedName;

public class IAPPermissionResult {
    @SerializedName("message")
    public String _message;

    @SerializedName("unlock_all_coins_status")
    public String _unlockAllCoinStatus;

    @SerializedName("unlock_all_coins_expires_date_gmt")
    public Double _unlockAllCoinExpiresGMT;
}
