/*
 * Manages a single subscription product through the Play Billing client, exposing its purchase
 * state and display info as flows. Once _billingSetupComplete turns true, prepareBillingProducts
 * resets the local subscription data, restores owned purchases and loads product details.
 * setSubscriptionInfoFlow combines product details with per-product subscription data and
 * publishes the result, also persisting it to encrypted preferences. A purchase emits the billing
 * flow parameters for the UI to launch, then waits on the shared billing update flow for the
 * outcome. Each purchased item is checked by the validation service, acknowledged if needed and
 * then written into the data map. _billingFlowInProcess keeps a purchase and a refresh from
 * running at the same time.
 */
package com.elvezo.elvezo.model.iap

import android.content.Context
import android.content.SharedPreferences
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.elvezo.elvezo.R
import com.elvezo.elvezo.data.Constants
import com.elvezo.elvezo.exception.IAPException
import com.elvezo.elvezo.model.common.Event
import com.elvezo.elvezo.model.common.LogManager
import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.network.common.CommonNetworkErrorCode
import com.elvezo.elvezo.network.common.RequestFailureResponse
import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.network.privilege.IAPPermissionResult
import com.elvezo.elvezo.network.privilege.IAPValidationRequest
import com.elvezo.elvezo.network.privilege.IAPValidationService
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.util.processResponse
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.time.Instant
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

/**
 * Application-wide singleton, so every caller shares the same flows, cached subscription info and
 * coroutine scope; init runs once per process.
 */
@Singleton
class BillingDataSourceImpl @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val iapValidationService: IAPValidationService,
    private val billingClient: BillingClient,
    internal val logManager : LogManager,
    // not to create new flow but get the single one for Billing library callback
    @param:Named("billing_update_flow") private val billingUpdateFlow: MutableSharedFlow<Pair<BillingResult, MutableList<Purchase>?>>,
    @param:Named("encrypted_prefs")
    private val encryptedPreferences : SharedPreferences,
    ): BillingDataSource {

    /**
     * Tag for every CustomLogger call here and prefix of the error report source strings.
     */
    @Suppress("PropertyName")
    internal val LOGTAG = "PrivilegeLog"


    /**
     * Upper bound for waiting on the acknowledge callback in processOnePurchase; a timeout there
     * returns BILLING_TIMEOUT.
     */
    private val kACKNOWLEDGE_PURCHASE_TIMEOUT = 10_000L // 10 sec
    /**
     * Upper bound for waiting on queryPurchasesAsync in refreshPurchasesAsync, where a timeout is
     * logged and reported as BILLING_TIMEOUT.
     */
    private val kQUERY_PURCHASES_TIMEOUT = 30_000L // 30 sec
    /**
     * How long launchBillingFlow waits for the next billing update after asking the UI to open the
     * purchase sheet.
     */
    private val kLANCHING_BILLING_FLOW_TIMEOUT = 90_000L // 90 sec

    /**
     * True while a purchase or a refresh runs; refreshPurchases reads it to refuse overlapping
     * work, and both paths clear it in a finally block.
     */
    internal val _billingFlowInProcess = MutableStateFlow(false)

    override val billingFlowInProgress: StateFlow<Boolean>
        get() = _billingFlowInProcess.asStateFlow()

    /**
     * Carries the client and parameters the UI must pass to launch the purchase sheet; nothing
     * here calls launchBillingFlow on the client itself.
     */
    private val _launchingBillingFlowEvent =
        MutableSharedFlow<Event<Pair<BillingClient, BillingFlowParams>>>()

    override val launchingBillingFlowEvent: SharedFlow<Event<Pair<BillingClient, BillingFlowParams>>>
        get() = _launchingBillingFlowEvent.asSharedFlow()

    /**
     * Known subscription ids; used to reset data before a restore and to reset any id not found
     * among owned purchases.
     */
    private val kSUBSCRIPTION_SKUS = listOf(kONE_MONTH_SUBSCRIPTION)


    /**
     * First retry delay in connectBillingClientWithRetry; it doubles after each failed attempt.
     */
    private val kRECONNECT_TIMER_START_MILLISECONDS = 1000L // 1 sec

    /**
     * Retries stop once the doubled delay reaches this 900,000 ms bound, which gives ten attempts
     * at delays from 1,000 to 512,000 ms.
     */
    private val kRECONNECT_TIMER_MAX_MILLISECONDS = 1000L * 60L * 15L // 15 min

    /**
     * SupervisorJob keeps a failure in one of the two init coroutines from cancelling the other;
     * IO dispatcher runs the callbacks and network calls.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // key = productId, value = productDetail
    internal val _subscriptionDetailMapState = MutableStateFlow<Map<String, ProductDetails>>((emptyMap()))

    // key = productId, value = subscription data
    private val _subscriptionDataMapState =
        MutableStateFlow<Map<String, SubscriptionData>>((emptyMap()))

    /**
     * Starts with every field null; loadSubscriptionInfoFromGoogle may replace it with the
     * persisted copy during init.
     */
    private val _subscriptionInfo =
        MutableStateFlow(
            SubscriptionInfo(null, null, null, null, null, null, null)
        )

    override val subscriptionInfoState: StateFlow<SubscriptionInfo>
        get() = _subscriptionInfo.asStateFlow()

    /**
     * Set true only by connectBillingClientWithRetry; each change to true makes
     * prepareBillingProducts reload purchases and product details.
     */
    internal var _billingSetupComplete = MutableStateFlow(false)

    /**
     * Cleared on both exits of connectBillingClientWithRetry.
     */
    internal var _tryingToReconnect = MutableStateFlow(false)
    /**
     * Returns true unconditionally, without consulting the client or _billingSetupComplete.
     */
    override fun isBillingAvailable(): Boolean {
        return true
    }


    /**
     * Needs product details already loaded by querySkuDetails; otherwise it fails with
     * BILLING_NO_PRODUCT before touching the in-process flag.
     */
    suspend override fun launchBillingFlow(requestID: String): OperationResult<IAPPermissionResult> {
        val productDetail = _subscriptionDetailMapState.value[kONE_MONTH_SUBSCRIPTION]
            ?: return OperationResult.FailureWithCode(
                RequestFailureResponse(
                    code = BillingErrorCode.BILLING_NO_PRODUCT.code,
                    message = "No product detail in launchBillingFlow for $kONE_MONTH_SUBSCRIPTION"
                )
            )
        // Only the first offer of the product is used; a product with no offers or an empty token
        // is treated as missing.
        val offerToken = productDetail.subscriptionOfferDetails?.firstOrNull()?.offerToken
        if (offerToken.isNullOrEmpty()) {
            return OperationResult.FailureWithCode(
                RequestFailureResponse(
                    code = BillingErrorCode.BILLING_NO_PRODUCT.code,
                    message = "Invalid subscription offer details: missing offer token for $kONE_MONTH_SUBSCRIPTION"
                )
            )
        }
        // Raised before the event is emitted so a concurrent refreshPurchases sees the flow as
        // busy for its whole duration.
        _billingFlowInProcess.value = true
        try {
            // The UI collector must launch the sheet with these parameters; the outcome then
            // arrives through billingUpdateFlow, which the next call waits on.
            sendLaunchBillingFlowEvent(productDetail, offerToken)
            return launchBillingFlowCore( kLANCHING_BILLING_FLOW_TIMEOUT, requestID)
        }
        finally {
            // Cleared on every exit, including timeouts, failures and cancellation of the caller.
            _billingFlowInProcess.value = false
        }

    }

    /**
     * Skips product lookup and the launch event, waiting only 500 ms for a billing update with a
     * fixed request id.
     */
    suspend fun launchBillingFlowForTest(): OperationResult<IAPPermissionResult> {
        try {
            _billingFlowInProcess.value = true
            return launchBillingFlowCore( 500, "test_UUID")
        }
        finally {
            _billingFlowInProcess.value = false
        }

    }

    /**
     * Takes the next value of the shared billing update flow, either a purchase update or a non-OK
     * result pushed by setBillingResult, and turns it into an operation result.
     */
    private suspend fun launchBillingFlowCore(timeoutValue : Long, requestID : String) : OperationResult<IAPPermissionResult>  {
        // withTimeoutOrNull returns null when no update arrives in time, which selects the
        // BILLING_TIMEOUT branch.
        val result = withTimeoutOrNull(timeoutValue) {
            billingUpdateFlow.first()
        } ?: return OperationResult.FailureWithCode(
            RequestFailureResponse(
                code = BillingErrorCode.BILLING_TIMEOUT.code,
                message = "Timeout in launchBillingFlow"
            )
        ).also {
            // Also clears the busy flag on timeout, before the caller's finally block does the
            // same.
            _billingFlowInProcess.value = false
        }

        // The pair holds the billing result first and the purchase list, possibly null, second.
        return updatePurchase(result.first, result.second, requestID)
    }

    /**
     * Restores the last persisted SubscriptionInfo so the UI has expiry and status before the
     * client connects; a missing or empty entry leaves the all-null default.
     */
    private fun loadSubscriptionInfoFromGoogle() {
            encryptedPreferences.getString(Constants.KGOOGLE_SUBSCRIPTION_INFO_KEY, null)
                ?.takeIf{it.isNotEmpty()}
                ?.let{ savedSubscriptionInfo->
                    _subscriptionInfo.value =
                        Gson().fromJson(
                            savedSubscriptionInfo,
                            SubscriptionInfo::class.java
                        )
                }
    }


    /**
     * Forwards only non-OK results, paired with a null purchase list, so a waiting
     * launchBillingFlowCore ends with the matching error instead of timing out; OK results are
     * ignored here.
     */
    override suspend fun setBillingResult(br: BillingResult) {

        if (br.responseCode != BillingClient.BillingResponseCode.OK)
            billingUpdateFlow.emit(Pair(br, null))
    }

    private suspend fun updatePurchase(
        billingResult : BillingResult,
        purchases : List<Purchase>?,
        requestId: String) : OperationResult<IAPPermissionResult> {
        // Maps the client response code to a result; only OK goes on to validate purchases, every
        // other code becomes a FailureWithCode carrying the request id.
        return when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // "PURCHASE" is passed as the flow name to the validation service, distinguishing
                // it from the "RESTORE" path.
                processPurchaseList(requestId, purchases, "PURCHASE")
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                OperationResult.FailureWithCode(
                    RequestFailureResponse(
                        code = BillingErrorCode.BILLING_PAYMENT_CANCELLED.code,
                        message = "$requestId: user canceled: ${billingResult.responseCode}"
                    )
                )
            }

            // Both service and billing unavailability map to the same SERVICE_UNAVAILABLE code.
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE, BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                OperationResult.FailureWithCode(
                    RequestFailureResponse(
                        code = BillingErrorCode.SERVICE_UNAVAILABLE.code,
                        message = "$requestId: service unavailable: ${billingResult.responseCode}"
                    )
                )
            }

            // Owning the item already is reported with BILLING_FAIL_SILENTLY rather than as a
            // payment failure.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                OperationResult.FailureWithCode(
                    RequestFailureResponse(
                        code = BillingErrorCode.BILLING_FAIL_SILENTLY.code,
                        message = "$requestId: use already got item: ${billingResult.responseCode}"
                    )
                )
            }

            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                OperationResult.FailureWithCode(
                    RequestFailureResponse(
                        code = BillingErrorCode.DEVELOPER_ERROR.code,
                        message = "$requestId: payment not acknowledged: ${billingResult.responseCode}"
                    )
                )
            }

            else -> {
                // Any code not listed above, such as an error or network code, becomes
                // BILLING_PAYMENT_FAILED.
                OperationResult.FailureWithCode(
                    RequestFailureResponse(
                        code = BillingErrorCode.BILLING_PAYMENT_FAILED.code,
                        message = "$requestId: Error in onPurchasesUpdated: ${billingResult.responseCode}"
                    )
                )
            }
        }
    }

    /**
     * Kotlin runs this after the property initializers declared above it, so the scope, flows and
     * preferences are ready here; moving it above them would use uninitialized fields.
     */
    init {
        // load saved subscription info from local storage
        loadSubscriptionInfoFromGoogle()
        // prepareBillingProducts collects a StateFlow, which never completes, so this coroutine
        // runs for the life of the scope unless an exception escapes.
        coroutineScope.launch {
            try {
                // prepare sku detail to client
                prepareBillingProducts()
            }
            catch (e : Exception){
                // Only exceptions escaping the collector reach this handler; errors inside each
                // setup round are caught within prepareBillingProducts.
                logManager.sendErrorLog(
                    errorReport = ErrorReport(
                        severityLevel = ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                        source = "$LOGTAG.prepareBillingProducts.1",
                        title = "Error in preparing billing products",
                        detail = e.stackTraceToString(),

                        )
                )
                CustomLogger.e(LOGTAG, "[prepareBillingProducts] ${e.stackTraceToString()}")
            }
        }
        // Same pattern: setSubscriptionInfoFlow collects combined StateFlows and does not return
        // normally.
        coroutineScope.launch {
            try {
                // publish combined subscription info for the UI
                setSubscriptionInfoFlow()
            }
            catch (e : Exception){
                logManager.sendErrorLog(
                    errorReport = ErrorReport(
                        severityLevel = ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                        source = "$LOGTAG.setSubscriptionInfoFlow.1",
                        title = "Error in setting subscription info",
                        detail = e.stackTraceToString(),

                        )
                )
                CustomLogger.e(LOGTAG, "[setSubscriptionInfoFlow] ${e.stackTraceToString()}")
            }
        }

    }

    // retries with a doubling delay until connected or the delay reaches the maximum
    suspend fun connectBillingClientWithRetry() {
        // Each attempt suspends until the client reports setup finished or disconnected; there is
        // no timeout on a single attempt.
        CustomLogger.d(LOGTAG, "connectBillingClientWithRetry started...")
        // Starts at 1,000 ms and doubles: 1,000, 2,000, 4,000 and so on up to 512,000 ms, after
        // which 1,024,000 exceeds the bound and the loop ends.
        var retryDelay = kRECONNECT_TIMER_START_MILLISECONDS
        while (retryDelay < kRECONNECT_TIMER_MAX_MILLISECONDS) {
            // The AtomicBoolean lets only the first of the two callbacks resume the continuation,
            // since resuming twice throws.
            val isConnected = suspendCancellableCoroutine<Boolean> { continuation ->
                val responseReceived = AtomicBoolean(false)
                val listener = object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (responseReceived.compareAndSet(false, true))
                            // Any response code other than OK counts as a failed attempt and leads
                            // to a retry.
                            continuation.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                    }

                    override fun onBillingServiceDisconnected() {
                        CustomLogger.d(LOGTAG, "BillingClient disconnected")
                        // A disconnect reported after a successful setup is ignored here because
                        // the flag is already set.
                        if (responseReceived.compareAndSet(false, true))
                            continuation.resume(false)
                    }
                }
                billingClient.startConnection(listener)
            }
            if (isConnected) {
                CustomLogger.d(LOGTAG, "BillingClient connected")
                // Flipping this to true triggers the purchase restore and product query in
                // prepareBillingProducts.
                _billingSetupComplete.value = true
                _tryingToReconnect.value = false
                return
            }
            CustomLogger.d(LOGTAG, "connectBillingClientWithRetry will retry, delay = $retryDelay ms")
            // The delay follows every failure, including the last one, so the full sequence waits
            // about 1,023,000 ms in total.
            delay(retryDelay)
            retryDelay *= 2
        }
        // Reached only when all attempts failed; _billingSetupComplete stays false.
        _tryingToReconnect.value = false
    }

    /**
     * Each true value triggers a full reload; StateFlow skips repeated equal values, so a second
     * true while already true does not rerun it.
     */
    private suspend fun prepareBillingProducts() {
        // Listen for changes in _billingSetupComplete and query purchases and SKU details when true
        _billingSetupComplete.collect { ready ->
                if (ready) {
                    CustomLogger.d(LOGTAG, "_billingSetupComplete is updated to true")
                    try {
                        // Query subscription purchases first
                        for (subscriptionId in kSUBSCRIPTION_SKUS) {
                            // Reset happens before the restore so an id absent from the owned
                            // purchases does not keep stale data.
                            resetSubscriptionData(subscriptionId)
                        }
                        // The restore result is not used here; its effect is the data map updates
                        // made along the way.
                        refreshPurchasesAsync(UUID.randomUUID().toString())

                        // query subscription products from Google
                        querySkuDetails()

                    } catch (e: Exception) {
                        // Handle errors during queries
                        CustomLogger.e(LOGTAG, "[prepareBillingProducts in the collect()]: ${e.stackTraceToString()}")
                    }
                } else {
                    // A false value only logs; nothing is cleared.
                    CustomLogger.d(LOGTAG, "_billingSetupComplete is updated to false")
                }
        }
    }

    /**
     * Requests details for the one-month subscription only; returns the list on OK and null on any
     * other response code.
     */
    private suspend fun queryProductDetailsAsync():  MutableList<ProductDetails>? {
        val params = QueryProductDetailsParams.newBuilder().setProductList(
            listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(kONE_MONTH_SUBSCRIPTION)
                    .setProductType(BillingClient.ProductType.SUBS).build()
            )
        )
        CustomLogger.d(LOGTAG, "try to call querySkuDetailsAsync")
        // The flag blocks a resume after cancellation or a repeated callback.
        return suspendCancellableCoroutine<MutableList<ProductDetails>?> { coroutinuation ->
            val responseReceived = AtomicBoolean(false)
            val listener = object : ProductDetailsResponseListener {
                override fun onProductDetailsResponse(
                    billingResult: BillingResult,
                    productDetailsList: MutableList<ProductDetails>
                ) {
                    if (responseReceived.compareAndSet(false, true)) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                            coroutinuation.resume(productDetailsList)
                        else
                            coroutinuation.resume(null)
                    }
                }
            }

            billingClient.queryProductDetailsAsync(
                params.build(),
                listener
            )
            // Registered after the query starts; on cancellation it marks the response as received
            // so a late callback does nothing.
            coroutinuation.invokeOnCancellation {
                responseReceived.set(true)
                CustomLogger.d(LOGTAG, "[queryProductDetailsAsync] cancelled")
            }
        }
    }

    /**
     * Returns owned subscription purchases; a non-OK response yields an empty list, which the
     * caller cannot tell apart from owning nothing.
     */
    private suspend fun queryPurchasesAsync(): List<Purchase> {
        return suspendCancellableCoroutine<List<Purchase>> { continuation ->
            val responseReceived = AtomicBoolean(false)
            val queryPurchaseParams =
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS).build()
            val listener = object : PurchasesResponseListener {
                override fun onQueryPurchasesResponse(
                    billingResult: BillingResult,
                    purchases: MutableList<Purchase>
                ) {
                    if (responseReceived.compareAndSet(false, true)) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                            continuation.resume(purchases)
                        else
                            continuation.resume(emptyList())
                    }
                }
            }
            billingClient.queryPurchasesAsync(queryPurchaseParams, listener)
            continuation.invokeOnCancellation {
                responseReceived.set(true)
                CustomLogger.d(LOGTAG, "[queryPurchasesAsync] cancelled")
            }
        }
    }

    // called by prepareBillingProducts
    @Throws(IAPException.EmptySKU::class)
    internal suspend fun querySkuDetails() {
        val skuDetailsList =  queryProductDetailsAsync()
        CustomLogger.d(LOGTAG, "skuDetailsList = $skuDetailsList")
        if (skuDetailsList.isNullOrEmpty()) throw (IAPException.EmptySKU)
        // The map is rebuilt from scratch and replaces the previous one, so a product missing from
        // this response also disappears from the state.
        val value = HashMap<String, ProductDetails>()

        for (detail in skuDetailsList) {
            CustomLogger.d(LOGTAG, "try to push skuDetails = $detail" )
            value[detail.productId] = detail
            CustomLogger.d(LOGTAG, "after pushing skuDetails = $detail")
        }
        // Publishing new details triggers the combine in setSubscriptionInfoFlow.
        _subscriptionDetailMapState.value = value
        CustomLogger.d(LOGTAG, "sku details pushed")
    }

    /**
     * Public restore entry point; refuses with BILLING_RESTORE_IN_PROGRESS while a purchase or
     * another refresh holds the busy flag.
     */
    suspend override fun refreshPurchases(requestID : String): OperationResult<IAPPermissionResult> {
        if (_billingFlowInProcess.value ) {
            return OperationResult.FailureWithCode(
                RequestFailureResponse(
                    code = BillingErrorCode.BILLING_RESTORE_IN_PROGRESS.code,
                    message = "Restore on-going while refreshPurchasesAsync"
                )
            )
        }
        try {
            // Set inside the try so the finally block clears it even when the restore throws or is
            // cancelled.
            _billingFlowInProcess.value = true
            return refreshPurchasesAsync(requestID)
        }
        finally{
            if (_billingFlowInProcess.value) _billingFlowInProcess.value = false
        }
    }


    /**
     * Requires a connected client; otherwise it returns BILLING_SYSTEM_NOT_READY without querying.
     */
    private suspend fun refreshPurchasesAsync(requestId : String) : OperationResult<IAPPermissionResult> {
        if (!  _billingSetupComplete.value) return OperationResult.FailureWithCode(
            RequestFailureResponse(
                code = BillingErrorCode.BILLING_SYSTEM_NOT_READY.code,
                message = "_billingSetupComplete is false"
            )
        )

        // withTimeoutOrNull cancels the query after 30 s, and the cancellation handler in
        // queryPurchasesAsync stops a late callback from resuming.
        val purchaseList = withTimeoutOrNull(kQUERY_PURCHASES_TIMEOUT) {
            queryPurchasesAsync()
        }

        if (purchaseList == null) {

            logManager.sendErrorLog(
                errorReport = ErrorReport(
                    severityLevel = ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                    source = "$LOGTAG.refreshPurchasesAsync.1",
                    title = "Timeout in queryPurchasesAsync"
                )
            )
            CustomLogger.e(LOGTAG, "Timeout in queryPurchasesAsync")
            return OperationResult.FailureWithCode(
                RequestFailureResponse(
                    code = BillingErrorCode.BILLING_TIMEOUT.code,
                    message = "Timeout in queryPurchasesAsync"
                )
            )
        }

        // query all owned items for each product
        if (purchaseList.isEmpty()) return OperationResult.FailureWithCode(
            RequestFailureResponse(
                code =BillingErrorCode.BILLING_NO_PREVIOUS_TRANSACTION.code,
                message = "purchaseList is empty"
            )
        )
        // Collects the product ids of every returned purchase; a purchase can cover more than one
        // product.
        val purchaseListForState = mutableListOf<String>()
        for (purchase in purchaseList){
            purchaseListForState += purchase.products
        }
        // Holds the distinct owned ids; each known subscription id missing from it is reset. For
        // example, owning nothing but an unrelated id resets the one-month entry.
        val toBeInactivatedSku  = purchaseListForState.distinct()
        for (sku in kSUBSCRIPTION_SKUS) {
            if (!toBeInactivatedSku.contains(sku)){
                // no active subscription, mark inactive
                resetSubscriptionData(sku)
            }
        }
        // process the retrieved purchases
        return processPurchaseList(
            requestId,
            purchaseList,
            "RESTORE")
    }

    /**
     * Handles purchases one by one: purchased items go through validation and acknowledgement,
     * pending ones become kPENDING, any other state becomes kUNSUBSCRIBED.
     */
    private suspend fun processPurchaseList (
        requestId : String,
        purchaseList : List<Purchase>?,
        flow : String,
    ) : OperationResult<IAPPermissionResult> {
        val defaultResult = OperationResult.FailureWithCode(
            RequestFailureResponse(
                code = BillingErrorCode.BILLING_NO_PRODUCT.code,
                message =  "No processed purchase in processPurchaseList"
            )
        )
        // Null or empty lists return BILLING_NO_PRODUCT.
        if (purchaseList.isNullOrEmpty()) return defaultResult
        val resultEvents = mutableListOf<OperationResult<IAPPermissionResult>>()
        for (purchase in purchaseList) {
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    val result = processOnePurchase(
                        requestId,
                        flow,
                        purchase
                    )
                    resultEvents.add(result)
                }

                Purchase.PurchaseState.PENDING -> {
                    // transaction PENDING
                    for (sub in purchase.products)
                        updateSubscriptionStatus(sub, SubscriptionStatus.kPENDING)
                }


                else -> {
                    // transaction unspecified
                    for (sub in purchase.products)
                        updateSubscriptionStatus(sub, SubscriptionStatus.kUNSUBSCRIBED)
                }
            }
        }
        CustomLogger.d(LOGTAG, "resultEvents size = ${resultEvents.size}")
        // Happens when every purchase was pending or in another non-purchased state.
        if (resultEvents.isEmpty()) {
            return OperationResult.FailureWithCode(RequestFailureResponse(
                code = BillingErrorCode.BILLING_FAIL_SILENTLY.code,
                message = "resultEvents is empty in processPurchaseList"
            ))
        }
        // Only the first purchased item's result is returned; the results of later purchased items
        // are dropped, although their status updates remain.
        return resultEvents[0]
    }

    /**
     * Order matters: server validation first, then acknowledgement only for unacknowledged
     * purchases, then the data map update with the server's expiry and status.
     */
    private suspend fun processOnePurchase(
        requestId : String,
        flow: String,
        purchase : Purchase
    ) : OperationResult<IAPPermissionResult> {
        CustomLogger.d(LOGTAG, "processOnePurchase: requestId = $requestId, with $purchase")
        val result = validatePurchaseSignature(requestId, flow, purchase)
        CustomLogger.d(LOGTAG, "processOnePurchase: result = $result")
        // Validation failures, including an expired subscription, return before acknowledgement or
        // any status change.
        if (result !is OperationResult.Success)
            return result
        if (!purchase.isAcknowledged) {
            CustomLogger.d(LOGTAG, "[processOnePurchase] purchase is not acknowledged")
            for (sub in purchase.products)
                // Marks the products as paid before acknowledging, so the state reflects payment
                // even if the acknowledgement times out.
                updateSubscriptionStatus(sub, SubscriptionStatus.kPAID)
            try {
                val ackResult = withTimeoutOrNull(kACKNOWLEDGE_PURCHASE_TIMEOUT) {
                    acknowledgePurchaseAsync(purchase)
                }
                // Only a timeout (null) ends here; a false result from a non-OK acknowledgement
                // continues to activation.
                if (ackResult == null) {

                    logManager.sendErrorLog(
                        errorReport = ErrorReport(
                            severityLevel = ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                            source = "$LOGTAG.processOnePurchase.2",
                            title = "Timeout in acknowledgePurchaseAsync"
                        )
                    )

                    CustomLogger.e(LOGTAG, "Timeout in acknowledgePurchaseAsync")
                    return OperationResult.FailureWithCode(
                        RequestFailureResponse(
                            code = BillingErrorCode.BILLING_TIMEOUT.code,
                            message =  "Timeout in acknowledgePurchaseAsync"
                        )
                    )
                }
            }
            catch (e : Exception) {
                logManager.sendErrorLog(
                    errorReport = ErrorReport(
                        severityLevel = ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                        source = "$LOGTAG.processOnePurchase.1",
                        title = "Error in acknowledgePurchaseAsync",
                        detail = e.stackTraceToString()
                    )
                )
                CustomLogger.e(LOGTAG, e.stackTraceToString())
                // Rethrown after logging, so callers see the exception rather than a result.
                throw (e)
            }

        }
        // update subscription status after Google acknowledge the purchase
        CustomLogger.d(LOGTAG, "[processOnePurchase] Activate the subscription)")
        for (sub in purchase. products) {
            // Only the one-month subscription takes its expiry and status from the validation
            // response; any other product id is marked kSUBSCRIBED with its existing expiry.
            if (sub == kONE_MONTH_SUBSCRIPTION) {
                // need to update store with new subscription data after successful subscription
                updateSubscriptionData(kONE_MONTH_SUBSCRIPTION,
                    result.data.unlockAllCoinExpiresGMT.toLong(),
                    result.data.unlockAllCoinStatus)
            }
            else {
                updateSubscriptionStatus(sub, SubscriptionStatus.kSUBSCRIBED)
            }
        }
        return result

    }


    /**
     * Resolves to true only when the acknowledgement response is OK; the flag makes a late
     * callback after cancellation a no-op.
     */
    internal suspend fun acknowledgePurchaseAsync(purchase: Purchase): Boolean =
        suspendCancellableCoroutine { coroutinuation ->
            val responseReceived = AtomicBoolean(false);
            val acknowledgePurchaseListener =
                object : AcknowledgePurchaseResponseListener {
                    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
                        if (responseReceived.compareAndSet(false, true))
                            coroutinuation.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                    }
                }
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken).build()

            billingClient.acknowledgePurchase(
                acknowledgePurchaseParams,
                acknowledgePurchaseListener
            )

            coroutinuation.invokeOnCancellation {
                responseReceived.set(true)
                CustomLogger.d(LOGTAG, "[acknowledgePurchaseAsync] cancelled")
            }
        }


    /**
     * Acts only when an entry exists, replacing it with the value its reset() returns; an unknown
     * id is left absent.
     */
    private fun resetSubscriptionData(subscriptionProductID: String) {
        val toBeResetData = _subscriptionDataMapState.value[subscriptionProductID]
        if (toBeResetData != null) {
            updateSubscriptionDataMap(
                subscriptionProductID,
                toBeResetData.reset()
            )
        }
    }
    /**
     * Keeps the stored expiry when an entry exists and uses 0 for a new entry. For example, an
     * entry with expiry 500 set to kPENDING keeps 500.
     */
    private fun updateSubscriptionStatus(
        subscriptionProductID : String,
        status: SubscriptionStatus
    ) {
        val currentInfo = _subscriptionDataMapState.value[subscriptionProductID]
        if (currentInfo != null) {
            updateSubscriptionDataMap(
                subscriptionProductID,
                subscriptionData = SubscriptionData(
                    subscriptionProductID,
                    currentInfo.expireDateSecondGMT,
                    status
                )
            )
        }
        else updateSubscriptionDataMap(
            subscriptionProductID,
            subscriptionData = SubscriptionData(
                subscriptionProductID,
                0,
                status
            )
        )
    }

    /**
     * The status string from the server is matched against each SubscriptionStatus value; an
     * unmatched string such as "foo" becomes kUNKNOWN.
     */
    private fun updateSubscriptionData(
        subscriptionProductID: String,
        expireGMT : Long,
        statusString : String
    ) {
        val status = SubscriptionStatus.entries.find {
            it.value == statusString
        }?: SubscriptionStatus.kUNKNOWN
        updateSubscriptionDataMap(
            subscriptionProductID,
            subscriptionData = SubscriptionData(
                subscriptionProductID,
                expireGMT,
                status
            )
        )
    }

    /**
     * Builds a new map rather than mutating in place, because StateFlow emits only when the
     * assigned value differs from the current one.
     */
    private fun updateSubscriptionDataMap(subscriptionProductID : String, subscriptionData: SubscriptionData) {
        CustomLogger.d(LOGTAG , "[updateSubscriptionDataMap] newData of subscription: $subscriptionData")
        val newMap = _subscriptionDataMapState.value.toMutableMap()
        newMap[subscriptionProductID] = subscriptionData
        _subscriptionDataMapState.value = newMap.toMap()
    }

    /**
     * combine re-emits whenever either map changes, always reading the one-month subscription from
     * both.
     */
    private suspend fun setSubscriptionInfoFlow(){
        _subscriptionDetailMapState.combine(_subscriptionDataMapState) { detailMap, dataMap ->
            val skuDetail = detailMap[kONE_MONTH_SUBSCRIPTION]
            val subscriptionData = dataMap[kONE_MONTH_SUBSCRIPTION]
            CustomLogger.d(LOGTAG,"[setSubscriptionInfoFlow] received detail = ${skuDetail?.title}" +
                    ", data = $subscriptionData")

            // Price is the formatted price of the first pricing phase of the first offer; the
            // channel is GOOGLE only when subscription data exists.
            SubscriptionInfo(
                title = skuDetail?.title,
                description = skuDetail?.description,
                price = skuDetail?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice,
                subscriptionID = skuDetail?.productId,
                expireDateSecondGMT = subscriptionData?.expireDateSecondGMT,
                status = subscriptionData?.status,
                channel = if (subscriptionData!=null) SubscriptionChannel.GOOGLE else null
            )

        }.collect { result ->
            CustomLogger.d(LOGTAG,"[setSubscriptionInfoFlow] start to update subscription info")
            updateSubscriptionInfo(result)
            CustomLogger.d(LOGTAG,"[setSubscriptionInfoFlow] published result = ${_subscriptionInfo.value}")
        }
    }


    /**
     * Drops any result missing title, price, description or id, which is the case until product
     * details have loaded.
     */
    private fun updateSubscriptionInfo(result: SubscriptionInfo) {
        if (result.title == null ||
            result.price == null ||
            result.description == null ||
            result.subscriptionID == null)
        {
            CustomLogger.d(LOGTAG,"[updateSubscriptionInfo] input has no basic info, skip: $result")
            return
        }
        // A result with an expiry always wins and is persisted.
        if (result.expireDateSecondGMT != null) {
            CustomLogger.d(LOGTAG, "[updateSubscriptionInfo] input has expiration date, use it: $result")
            saveSubscriptionInfoFromGoogle(result)
            _subscriptionInfo.value = result
        }
        else if (_subscriptionInfo.value.expireDateSecondGMT == null) {
            CustomLogger.d(LOGTAG, "[updateSubscriptionInfo] cache result has no expiration date, use input: $result")
            saveSubscriptionInfoFromGoogle(result)
            _subscriptionInfo.value = result
        }
        // if save info is not null, then expire date info will not be nulled

    }

    /**
     * apply() writes asynchronously, so the persisted copy may lag the in-memory state briefly.
     */
    private fun saveSubscriptionInfoFromGoogle(result: SubscriptionInfo) {
            val editor = encryptedPreferences.edit()
            editor.putString(
                Constants.KGOOGLE_SUBSCRIPTION_INFO_KEY,
                Gson().toJson(result)
            )
            editor.apply()
            CustomLogger.d(LOGTAG, "AccountBasicInfo is saved")
    }

    private suspend fun sendLaunchBillingFlowEvent(
        productDetail: ProductDetails,
        offerToken: String
    ) {
        // Builds parameters for exactly one product with the chosen offer token.
        val billingFlowParams =
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetail)
                            .setOfferToken(offerToken)
                            .build()
                    )
                )
                .build()
        // emit suspends until the shared flow accepts the event; the Event wrapper is what the UI
        // consumes.
        _launchingBillingFlowEvent.emit(Event(Pair(billingClient, billingFlowParams)))

    }


    /**
     * Sends the receipt JSON and signature to the validation service with the request id, flow
     * name and localization string.
     */
    private suspend fun validatePurchaseSignature(
        requestId : String,
        flow : String,
        purchase: Purchase
    ) : OperationResult<IAPPermissionResult> {

        try {
            // Falls back to "en" only when resources are null.
            val localizationString =
                context.resources?.getString(R.string.server_message_localization)
                    ?: "en"
            val result = processResponse(iapValidationService.validate(
                requestId,
                localizationString,
                    IAPValidationRequest(
                        flow = flow,
                        requestId = requestId,
                        receipt = purchase.originalJson,
                        signature = purchase.signature,
                    )
            )
            )
            // A successful response whose expiry is earlier than now in epoch seconds becomes a
            // FailureWithMessage with code 0. For example, an expiry of 500 checked at time 1000
            // fails.
            if (result is OperationResult.Success &&
                result.data.unlockAllCoinExpiresGMT < Instant.now().epochSecond)
               return OperationResult.FailureWithMessage(
                    RequestFailureResponse(
                        code = 0,
                        message = result.data.message
                    )
               )
            return result
        } catch (e: UnknownHostException) {
            // Each listed network exception maps to MISSING_NETWORK_ERROR with its name in the
            // message; any other exception propagates to the caller.
            return OperationResult.FailureWithCode(
                RequestFailureResponse(
                    code = CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                    message = "No network connection: UnknownHostException"
                )
            )
        } catch (e: SocketTimeoutException) {
            return OperationResult.FailureWithCode(
                RequestFailureResponse(
                    code = CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                    message = "No network connection: SocketTimeoutException"
                )
            )
        } catch (e: ConnectException) {
            return OperationResult.FailureWithCode(
                RequestFailureResponse(
                    code = CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                    message = "No network connection: ConnectException"
                )
            )
        } catch (e: NoRouteToHostException) {
            return OperationResult.FailureWithCode(
                RequestFailureResponse(
                    code = CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                    message = "No network connection: NoRouteToHostException"
                )
            )
        } catch (e: SocketException) {
            return OperationResult.FailureWithCode(
                RequestFailureResponse(
                    code = CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                    message = "No network connection: SocketException"
                )
            )
        }

    }


    /**
     * Clears the persisted copy, the one-month data entry and the expiry and status in the
     * published info, keeping title, price and description.
     */
    override fun clearSubscriptionInfoAfterLogout() {
        CustomLogger.d(LOGTAG, "[clearSubscriptionInfoAfterLogout] called")
        //clear encrypted preference
        encryptedPreferences.edit().remove(Constants.KGOOGLE_SUBSCRIPTION_INFO_KEY).apply()

        // clear UI information
        removeFromSubscriptionDataMap(kONE_MONTH_SUBSCRIPTION)
        // Cleared directly because updateSubscriptionInfo never replaces a cached expiry with
        // null.
        _subscriptionInfo.value = _subscriptionInfo.value.copy(
            expireDateSecondGMT = null,
            status = null
        )

    }

    /**
     * Assigns a fresh map so the StateFlow emits and the combine recomputes without subscription
     * data.
     */
    private fun removeFromSubscriptionDataMap(key: String) {
        CustomLogger.d(LOGTAG, "[removeFromSubscriptionDataMap] remove $key subscription info")
        val copy = _subscriptionDataMapState.value.toMutableMap()
        copy.remove(key)
        _subscriptionDataMapState.value = copy.toMap()
    }



    companion object {
        /**
         * Product id of the only subscription queried, launched and activated with server data.
         */
        val kONE_MONTH_SUBSCRIPTION = "basic_subscription_1_month_v0"
    }

}
