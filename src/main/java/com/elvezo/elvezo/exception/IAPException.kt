/*
 * Sealed in-app billing errors: cases built from a BillingResult copy its response code and debug
 * message into the text, while the object cases are shared singletons with fixed messages.
 */
package com.elvezo.elvezo.exception

import com.android.billingclient.api.BillingResult

sealed class IAPException(override val message: String) : Exception(message) {
    class QueryProducts(
        val res: BillingResult
    ) : IAPException("Error querying ProductDetails, br = ${res.responseCode}: ${res.debugMessage}")

    object EmptySKU : IAPException("Empty SKU from google play.")

    object BillingClientNotReady : IAPException("BillingClient is not ready when launching billing flow")

    class QueryPurchase(
        val res: BillingResult
    ) : IAPException("Error querying purchases, br = ${res.responseCode}: ${res.debugMessage}")

    class AcknowledgePurchase(
        val res: BillingResult
    ) : IAPException("Error acknowledging purchases, br = ${res.responseCode}: ${res.debugMessage}")
}
