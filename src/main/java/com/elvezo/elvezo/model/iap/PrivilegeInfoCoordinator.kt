/*
 * Declares the privilege and purchase contract that callers can depend on, with no implementation
 * here. Several members repeat the names and types of BillingDataSource members, and it adds
 * points, unlock state, credit purchases and subscription status.
 */
package com.elvezo.elvezo.model.iap

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.elvezo.elvezo.model.common.Event
import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.network.privilege.IAPPermissionResult
import com.elvezo.elvezo.network.privilege.SubscriptionQuoteResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface PrivilegeInfoCoordinator {
    val billingFlowInProgress: StateFlow<Boolean>
    /**
     * Nullable here, while the data source's subscriptionInfoState is not.
     */
    val subscriptionInfo: StateFlow<SubscriptionInfo?>
    val availablePoints : StateFlow<Int>
    /**
     * Exposed as mutable, so any holder of the interface can write it, unlike the read-only flows
     * around it.
     */
    val unlockCoinState: MutableStateFlow<UnlockDBType>
    val launchingBillingFlowEvent: SharedFlow<Event<Pair<BillingClient, BillingFlowParams>>>
    fun isBillingAvailable(): Boolean
    suspend fun launchBillingFlow(requestID: String): OperationResult<IAPPermissionResult>
    fun clearSubscriptionInfoAfterLogout()
    suspend fun refreshPurchasesAsync(requestID: String): OperationResult<IAPPermissionResult>
    suspend fun getSubscriptionStatus(requestID: String): OperationResult<IAPPermissionResult>
    fun resumeTimer()
    suspend fun silentRestorePurchases()
    suspend fun setBillingResult(br: BillingResult)
    suspend fun finalizeCreditPurchase(requestID: String): OperationResult<IAPPermissionResult>
    /**
     * The only call that returns a SubscriptionQuoteResponse rather than an IAPPermissionResult.
     */
    suspend fun purchaseWithCredit(requestID: String, productID: String): OperationResult<SubscriptionQuoteResponse>
}
