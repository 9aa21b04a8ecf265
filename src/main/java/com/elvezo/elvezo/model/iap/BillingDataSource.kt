package com.elvezo.elvezo.model.iap

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.elvezo.elvezo.model.common.Event
import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.network.privilege.IAPPermissionResult

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * This interface defines the methods of an InAppBilling Data source
 */
interface BillingDataSource {
    /**
     * The state of the billing flow. (Are we already in a billing flow)
     */
    val billingFlowInProgress: StateFlow<Boolean>

    /**
     * The state of the backend subscription.
     */
    val subscriptionInfoState: StateFlow<SubscriptionInfo>

    /**
     * A getter function to return if the BillingClient is available or not
     */
    fun isBillingAvailable() : Boolean

    /**
     * Suspends, so it must be called from a coroutine. It takes the BillingResult reported by the
     * billing client.
     */
    suspend fun setBillingResult(billingResult: BillingResult)

    /**
     * Funcion to reset the IAP related data
     */
    fun clearSubscriptionInfoAfterLogout()

    /**
     * Suspends until the purchase attempt for requestID ends. The outcome comes back wrapped in
     * OperationResult rather than thrown.
     */
    suspend fun launchBillingFlow(requestID: String): OperationResult<IAPPermissionResult>

    /**
     * Launching billing flow event
     */
    val launchingBillingFlowEvent: SharedFlow<Event<Pair<BillingClient, BillingFlowParams>>>

    /**
     * Suspends while purchases for requestID are refreshed, returning the same wrapped result type
     * as launchBillingFlow.
     */
    suspend fun refreshPurchases(requestID: String): OperationResult<IAPPermissionResult>
}
