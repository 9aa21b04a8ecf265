/*
 * Resumes a suspended purchases query from the billing library callback. OK yields the purchase
 * list, and any other response code raises IAPException.QueryPurchase in the waiting coroutine.
 * Both the isActive check and the isResumed compareAndSet must pass, so a callback after
 * cancellation, or a repeated one, is ignored.
 */
package com.elvezo.elvezo.model.iap

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.elvezo.elvezo.exception.IAPException

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

class PurchasesListener(
    private val continuation: CancellableContinuation<List<Purchase>>,
    private val isResumed: AtomicBoolean
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        list: MutableList<Purchase>
    ) {
        if (continuation.isActive) {
            if (isResumed.compareAndSet(false, true)) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // An empty list is a normal OK result, not an error.
                    continuation.resume(list)
                } else {
                    continuation.resumeWithException(IAPException.QueryPurchase(billingResult))
                }
            }
        }
    }


}
