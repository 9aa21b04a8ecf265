/*
 * Talks to a subscription service to read subscription status and to buy a subscription with
 * credit points, and publishes the latest known subscription state as a StateFlow. A credit
 * purchase takes two calls in order: purchaseWithCredit requests a quote and keeps it, along with
 * the product id, in instance fields, and finalizeCreditPurchase later reads them back, checks
 * them locally and submits them. A successful status lookup and a successful finalization both
 * pass the server's permission result through updateSubscriptionInfoFromResult, which replaces the
 * flow's value. Each network call turns five java.net exceptions into a missing-network failure
 * code; any other exception reaches the caller.
 */
package com.elvezo.elvezo.model.iap

import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.network.common.CommonNetworkErrorCode
import com.elvezo.elvezo.network.common.RequestFailureResponse
import com.elvezo.elvezo.network.privilege.IAPPermissionResult
import com.elvezo.elvezo.network.privilege.SubscriptionQuoteFinalizationRequest
import com.elvezo.elvezo.network.privilege.SubscriptionQuoteFinalizationResponse
import com.elvezo.elvezo.network.privilege.SubscriptionQuoteRequest
import com.elvezo.elvezo.network.privilege.SubscriptionQuoteResponse
import com.elvezo.elvezo.network.privilege.SubscriptionService
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.util.processResponse
import com.elvezo.elvezo.util.TimeUtil

import java.time.Instant
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Singleton scope means one instance, and so one stored quote and product id, is shared by every
 * caller that injects it.
 */
@Singleton
class SubscriptionDataSourceImpl @Inject constructor(
    private val subscriptionService: SubscriptionService
) : SubscriptionDataSource {

    /**
     * Used only by the debug log in updateSubscriptionInfoFromResult.
     */
    private val LOGTAG = "SubscriptionDataSourceImpl"

    /**
     * Holds the null object until the first successful status lookup or finalization replaces it.
     */
    private val _subscriptionInfo = MutableStateFlow(SubscriptionInfo.createNullObject())

    /**
     * Set only when a quote request succeeds. A failed quote request leaves any earlier quote in
     * place. The field is cleared after a successful finalization or when the expiry check finds
     * the quote expired.
     */
    private var currentQuote: SubscriptionQuoteResponse? = null
    /**
     * Assigned at the very start of purchaseWithCredit, before the points check. A call rejected
     * for low points still replaces it while currentQuote keeps its earlier value. It is cleared
     * only after a successful finalization.
     */
    private var currentProductId: String? = null

    private companion object {
        /**
         * Applied in purchaseWithCredit before any network call: 299 points is rejected, 300 goes
         * on to the quote request.
         */
        const val MINIMUM_POINTS_REQUIRED = 300
    }

    /**
     * Returns the processed response unchanged. The published subscription state is updated only
     * when the result is a Success.
     */
    override suspend fun getSubscriptionStatus(requestId: String): OperationResult<IAPPermissionResult> {
        return try {
            // The second argument is a fixed literal here, while finalizeCreditPurchase passes the
            // device language in the same position.
            val response = subscriptionService.getSubscriptionStatus(requestId, "not_used")
            processResponse(response).also { result ->
                if (result is OperationResult.Success) {
                    updateSubscriptionInfoFromResult(result.data)
                }
            }
        } catch (e: java.net.UnknownHostException) {
            // The same failure code is returned for each caught type, and only the message names
            // the exception.
            OperationResult.FailureWithCode(RequestFailureResponse(
                CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                "No network connection: UnknownHostException"
            ))
        } catch (e: java.net.SocketTimeoutException) {
            OperationResult.FailureWithCode(RequestFailureResponse(
                CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                "No network connection: SocketTimeoutException"
            ))
        } catch (e: java.net.ConnectException) {
            OperationResult.FailureWithCode(RequestFailureResponse(
                CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                "No network connection: ConnectException"
            ))
        } catch (e: java.net.NoRouteToHostException) {
            OperationResult.FailureWithCode(RequestFailureResponse(
                CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                "No network connection: NoRouteToHostException"
            ))
        } catch (e: java.net.SocketException) {
            // ConnectException and NoRouteToHostException are subclasses of SocketException, so
            // this broader catch must stay after them or their specific messages would never be
            // produced.
            OperationResult.FailureWithCode(RequestFailureResponse(
                CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                "No network connection: SocketException"
            ))
        }
    }

    /**
     * Despite the name, no credit is spent here. The method only obtains a quote that
     * finalizeCreditPurchase later consumes.
     */
    override suspend fun purchaseWithCredit(requestId: String, productId: String, availablePoints: Int): OperationResult<SubscriptionQuoteResponse> {
        currentProductId = productId

        // Client-side minimum points validation
        if (availablePoints < MINIMUM_POINTS_REQUIRED) {
            // Returns before touching currentQuote, so a quote from an earlier call stays usable.
            return OperationResult.FailureWithCode(RequestFailureResponse(
                CreditConsumptionErrorCode.INSUFFICIENT_CREDIT.code,
                "Insufficient credit. Minimum required: $MINIMUM_POINTS_REQUIRED, Available: $availablePoints"
            ))
        }

        return try {
            val request = SubscriptionQuoteRequest(
                channel = SubscriptionChannel.CREDIT.toString(),
                productId = productId,
                quoteId = ""
            )
            val response = subscriptionService.getSubscriptionQuote(requestId, "not_used", request)
            // A successful quote is stored for finalizeCreditPurchase to read. The caller also
            // receives it in the returned result.
            processResponse(response).also { result ->
                if (result is OperationResult.Success) {
                    currentQuote = result.data
                }
            }
        } catch (e: java.net.UnknownHostException) {
            OperationResult.FailureWithCode(RequestFailureResponse(
                CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                "No network connection: UnknownHostException"
            ))
        } catch (e: java.net.SocketTimeoutException) {
            OperationResult.FailureWithCode(RequestFailureResponse(
                CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                "No network connection: SocketTimeoutException"
            ))
        } catch (e: java.net.ConnectException) {
            OperationResult.FailureWithCode(RequestFailureResponse(
                CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                "No network connection: ConnectException"
            ))
        } catch (e: java.net.NoRouteToHostException) {
            OperationResult.FailureWithCode(RequestFailureResponse(
                CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                "No network connection: NoRouteToHostException"
            ))
        } catch (e: java.net.SocketException) {
            OperationResult.FailureWithCode(RequestFailureResponse(
                CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                "No network connection: SocketException"
            ))
        }
    }

    /**
     * Runs its checks in order (stored quote, stored product id, enough points for the quote's
     * cost, expiry) and reaches the network only if all pass. Every early return except expiry
     * leaves the stored quote in place for a retry.
     */
    override suspend fun finalizeCreditPurchase(requestId: String, availablePoints: Int): OperationResult<SubscriptionQuoteFinalizationResponse> {
        return try {
            val quote = currentQuote
            if (quote == null) {
                return OperationResult.FailureWithCode(
                    RequestFailureResponse(
                        CreditConsumptionErrorCode.NO_QUOTE_AVAILABLE.code,
                        "No quote available. Please request a quote first."
                    )
                )
            }

            val productId = currentProductId
            if (productId == null) {
                return OperationResult.FailureWithCode(
                    RequestFailureResponse(
                        CreditConsumptionErrorCode.NO_PRODUCT_AVAILABLE.code,
                        "No product ID available. Please request a quote first."
                    )
                )
            }

            // Client-side validation: check if available credit is sufficient
            if (availablePoints < quote.cost) {
                // Example: with a quote costing 500 and 450 available points, this returns
                // INSUFFICIENT_CREDIT and keeps the quote. This check uses the quote's own cost,
                // not the 300 minimum used at quote time.
                return OperationResult.FailureWithCode(
                    RequestFailureResponse(
                        CreditConsumptionErrorCode.INSUFFICIENT_CREDIT.code,
                        "Insufficient credit. Required: ${quote.cost}, Available: $availablePoints"
                    )
                )
            }

            // Client-side validation: check if quote hasn't expired
            try {
                // Any exception from parsing or comparing the expiry is swallowed by the catch
                // below. Finalization then proceeds with the expiry unchecked.
                val quoteExpiresAt = TimeUtil.isoToInstant(quote.quoteExpiresAt)
                // isAfter is strict, so a request made at exactly the expiry instant still passes.
                if (Instant.now().isAfter(quoteExpiresAt)) {
                    // Quote has expired, clear it and return error
                    currentQuote = null
                    // Only the quote is cleared here. currentProductId keeps its value until a new
                    // purchaseWithCredit call or a successful finalization.
                    return OperationResult.FailureWithCode(
                        RequestFailureResponse(
                            CreditConsumptionErrorCode.QUOTE_EXPIRED.code,
                            "Quote has expired. Please request a new quote."
                        )
                    )
                }
            } catch (e: Exception) {
                // If we can't parse the expiration date, proceed anyway
            }

            // All client-side validation passed, proceed with finalization
            val language = Locale.getDefault().language
            val request = SubscriptionQuoteFinalizationRequest(
                channel = SubscriptionChannel.CREDIT.toString(),
                productId = productId,
                quoteId = quote.quoteId
            )
            // The device's default locale language is passed where getSubscriptionStatus and the
            // quote request pass a fixed literal.
            val response = subscriptionService.finalizeSubscriptionQuote(requestId, language, request)
            
            // On success, both stored fields are cleared, so a second finalize without a new quote
            // fails with NO_QUOTE_AVAILABLE. The nested permission result then updates the
            // published state.
            processResponse(response).also { result ->
                if (result is OperationResult.Success) {
                    // Clear current quote and product ID after successful finalization
                    currentQuote = null
                    currentProductId = null
                    updateSubscriptionInfoFromResult(result.data.result)
                }
            }
        } catch (e: java.net.UnknownHostException) {
            OperationResult.FailureWithCode(RequestFailureResponse(
                CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                "No network connection: UnknownHostException"
            ))
        } catch (e: java.net.SocketTimeoutException) {
            OperationResult.FailureWithCode(RequestFailureResponse(
                CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                "No network connection: SocketTimeoutException"
            ))
        } catch (e: java.net.ConnectException) {
            OperationResult.FailureWithCode(RequestFailureResponse(
                CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                "No network connection: ConnectException"
            ))
        } catch (e: java.net.NoRouteToHostException) {
            OperationResult.FailureWithCode(RequestFailureResponse(
                CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                "No network connection: NoRouteToHostException"
            ))
        } catch (e: java.net.SocketException) {
            OperationResult.FailureWithCode(RequestFailureResponse(
                CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                "No network connection: SocketException"
            ))
        }
    }

    /**
     * Each access wraps the same MutableStateFlow in a read-only view, so collectors only observe
     * values set by updateSubscriptionInfoFromResult.
     */
    override val subscriptionInfoState: StateFlow<SubscriptionInfo> get() {
        return _subscriptionInfo.asStateFlow()
    }

    /**
     * Builds a fresh SubscriptionInfo from a permission result. The status is matched by its value
     * field, and an unmatched value becomes kUNKNOWN. The expiry is converted with toLong. Channel
     * is always CREDIT, even for status lookups, and the id, title, description and price are
     * always null.
     */
    private fun updateSubscriptionInfoFromResult(result: IAPPermissionResult) {
        CustomLogger.d(LOGTAG, "[updateSubscriptionInfoFromResult] result = $result")

        // Find the corresponding SubscriptionStatus enum value, or use kUNKNOWN if not found
        val status = SubscriptionStatus.entries.find { it.value == result.unlockAllCoinStatus }
            ?: SubscriptionStatus.kUNKNOWN

        // Convert IAPPermissionResult to SubscriptionInfo
        val newSubscriptionInfo = SubscriptionInfo(
            subscriptionID = null, // Not provided in IAPPermissionResult
            title = null, // Not provided in IAPPermissionResult
            description = null, // Not provided in IAPPermissionResult
            price = null, // Not provided in IAPPermissionResult

            expireDateSecondGMT = result.unlockAllCoinExpiresGMT.toLong(),
            status = status,
            channel = SubscriptionChannel.CREDIT
        )

        // Replaces the whole value, so catalog fields held by an earlier value are not carried
        // over.
        _subscriptionInfo.value = newSubscriptionInfo
    }
}
