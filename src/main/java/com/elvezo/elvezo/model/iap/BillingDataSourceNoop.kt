/*
 * Supplies a BillingDataSource that does nothing. Every state it exposes keeps a fixed starting
 * value, and each operation either returns at once or reports BILLING_NOT_AVAILABLE, so callers
 * can run unchanged where billing is off.
 */
package com.elvezo.elvezo.model.iap

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.elvezo.elvezo.model.common.Event
import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.network.common.RequestFailureResponse
import com.elvezo.elvezo.network.privilege.IAPPermissionResult
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class BillingDataSourceNoop: BillingDataSource {
    /**
     * Private and never written, so billingFlowInProgress stays false for the life of the
     * singleton.
     */
    private val _billingFlowInProcess = MutableStateFlow(false)
    override val billingFlowInProgress: StateFlow<Boolean> = _billingFlowInProcess

    /**
     * All seven fields are null and the flow is never updated, so collectors see only this one
     * value.
     */
    private val _subscriptionInfo =
        MutableStateFlow(
            SubscriptionInfo(
                null, null, null,
                null, null, null, null
            )
        )
    override val subscriptionInfoState: StateFlow<SubscriptionInfo> = _subscriptionInfo

    override fun clearSubscriptionInfoAfterLogout() {
        return
    }

    /**
     * Nothing is emitted here, so collectors of launchingBillingFlowEvent wait without ever
     * receiving an event.
     */
    private val _launchingBillingFlowEvent =
        MutableSharedFlow<Event<Pair<BillingClient, BillingFlowParams>>>()
    override val launchingBillingFlowEvent: SharedFlow<Event<Pair<BillingClient, BillingFlowParams>>> =
        _launchingBillingFlowEvent

    /**
     * Returns the failure without suspending, whatever requestID holds; refreshPurchases below
     * gives the same result.
     */
    override suspend fun launchBillingFlow(requestID: String): OperationResult<IAPPermissionResult> {
        return OperationResult.FailureWithCode(
            RequestFailureResponse(
                BillingErrorCode.BILLING_NOT_AVAILABLE.code,
                "Billing not avaialble"
            )
        )
    }

    override suspend fun refreshPurchases(requestID: String): OperationResult<IAPPermissionResult> {
        return OperationResult.FailureWithCode(
            RequestFailureResponse(
                BillingErrorCode.BILLING_NOT_AVAILABLE.code,
                "Billing not avaialble"
            )
        )
    }

    override suspend fun setBillingResult(br: BillingResult) {
        return
    }

    /**
     * Always false, so callers can check it before trying the suspend calls above.
     */
    override fun isBillingAvailable(): Boolean {
        return false
    }
}
