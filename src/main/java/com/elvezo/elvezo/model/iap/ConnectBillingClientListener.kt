/*
 * Adapts the billing client's connection callbacks to a suspended connect call. When setup
 * finishes, the continuation resumes with whether the response code was OK, so a failed setup
 * returns false instead of throwing. A later disconnect marks setup as incomplete.
 */
package com.elvezo.elvezo.model.iap

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

class ConnectBillingClientListener(
    private val continuation: CancellableContinuation<Boolean>,
    private val isResumed: AtomicBoolean,
    private val dataSource: BillingDataSourceImpl
) : BillingClientStateListener {
    override fun onBillingServiceDisconnected() {
        // Runs without checking the continuation, so a disconnect after a successful setup still
        // clears _billingSetupComplete.
        dataSource._billingSetupComplete.value = false
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (continuation.isActive) {
            if (isResumed.compareAndSet(false, true)) {
                val result = billingResult.responseCode == BillingClient.BillingResponseCode.OK
                continuation.resume(result)
            }
        }
    }
}
