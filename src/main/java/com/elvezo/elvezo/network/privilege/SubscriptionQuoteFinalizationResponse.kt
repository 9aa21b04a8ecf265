/*
 * Reply to a quote finalization, carrying the permission result, a nullable remaining credit
 * balance and the message passed on to BaseResponse.
 */
package com.elvezo.elvezo.network.privilege

import com.elvezo.elvezo.network.account.CreditBalance
import com.elvezo.elvezo.network.common.BaseResponse
import com.google.gson.annotations.SerializedName

data class SubscriptionQuoteFinalizationResponse(
    @SerializedName("iap_result") val result: IAPPermissionResult,
    @SerializedName("remain_credit") val remainCredit: CreditBalance?,
    override val message: String,
) : BaseResponse(message)
