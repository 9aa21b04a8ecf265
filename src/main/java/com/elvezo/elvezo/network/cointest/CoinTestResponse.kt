/*
 * Parsed coin test result: star rating, stability, remaining credit, and an optional description
 * and purity range, with the message handed to BaseResponse.
 */
package com.elvezo.elvezo.network.cointest

import com.elvezo.elvezo.network.account.CreditBalance
import com.elvezo.elvezo.network.common.BaseResponse
import com.google.gson.annotations.SerializedName

data class CoinTestResponse(
    val star: Int,
    val stable: Boolean,
    @SerializedName("remain_credit")
    val remainCredit: CreditBalance,
    override val message: String,
    val description: String?,
    val purity: CoinPurityEstimation?
) : BaseResponse(message) {

    /**
     * Both conditions are required: 3 stars but unstable gives false, and 2 stars and stable gives
     * true.
     */
    fun scoreIsGood(): Boolean {
        return star >= 2 && stable
    }
}
