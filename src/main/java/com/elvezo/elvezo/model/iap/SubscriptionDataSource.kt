package com.elvezo.elvezo.model.iap

import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.network.privilege.IAPPermissionResult
import com.elvezo.elvezo.network.privilege.SubscriptionQuoteFinalizationResponse
import com.elvezo.elvezo.network.privilege.SubscriptionQuoteResponse
import kotlinx.coroutines.flow.StateFlow

/**
 * Data source for subscription-related requests.
 */
interface SubscriptionDataSource {

    /**
     * Queries the current subscription status.
     * @param[requestId] identifier of the request.
     */
    suspend fun getSubscriptionStatus(requestId: String): OperationResult<IAPPermissionResult>

    /**
     * Requests a quote for purchasing a subscription with credit.
     *
     * @param[requestId] identifier of the request.
     * @param[productId] product to purchase.
     * @param[availablePoints] points currently available to the user.
     */
    suspend fun purchaseWithCredit(requestId: String, productId: String, availablePoints: Int): OperationResult<SubscriptionQuoteResponse>

    /**
     * Final step of a credit purchase, after a quote has been obtained.
     *
     * @param[requestId] identifier of the request.
     * @param[availablePoints] points currently available to the user.
     */
    suspend fun finalizeCreditPurchase(requestId: String, availablePoints: Int): OperationResult<SubscriptionQuoteFinalizationResponse>

    /**
     * Abstraction for the DataSource to provide a StateFlow of the SubscriptionInfo
     */
    val subscriptionInfoState: StateFlow<SubscriptionInfo>
}
