/*
 * Turns the product-details query callback into the result of a suspended caller. OK delivers the
 * returned list, which may be empty. Any other code throws IAPException.QueryProducts in the
 * caller, the type BillingProductsCollector reports at MEDIUM severity.
 */
package com.elvezo.elvezo.model.iap

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.elvezo.elvezo.exception.IAPException

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

class ProductDetailsListener(
    private val continuation: CancellableContinuation<List<ProductDetails>>,
    private val isResumed: AtomicBoolean
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        // A continuation that is no longer active, for example one already cancelled, is skipped.
        // The isResumed check also covers a cancellation handler that set the flag first.
        if (continuation.isActive) {
            if (isResumed.compareAndSet(false, true)) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    continuation.resume(productDetailsList)
                } else {

                    continuation.resumeWithException(IAPException.QueryProducts(billingResult))
                }
            }
        }
    }
}
