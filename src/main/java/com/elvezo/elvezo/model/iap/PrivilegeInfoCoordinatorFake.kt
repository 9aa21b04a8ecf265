/*
 * Implements PrivilegeInfoCoordinator entirely in memory, with no billing client or network. Its
 * state lives in MutableStateFlows seeded from the constructor and is exposed as read-only views,
 * except unlockCoinState, which hands out the mutable flow itself. The suspend calls return fixed
 * Success payloads whose expiry is 30 days after the moment of the call. Only the billing pair and
 * the public setters change state: launchBillingFlow raises billingFlowInProgress, and
 * setBillingResult lowers it.
 */
package com.elvezo.elvezo.model.iap

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.elvezo.elvezo.model.common.Event
import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.network.privilege.IAPPermissionResult
import com.elvezo.elvezo.network.privilege.SubscriptionQuoteResponse
import java.time.Instant
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The defaults give a locked user with no subscription, billing available and zero points;
 * billingAvailable never changes after construction.
 */
class PrivilegeInfoCoordinatorFake(
    private val initialUnlockState: UnlockDBType = UnlockDBType.KLOCKED,
    private val initialSubscriptionInfo: SubscriptionInfo? = null,
    private val billingAvailable: Boolean = true,
    private val initialAvailablePoints: Int = 0
) : PrivilegeInfoCoordinator {

    /**
     * Three preset starting states; withCreditUnlock keeps subscriptionInfo null while reporting a
     * credit unlock.
     */
    companion object {
        fun locked(): PrivilegeInfoCoordinatorFake {
            return PrivilegeInfoCoordinatorFake(UnlockDBType.KLOCKED)
        }

        /**
         * The expiry is fixed when the factory runs: now plus 30*24*60*60 = 2,592,000 seconds.
         */
        fun withActiveSubscription(): PrivilegeInfoCoordinatorFake {
            return PrivilegeInfoCoordinatorFake(
                UnlockDBType.kUNLOCK_BY_SUBSCRIPTION,
                SubscriptionInfo(
                    title = "Premium Subscription",
                    description = "Access to all features",
                    price = "$9.99",
                    subscriptionID = "premium_monthly",
                    expireDateSecondGMT = Instant.now().epochSecond + (30 * 24 * 60 * 60), // 30 days from now
                    status = SubscriptionStatus.kSUBSCRIBED,
                    channel = SubscriptionChannel.GOOGLE
                )
            )
        }

        fun withCreditUnlock(): PrivilegeInfoCoordinatorFake {
            return PrivilegeInfoCoordinatorFake(
                UnlockDBType.kUNLOCK_BY_CREDIT
            )
        }
    }

    private val _unlockCoinStateFlow = MutableStateFlow(initialUnlockState)
    private val _subscriptionInfo = MutableStateFlow(initialSubscriptionInfo)
    private val _billingFlowInProgress = MutableStateFlow(false)
    /**
     * This is a MutableSharedFlow with no replay, and nothing in this class emits to it, so
     * collectors of launchingBillingFlowEvent receive nothing.
     */
    private val _launchingBillingFlowEvent = MutableSharedFlow<Event<Pair<BillingClient, BillingFlowParams>>>()
    private val _availablePoints = MutableStateFlow(initialAvailablePoints)

    override val availablePoints: StateFlow<Int> = _availablePoints.asStateFlow()

    override val billingFlowInProgress: StateFlow<Boolean> = _billingFlowInProgress.asStateFlow()

    override val launchingBillingFlowEvent: SharedFlow<Event<Pair<BillingClient, BillingFlowParams>>> =
        _launchingBillingFlowEvent.asSharedFlow()

    override val subscriptionInfo: StateFlow<SubscriptionInfo?> = _subscriptionInfo.asStateFlow()

    /**
     * Callers get the backing flow itself, so any holder can change the unlock state, just as
     * setUnlockState does.
     */
    override val unlockCoinState: MutableStateFlow<UnlockDBType> = _unlockCoinStateFlow

    override fun resumeTimer() {
        // No-op for fake
    }

    /**
     * Only the subscription info is cleared; the unlock state and points keep their values.
     */
    override fun clearSubscriptionInfoAfterLogout() {
        _subscriptionInfo.value = null
    }

    /**
     * requestID is ignored. The in-progress flag stays true until setBillingResult or
     * setBillingFlowInProgress(false) runs. The success result does not update subscriptionInfo or
     * unlockCoinState.
     */
    override suspend fun launchBillingFlow(requestID: String): OperationResult<IAPPermissionResult> {
        _billingFlowInProgress.value = true
        return OperationResult.Success(
            IAPPermissionResult(
                message = "Success",
                unlockAllCoinExpiresGMT = (Instant.now().epochSecond + (30 * 24 * 60 * 60)).toDouble(),
                expiresAt = "",
                unlockAllCoinStatus = SubscriptionStatus.kSUBSCRIBED.value,
                channel = "google"
            )
        )
    }

    /**
     * The flag is cleared whatever response code br carries.
     */
    override suspend fun setBillingResult(br: BillingResult) {
        _billingFlowInProgress.value = false
    }

    /**
     * The payload is rebuilt on each call, so its expiry moves with the clock; no state changes.
     */
    override suspend fun getSubscriptionStatus(requestID: String): OperationResult<IAPPermissionResult> {
        return OperationResult.Success(
            IAPPermissionResult(
                message = "Success",
                unlockAllCoinExpiresGMT = (Instant.now().epochSecond + (30 * 24 * 60 * 60)).toDouble(),
                expiresAt = "",
                unlockAllCoinStatus = SubscriptionStatus.kSUBSCRIBED.value,
                channel = "google"
            )
        )
    }

    /**
     * The quote is the same for every productID, and its cost of 100 is never taken from
     * availablePoints.
     */
    override suspend fun purchaseWithCredit(
        requestID: String,
        productID: String,
    ): OperationResult<SubscriptionQuoteResponse> {
        return OperationResult.Success(
            SubscriptionQuoteResponse(
                quoteId = "fake_quote_id",
                cost = 100,
                quoteExpiresAt = "2099-12-31T23:59:59Z",
                message = "Success"
            )
        )
    }

    /**
     * Succeeds whether or not purchaseWithCredit was called first.
     */
    override suspend fun finalizeCreditPurchase(requestID: String): OperationResult<IAPPermissionResult> {
        return OperationResult.Success(
            IAPPermissionResult(
                message = "Success",
                unlockAllCoinExpiresGMT = (Instant.now().epochSecond + (30 * 24 * 60 * 60)).toDouble(),
                expiresAt = "",
                unlockAllCoinStatus = SubscriptionStatus.kSUBSCRIBED.value,
                channel = "google"
            )
        )
    }

    /**
     * Returns the same payload as getSubscriptionStatus and leaves all flows untouched.
     */
    override suspend fun refreshPurchasesAsync(requestID: String): OperationResult<IAPPermissionResult> {
        return OperationResult.Success(
            IAPPermissionResult(
                message = "Success",
                unlockAllCoinExpiresGMT = (Instant.now().epochSecond + (30 * 24 * 60 * 60)).toDouble(),
                expiresAt = "",
                unlockAllCoinStatus = SubscriptionStatus.kSUBSCRIBED.value,
                channel = "google"
            )
        )
    }

    override suspend fun silentRestorePurchases() {
        // No-op for fake
    }

    // Test helper methods
    fun setUnlockState(state: UnlockDBType) {
        // The setters write the flows directly; assigning a value equal to the current one emits
        // nothing to StateFlow collectors.
        _unlockCoinStateFlow.value = state
    }

    fun setSubscriptionInfo(info: SubscriptionInfo?) {
        _subscriptionInfo.value = info
    }

    fun setAvailablePoints(points: Int) {
        _availablePoints.value = points
    }

    fun setBillingFlowInProgress(inProgress: Boolean) {
        _billingFlowInProgress.value = inProgress
    }

    /**
     * Returns the constructor value fixed at creation, with no client check.
     */
    override fun isBillingAvailable(): Boolean = billingAvailable
}
