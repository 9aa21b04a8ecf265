/*
 * Declares the contract for billing and unlock privileges. It exposes observable state for billing
 * progress, billing-launch events, subscription info and the coin unlock level. It also has
 * suspend calls that launch billing, refresh or silently restore purchases, and feed a
 * BillingResult back in.
 */
package com.elvezo.elvezo.model.iap

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.elvezo.elvezo.model.common.Event
import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.network.privilege.IAPPermissionResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface PrivilegeInfoConsolidator {

    fun clearSubscriptionInfoAfterLogout()

    val billingFlowInProgress: StateFlow<Boolean>
    val launchingBillingFlowEvent: SharedFlow<Event<Pair<BillingClient, BillingFlowParams>?>>
    val subscriptionInfo: StateFlow<SubscriptionInfo?>

    fun resumeTimer()

    /**
     * Typed as MutableStateFlow, so any holder of the interface can write the unlock state
     * directly, unlike the read-only flows above.
     */
    val unlockCoinState: MutableStateFlow<UnlockDBType>

    val isBillingAvailable: Boolean

    suspend fun launchBillingFlow(requestID: String): OperationResult<IAPPermissionResult>
    suspend fun refreshPurchasesAsync(requestID: String): OperationResult<IAPPermissionResult>
    suspend fun silentRestorePurchases()

    suspend fun setBillingResult(br: BillingResult)
}
