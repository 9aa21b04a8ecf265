/*
 * Turns the billing client's purchase callback into emissions on the shared billing_update_flow.
 * Each callback launches a coroutine that emits the result and purchase list as a pair, and any
 * exception from that emit is reported through LogManager and the local logger.
 */
package com.elvezo.elvezo.model.iap

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.elvezo.elvezo.model.common.LogManager
import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.util.CustomLogger
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Singleton
class BillingUpdateListener @Inject constructor(
    @Named("billing_update_flow") private val billingUpdateFlow: MutableSharedFlow<Pair<BillingResult, MutableList<Purchase>?>>,
    private val logManager: LogManager
) : PurchasesUpdatedListener{
    private val LOGTAG = "BillingUpdateListener"

    /**
     * Never cancelled, so it lives as long as this singleton; SupervisorJob keeps one failed
     * launch from cancelling the others.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchaseList: MutableList<Purchase>?
    ) {
        // Launching lets the callback return at once, even though emit can suspend until every
        // collector has taken the value.
        coroutineScope.launch {
            try {
                // purchaseList may be null and is passed on as is.
                billingUpdateFlow.emit(Pair(billingResult, purchaseList))
            } catch (e: Exception) {
                logManager.sendErrorLog(
                    ErrorReport(
                        ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                        "$LOGTAG.onPurchasesUpdated.1",
                        "Error in listen to purchase updates",
                        e.stackTraceToString()
                    )
                )
                CustomLogger.e(LOGTAG, "[onPurchasesUpdated] ${e.stackTraceToString()}")
            }
        }
    }
}
