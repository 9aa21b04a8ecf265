/*
 * Turns the billing library's acknowledge-purchase callback into the result of a suspended call.
 * An OK response resumes the coroutine with true, and any other code resumes it with
 * IAPException.AcknowledgePurchase carrying the result. When a cancellation handler gets the same
 * isResumed flag, only whichever sets it first acts.
 */
package com.elvezo.elvezo.model.iap

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.elvezo.elvezo.exception.IAPException

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

class AcknowledgePurchaseListener(
    private val continuation: CancellableContinuation<Boolean>,
    private val isResumed: AtomicBoolean
) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (continuation.isActive) {
            // compareAndSet lets only one caller through, so a repeated callback cannot resume
            // twice, which would throw IllegalStateException.
            if (isResumed.compareAndSet(false, true)) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    continuation.resume(true)
                }
                else {
                    continuation.resumeWithException(IAPException.AcknowledgePurchase(billingResult))
                }
            }
        }
    }
}
