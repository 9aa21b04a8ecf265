/*
 * Handles each billing-setup flag from a flow. False starts a reconnect unless _tryingToReconnect
 * shows one is already running, and true loads product details when none are cached. Failures are
 * logged and reported, not rethrown, so emit always returns normally.
 */
package com.elvezo.elvezo.model.iap

import com.elvezo.elvezo.exception.IAPException
import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.util.CustomLogger

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the billing setup state: reconnects the billing client when it is not ready,
 * otherwise loads the product details if none are cached yet.
 */
class BillingProductsCollector(private val dataSource: BillingDataSourceImpl) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        try {
            if (!value) {
                if (dataSource._tryingToReconnect.value) {
                    CustomLogger.d(dataSource.LOGTAG, "Already trying to reconnect, nothing to do")
                }
                else {
                    // Both flags are raised before connecting, so later false emissions are
                    // skipped and _billingFlowInProcess reads true while reconnecting.
                    dataSource._tryingToReconnect.value = true
                    dataSource._billingFlowInProcess.value = true
                    dataSource.connectBillingClientWithRetry()
                }
            } else {
                CustomLogger.d(
                    dataSource.LOGTAG,
                    "_subscriptionDetailMapState = ${dataSource._subscriptionDetailMapState.value}"
                )
                if (dataSource._subscriptionDetailMapState.value.isEmpty()) {
                    dataSource.querySkuDetails()
                }
                // Cleared even when the query was skipped. If querySkuDetails throws, this line is
                // not reached and the flag stays true.
                dataSource._billingFlowInProcess.value = false
            }
        } catch (ex: IAPException.QueryProducts) {
            dataSource.logManager.sendErrorLog(
                ErrorReport(
                    ErrorReport.SEVERITY_LEVEL.MEDIUM.toString(),
                    "${dataSource.LOGTAG}.init.2",
                    "Error in init",
                    ex.stackTraceToString()
                )
            )
            CustomLogger.e(dataSource.LOGTAG, ex.stackTraceToString())
        } catch (ex: IAPException) {
            // Other billing errors are ignored here
        } catch (e: Exception) {
            dataSource.logManager.sendErrorLog(
                ErrorReport(
                    ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                    "${dataSource.LOGTAG}.init.1",
                    "Error in init",
                    e.stackTraceToString()
                )
            )
            CustomLogger.e(dataSource.LOGTAG, e.stackTraceToString())
        }
    }
}
