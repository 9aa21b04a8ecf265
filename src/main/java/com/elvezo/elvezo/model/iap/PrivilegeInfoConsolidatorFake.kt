/*
 * Implements the consolidator in memory for UI tests. Each exposed flow is backed by a private
 * mutable flow seeded from constructor arguments, and public helpers let a test push new values at
 * any time. No billing call reaches a store. launchBillingFlow marks a billing flow as in progress
 * and returns a fixed success, and setBillingResult clears that flag, mimicking the start and end
 * of a purchase. Companion factories build the three common starting states: subscribed, locked
 * and credit-unlocked.
 */
package com.elvezo.elvezo.model.iap

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.elvezo.elvezo.model.common.Event
import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.network.privilege.IAPPermissionResult
import java.time.Instant
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

// Lightweight fake for UI tests for PrivilegeInfoConsolidator
class PrivilegeInfoConsolidatorFake(
    private val initialUnlockState: UnlockDBType = UnlockDBType.KLOCKED,
    private val initialSubscriptionInfo: SubscriptionInfo? = null,
    private val billingAvailable: Boolean = true
) : PrivilegeInfoConsolidator {

    private val _unlockCoinStateFlow = MutableStateFlow(initialUnlockState)
    private val _subscriptionInfo = MutableStateFlow(initialSubscriptionInfo)
    private val _billingFlowInProgress = MutableStateFlow(false)
    private val _launchingBillingFlowEvent = MutableSharedFlow<Event<Pair<BillingClient, BillingFlowParams>?>>()

    /**
     * Returns the backing flow itself rather than a read-only view, so writes made through
     * unlockCoinState and through setUnlockState land on the same flow.
     */
    override val unlockCoinState: MutableStateFlow<UnlockDBType> get() = _unlockCoinStateFlow
    /**
     * Read-only view; only setSubscriptionInfo and clearSubscriptionInfoAfterLogout change the
     * value behind it.
     */
    override val subscriptionInfo: StateFlow<SubscriptionInfo?> get() = _subscriptionInfo.asStateFlow()
    override val billingFlowInProgress: StateFlow<Boolean> get() = _billingFlowInProgress.asStateFlow()
    override val launchingBillingFlowEvent: SharedFlow<Event<Pair<BillingClient, BillingFlowParams>?>>
        get() = _launchingBillingFlowEvent.asSharedFlow()
    /**
     * Fixed for the fake's lifetime by the constructor flag; no helper changes it afterwards.
     */
    override val isBillingAvailable: Boolean get() = billingAvailable

    override fun resumeTimer() {}

    /**
     * Sets billingFlowInProgress to true and leaves it there until setBillingResult or
     * setBillingFlowInProgress(false) runs. The expiration is the current epoch second plus 86400
     * × 30 = 2,592,000 seconds.
     */
    override suspend fun launchBillingFlow(requestID: String): OperationResult<IAPPermissionResult> {
        _billingFlowInProgress.value = true
        return OperationResult.Success(
            IAPPermissionResult(
                unlockStatus = "Success",
                expirationDate = Instant.now().epochSecond + 86400 * 30, // 30 days from now
                plan = "SUBSCRIBED"
            )
        )
    }

    /**
     * Unlike launchBillingFlow, leaves billingFlowInProgress untouched. Each call computes a fresh
     * expiration from the current time.
     */
    override suspend fun refreshPurchasesAsync(requestID: String): OperationResult<IAPPermissionResult> {
        return OperationResult.Success(
            IAPPermissionResult(
                unlockStatus = "Success",
                expirationDate = Instant.now().epochSecond + 86400 * 30, // 30 days from now
                plan = "SUBSCRIBED"
            )
        )
    }

    override suspend fun silentRestorePurchases() {}

    /**
     * Ignores the result's response code and content; any BillingResult ends the in-progress flag.
     */
    override suspend fun setBillingResult(br: BillingResult) {
        _billingFlowInProgress.value = false
    }

    /**
     * Clears only the subscription info; unlockCoinState keeps whatever value it had.
     */
    override fun clearSubscriptionInfoAfterLogout() {
        _subscriptionInfo.value = null
    }

    // Test helpers
    fun setUnlockState(state: UnlockDBType) {
        _unlockCoinStateFlow.value = state
    }

    fun setSubscriptionInfo(info: SubscriptionInfo?) {
        _subscriptionInfo.value = info
    }

    fun setBillingFlowInProgress(inProgress: Boolean) {
        _billingFlowInProgress.value = inProgress
    }

    companion object {
        /**
         * Pairs a subscription unlock with matching subscribed Google subscription info that
         * expires 30 days after the call.
         */
        fun withActiveSubscription(): PrivilegeInfoConsolidatorFake {
            return PrivilegeInfoConsolidatorFake(
                initialUnlockState = UnlockDBType.kUNLOCK_BY_SUBSCRIPTION,
                initialSubscriptionInfo = SubscriptionInfo(
                    title = "Premium Subscription",
                    description = "Access to all features",
                    price = "$9.99",
                    productId = "premium_monthly",
                    expirationDate = Instant.now().epochSecond + 86400 * 30, // 30 days from now
                    status = SubscriptionStatus.kSUBSCRIBED,
                    channel = SubscriptionChannel.GOOGLE
                )
            )
        }
        
        /**
         * Matches the constructor defaults: locked, no subscription info, billing available.
         */
        fun locked(): PrivilegeInfoConsolidatorFake {
            return PrivilegeInfoConsolidatorFake(
                initialUnlockState = UnlockDBType.KLOCKED,
                initialSubscriptionInfo = null
            )
        }
        
        /**
         * Unlocked by credit with no subscription info, so tests can tell credit unlocks apart
         * from subscription unlocks.
         */
        fun withCreditUnlock(): PrivilegeInfoConsolidatorFake {
            return PrivilegeInfoConsolidatorFake(
                initialUnlockState = UnlockDBType.kUNLOCK_BY_CREDIT,
                initialSubscriptionInfo = null
            )
        }
    }
}
