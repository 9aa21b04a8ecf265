/*
 * Drives the subscription screen. It merges the repository's subscription info, billing-launch
 * events and the user's chosen payment method into a single uiState, and shows the outcome of each
 * purchase action as one dialog in dialogState. Each action (launchBillingFlow,
 * purchaseWithCredit, confirmCreditPurchase, restorePurchase) makes an uppercase random UUID
 * requestID and runs a repository call through executeLongOperation. It then maps the
 * OperationResult to a success or error dialog that quotes that requestID. Credit purchase takes
 * two calls: purchaseWithCredit fetches a quote and shows a confirmation dialog, and
 * confirmCreditPurchase finalizes it. The init block keeps the loading flag, the
 * active-subscription flag and the method choice in step with the repository flows.
 */
package com.elvezo.elvezo.viewmodel.iap

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.Immutable
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.elvezo.elvezo.R
import com.elvezo.elvezo.data.Constants
import com.elvezo.elvezo.exception.IAPException
import com.elvezo.elvezo.model.common.Event
import com.elvezo.elvezo.model.common.LogManager
import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.model.iap.BillingErrorCode
import com.elvezo.elvezo.model.iap.CreditConsumptionErrorCode
import com.elvezo.elvezo.model.iap.PrivilegeInfoCoordinator
import com.elvezo.elvezo.model.iap.SubscriptionChannel
import com.elvezo.elvezo.model.iap.SubscriptionInfo
import com.elvezo.elvezo.model.iap.SubscriptionMethod
import com.elvezo.elvezo.navigation.IntentProvider
import com.elvezo.elvezo.network.common.CommonNetworkErrorCode
import com.elvezo.elvezo.network.common.RequestFailureResponse
import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.network.logs.EventLog
import com.elvezo.elvezo.network.privilege.IAPPermissionResult
import com.elvezo.elvezo.network.privilege.SubscriptionQuoteResponse
import com.elvezo.elvezo.ui.common.TextFeeling
import com.elvezo.elvezo.ui.common.UIText
import com.elvezo.elvezo.ui.common.UITextWithFeeling
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.viewmodel.common.ProgressBarViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.SocketTimeoutException
import java.time.Instant
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The ViewModel gets the repository, the intent factory and the log manager through Hilt
 * injection. It hands the Application and the LogManager to ProgressBarViewModel, which supplies
 * the loading, status and executeLongOperation members used below.
 */
@HiltViewModel
class IAPViewModel @Inject constructor(
    app: Application,
    internal val subscriptionRepository: PrivilegeInfoCoordinator,
    private val intentProvider: IntentProvider,
    logManager: LogManager,
) : ProgressBarViewModel(app, logManager) {

    /**
     * Pairs the two repository-backed values so that uiState can combine three grouped flows
     * instead of seven separate ones.
     */
    data class BillingState(
        val subscriptionInfo: SubscriptionInfo?,
        val launchingBillingFlowEvent: Event<Pair<BillingClient, BillingFlowParams>>?
    )

    data class AppState(
        val statusProperties: UITextWithFeeling,
        val isLoading: Boolean
    )

    /**
     * Used both as the CustomLogger tag and as the prefix of every ErrorReport source, for example
     * "PrivilegeLog.sendErrorCode".
     */
    internal val LOGTAG = "PrivilegeLog"

    /**
     * Started Eagerly with a null initial value, so collectors in init and in billingState see
     * null until the repository emits.
     */
    val subscriptionInfoFlow = subscriptionRepository.subscriptionInfo
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val launchingBillingFlowEvent = subscriptionRepository.launchingBillingFlowEvent
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // State for showing dialogs
    private val _dialogState = MutableStateFlow<SubscriptionDialogType?>(null)
    /**
     * A single dialog slot: setting a new dialog replaces any dialog already shown, and hideDialog
     * clears it back to null.
     */
    val dialogState: StateFlow<SubscriptionDialogType?> = _dialogState.asStateFlow()

    /**
     * Written only in init. It is true when billing is available and no subscription is active.
     */
    internal val _canChooseSubscriptionChannel = MutableStateFlow(false)

    val canChooseSubscriptionChannel: StateFlow<Boolean> = _canChooseSubscriptionChannel

    /**
     * Starts as kCREDIT and stays that way when billing is unavailable. It changes only after the
     * init coroutine or setSelectedMethod writes it.
     */
    private val selectedMethod = MutableStateFlow(SubscriptionMethod.kCREDIT)

    /**
     * Mirrors subscriptionInfo.isActive(), with null treated as false. While it is true,
     * setSelectedMethod ignores every request.
     */
    internal val activeSubscription = MutableStateFlow(false)

    /**
     * Holds 300 and is never written in this class, so uiState always reports 300 here.
     */
    private val creditPrice = MutableStateFlow(300)

    private val billingState: StateFlow<BillingState> = combine(
        subscriptionInfoFlow,
        launchingBillingFlowEvent
    ) { subscriptionInfo, launchingFlowEvent ->
        BillingState(subscriptionInfo, launchingFlowEvent)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, BillingState(null, null))

    /**
     * Pairs the status text and the loading flag from ProgressBarViewModel. It starts with a
     * NORMAL empty StringText until the first combined emission.
     */
    private val appState: StateFlow<AppState> = combine(
        statusProperties2,
        isLoading
    ) { statusProps, isLoading ->
        AppState(statusProps, isLoading)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, AppState(
        UITextWithFeeling(UIText.StringText(""), TextFeeling.NORMAL), false))

    /**
     * The seed value here is used only until combine emits. combine reads the current values of
     * selectedMethod, activeSubscription and creditPrice straight away.
     */
    private val methodState: StateFlow<MethodState> = combine(
        selectedMethod,
        activeSubscription,
        creditPrice
    ) { method, active, price ->
        MethodState(method, active, price)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, MethodState(SubscriptionMethod.kCARD, false, 300))

    /**
     * Flattens the three grouped flows back into one immutable snapshot for the UI. Because every
     * source is started Eagerly, uiState holds a value from construction, with
     * SubscriptionUiState.Empty as its seed.
     */
    val uiState: StateFlow<SubscriptionUiState> = combine(
        billingState,
        appState,
        methodState
    ) { billingState, appState, methodState ->
        SubscriptionUiState(
            subscriptionInfo = billingState.subscriptionInfo,
            launchingBillingFlowEvent = billingState.launchingBillingFlowEvent,
            statusProperties = appState.statusProperties,
            isLoading = appState.isLoading,
            selectedMethod = methodState.selectedMethod,
            activeSubscription = methodState.activeSubscription,
            creditPrice = methodState.creditPrice
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, SubscriptionUiState.Empty)

    /**
     * Groups the method-related values. creditPrice is nullable so that SubscriptionUiState.Empty
     * can carry no price.
     */
    data class MethodState(
        val selectedMethod: SubscriptionMethod,
        val activeSubscription: Boolean,
        val creditPrice: Int?
    )

    @Immutable
    data class SubscriptionUiState(
        val subscriptionInfo: SubscriptionInfo?,
        val launchingBillingFlowEvent: Event<Pair<BillingClient, BillingFlowParams>>?,
        val statusProperties: UITextWithFeeling,
        val isLoading: Boolean,
        val selectedMethod: SubscriptionMethod,
        val activeSubscription: Boolean,
        val creditPrice: Int?
    ) {
        companion object {
            /**
             * The placeholder snapshot shown before any combined emission: no subscription info,
             * no billing event, not loading, the card method and no price.
             */
            val Empty = SubscriptionUiState(
                null,
                null,
                UITextWithFeeling(UIText.StringText(""), TextFeeling.NORMAL),
                false,
                SubscriptionMethod.kCARD,
                false,
                null
            )
        }
    }

    init {
        showLoadingText = true

        // The billing-flow progress from the repository drives _isLoading directly. This is why
        // launchBillingFlow and setBillingResult pass setLoading = false.
        viewModelScope.launch {
            subscriptionRepository.billingFlowInProgress.collect {
                _isLoading.value = it
            }
        }

        viewModelScope.launch {
            subscriptionInfoFlow.collect { subscriptionInfo ->
                CustomLogger.d(LOGTAG, "[init] subscriptionInfo = $subscriptionInfo")
                // activeSubscription must be set before the next line, because
                // _canChooseSubscriptionChannel reads the value just written.
                activeSubscription.value = subscriptionInfo?.isActive() ?: false
                _canChooseSubscriptionChannel.value = subscriptionRepository.isBillingAvailable() && !activeSubscription.value
            }
        }

        // Initialize selectedMethod based on subscription info
        viewModelScope.launch {
            // When billing is available, the method switches to card right away. The assignment
            // after the suspending first call below then overwrites it once the channel is known.
            if (subscriptionRepository.isBillingAvailable()) {
                selectedMethod.value = SubscriptionMethod.kCARD
            }
            // Suspends until an emission has a non-null channel, so the null seed and channel-less
            // info are skipped. If no channel ever arrives, this coroutine stays suspended until
            // viewModelScope is cancelled.
            val subscriptionInfo = subscriptionInfoFlow.first { it?.channel != null }
            // A CREDIT channel selects kCREDIT. Any other non-null channel selects kCARD.
            selectedMethod.value = if (subscriptionInfo?.channel == SubscriptionChannel.CREDIT) {
                SubscriptionMethod.kCREDIT
            } else {
                SubscriptionMethod.kCARD
            }
            CustomLogger.d(LOGTAG, "[init] Initialized selectedMethod to ${selectedMethod.value} based on channel ${subscriptionInfo?.channel}")
        }
    }

    // Dialog management
    private fun showErrorDialog(messageResId: Int) {
        // Every error dialog uses the shared "failed" title with isSuccess = false. The two
        // overloads differ only in whether the message is a string resource or literal text.
        showResultDialog(R.string.failed, UIText.ResText(messageResId), isSuccess = false)
    }

    private fun showErrorDialog(message: String) {
        showResultDialog(R.string.failed, UIText.StringText(message), isSuccess = false)
    }

    // Result handling
    private fun logResult(result: OperationResult<IAPPermissionResult>, requestID: String) {
        CustomLogger.d(LOGTAG, "[logResult]: $result")
        // Only failure results are reported. Success falls into the empty else branch and sends no
        // log.
        when (result) {
            is OperationResult.FailureWithMessage -> {
                logManager.sendErrorLog(
                    ErrorReport(
                        severityLevel = ErrorReport.SEVERITY_LEVEL.LOW.toString(),
                        source = LOGTAG + ".processSubscriptionResult.1",
                        title = "FailureWithMessage, code = ${result.details.code}, requestID = $requestID",
                        detail = result.details.message
                    )
                )
            }

            is OperationResult.FailureWithCode -> {
                // SERVICE_UNAVAILABLE failures are not reported at all. DEVELOPER_ERROR is
                // reported as HIGH severity, and any other code as LOW.
                if (result.details.code != BillingErrorCode.SERVICE_UNAVAILABLE.code) {
                    val level = if (result.details.code == BillingErrorCode.DEVELOPER_ERROR.code) {
                        ErrorReport.SEVERITY_LEVEL.HIGH.toString()
                    } else {
                        ErrorReport.SEVERITY_LEVEL.LOW.toString()
                    }
                    logManager.sendErrorLog(
                        ErrorReport(
                            severityLevel = level,
                            source = LOGTAG + ".processSubscriptionResult.2",
                            title = "FailureWithCode, code = ${result.details.code}, requestID = $requestID",
                            detail = result.details.message
                        )
                    )
                }
            }

            is OperationResult.Error -> {
                // Exceptions are always reported as HIGH severity, with the full stack trace as
                // the detail.
                logManager.sendErrorLog(
                    ErrorReport(
                        severityLevel = ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                        source = LOGTAG + ".processSubscriptionResult.3",
                        title = "Error, requestID = $requestID",
                        detail = result.exception.stackTraceToString()
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * Stores the quote id, cost, expiry and message in the dialog state. The UI can then show them
     * before confirmCreditPurchase is called.
     */
    private fun showConfirmCreditPurchaseDialog(quote: SubscriptionQuoteResponse) {
        _dialogState.value =
            SubscriptionDialogType.ConfirmCreditPurchase(quote.quoteId, quote.cost, quote.quoteExpiresAt, quote.message)
    }

    private fun showErrorCode(requestID: String, errorDetails: RequestFailureResponse) {
        // Maps failure codes from both billing and credit consumption to user messages. Several
        // codes share one message; for example, timeout and payment-failed both show
        // iap_payment_failed.
        when (errorDetails.code) {
            BillingErrorCode.BILLING_NO_PRODUCT.code,
            CreditConsumptionErrorCode.NO_PRODUCT_AVAILABLE.code -> {
                showErrorDialog(R.string.iap_no_product)
            }
            BillingErrorCode.BILLING_PAYMENT_CANCELLED.code -> {
                showErrorDialog(R.string.iap_payment_was_cancelled)
            }
            BillingErrorCode.BILLING_PAYMENT_FAILED.code,
            BillingErrorCode.BILLING_TIMEOUT.code -> {
                showErrorDialog(R.string.iap_payment_failed)
            }
            BillingErrorCode.BILLING_SYSTEM_NOT_READY.code -> {
                showErrorDialog(R.string.iap_system_not_ready)
            }
            BillingErrorCode.BILLING_NO_PREVIOUS_TRANSACTION.code -> {
                showErrorDialog(R.string.iap_no_previous_transaction)
            }
            BillingErrorCode.BILLING_RESTORE_IN_PROGRESS.code -> {
                showErrorDialog(R.string.iap_in_restoring)
            }
            BillingErrorCode.SERVICE_UNAVAILABLE.code -> {
                showErrorDialog(R.string.iap_payment_failed)
            }
            // A silent failure shows no dialog, so dialogState keeps its previous value.
            BillingErrorCode.BILLING_FAIL_SILENTLY.code -> {
                // 不報錯
            }
            CommonNetworkErrorCode.RETRYABLE_NETWORK_ERROR.code,
            CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code -> {
                showErrorDialog(R.string.iap_request_error)
            }
            CreditConsumptionErrorCode.INSUFFICIENT_CREDIT.code -> {
                showErrorDialog(R.string.iap_not_enough_points)
            }
            CreditConsumptionErrorCode.USER_NOT_LOGGED_IN.code -> {
                showErrorDialog(R.string.iap_login_to_subscribe)
            }
            else -> {
                // For an unrecognised code, the user sees the internal-error text with the
                // requestID in parentheses, and a HIGH-severity report names that requestID.
                showErrorDialogWithArgs(R.string.iap_internal_error, arrayOf("($requestID)"))
                CustomLogger.d(LOGTAG, "[sendErrorCode] Unexpected error code: ${errorDetails.code}, message: ${errorDetails.message}")
                logManager.sendErrorLog(
                    ErrorReport(
                        severityLevel = ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                        source = LOGTAG + ".sendErrorCode",
                        title = "Unexpected failure code for $requestID",
                        detail = errorDetails.message
                    )
                )
            }
        }
    }

    private fun showErrorDialogWithArgs(messageResId: Int, args: Array<Any>) {
        showResultDialog(R.string.failed, UIText.ResTextWithArgs(messageResId, args), isSuccess = false)
    }

    private fun showMessageIfSubscriptionActive(result: OperationResult<IAPPermissionResult>): Boolean {
        // Compares the expiry, in epoch seconds, with the current time. For example, an expiry of
        // 1000 with a current time of 900 shows the success message and returns true, and an
        // expiry of 900 returns false.
        if (result is OperationResult.Success && result.data.unlockAllCoinExpiresGMT > Instant.now().epochSecond) {
            showSuccessDialog(result.data.message)
            return true
        }
        return false
    }

    /**
     * Success here means only that a quote was received. It opens the confirmation dialog rather
     * than a success dialog, and no purchase has happened yet.
     */
    private fun showQuoteResult(quoteResult: OperationResult<SubscriptionQuoteResponse>, requestID: String) {
        when (quoteResult) {
            is OperationResult.Success -> {
                showConfirmCreditPurchaseDialog(quoteResult.data)
            }
            is OperationResult.FailureWithMessage -> {
                // The server message is shown with the requestID appended. For example, "Timeout"
                // becomes "Timeout (<requestID>)".
                showErrorDialog("${quoteResult.details.message} ($requestID)")
            }
            is OperationResult.FailureWithCode -> {
                showErrorCode(requestID, quoteResult.details)
            }
            is OperationResult.Error -> {
                CustomLogger.d(LOGTAG, "[purchaseWithCredit] error = ${quoteResult.exception}")
                showErrorDialogWithArgs(
                    R.string.iap_internal_error,
                    arrayOf("($requestID)")
                )
            }
        }
    }

    /**
     * Shows the shared final-result mapping used by every action except purchaseWithCredit:
     * Success opens a success dialog with the server message, and each failure kind opens an error
     * dialog.
     */
    private fun showResult(result: OperationResult<IAPPermissionResult>, requestID: String) {
        CustomLogger.d(LOGTAG, "[sendResult]: $result")
        when (result) {
            is OperationResult.Success -> {
                showSuccessDialog(result.data.message)
            }
            is OperationResult.FailureWithMessage -> {
                showErrorDialog("${result.details.message} ($requestID)")
            }
            is OperationResult.FailureWithCode -> {
                showErrorCode(requestID, result.details)
            }
            is OperationResult.Error -> {
                showErrorDialogWithArgs(
                    R.string.iap_internal_error,
                    arrayOf("($requestID)")
                )
            }
        }
    }

    private fun showResultDialog(titleResId: Int, message: UIText, isSuccess: Boolean) {
        _dialogState.value =
            SubscriptionDialogType.SubscriptionResult(titleResId, message, isSuccess)
    }

    private fun showSuccessDialog(message: String) {
        showResultDialog(
            R.string.subscription_result,
            UIText.StringText(message),
            isSuccess = true
        )
    }

    // Action methods
    fun confirmCreditPurchase() {
        // The requestID is generated fresh for this call. finalizeCreditPurchase receives only
        // this requestID, not the quoteId that purchaseWithCredit stored in the dialog state.
        val requestID = UUID.randomUUID().toString().uppercase()
        executeLongOperation(
            operation = {
                CustomLogger.d(LOGTAG, "[confirmCreditPurchase] Finalizing quote, requestID: $requestID")
                val res = subscriptionRepository.finalizeCreditPurchase(requestID)
                logResult(res, requestID)
                showResult(res, requestID)
            },
            onError = {
                showErrorDialogWithArgs(
                    R.string.app_error_with_code,
                    arrayOf("($requestID)")
                )
            },
            setLoading = true,
            LOGTAG,
            "confirmCreditPurchase",
            ErrorReport.SEVERITY_LEVEL.HIGH
        )
    }

    /**
     * Sends an event log whose message is the management URL, then builds a web intent for it. A
     * null return means intent creation threw and the error was reported at LOW severity, so the
     * caller must handle null.
     */
    fun createSubscriptionManagementIntent(): Intent? {
        val url = "https://play.google.com/store/account/subscriptions?sku=basic_subscription_1_month_v0&package=com.elvezo.elvezo"
        logManager.sendEvent(
            EventLog(
                name = EventLog.EVENT_NAME.TUTORIAL.toString(),
                message = url
            )
        )
        return try {
            intentProvider.createWebIntent(url)
        } catch (e: Exception) {
            logManager.sendErrorLog(
                ErrorReport(
                    severityLevel = ErrorReport.SEVERITY_LEVEL.LOW.toString(),
                    source = LOGTAG + ".createSubscriptionManagementIntent.1",
                    title = "Error in createSubscriptionManagementIntent",
                    detail = e.stackTraceToString()
                )
            )
            CustomLogger.e(LOGTAG, e.stackTraceToString())
            null
        }
    }

    /**
     * The URL is logged as an event before the intent is built. Any exception from the provider is
     * swallowed and turned into a null return, with no error report.
     */
    fun createWebIntent(url: String): Intent? {
        logManager.sendEvent(
            EventLog(
                name = EventLog.EVENT_NAME.TUTORIAL.toString(),
                message = url
            )
        )
        return try {
            intentProvider.createWebIntent(url)
        } catch (e: Exception) {
            null
        }
    }

    fun hideDialog() {
        _dialogState.value = null
    }

    fun launchBillingFlow() {
        val requestID = UUID.randomUUID().toString().uppercase()
        // Uses setLoading = false because the loading indicator follows billingFlowInProgress,
        // which init collects. The result is then logged and shown like the other final results.
        executeLongOperation(
            operation = {
                val result = subscriptionRepository.launchBillingFlow(requestID)
                logResult(result, requestID)
                showResult(result, requestID)
            },
            onError = {
                showErrorDialogWithArgs(
                    R.string.app_error_with_code,
                    arrayOf("($requestID)")
                )
            },
            setLoading = false,
            LOGTAG,
            "launchBillingFlow",
            ErrorReport.SEVERITY_LEVEL.HIGH
        )
    }

    fun purchaseWithCredit() {
        val requestID = UUID.randomUUID().toString().uppercase()
        // The product id is fixed here, so a credit purchase always quotes this single product.
        val productId = "basic_subscription_1_month_v0"
        executeLongOperation(
            operation = {
                CustomLogger.d(LOGTAG, "[purchaseWithCredit] Starting credit subscription with requestID: $requestID")
                val result = subscriptionRepository.purchaseWithCredit(requestID, productId)
                showQuoteResult(result, requestID)
            },
            onError = {
                showErrorDialogWithArgs(
                    R.string.app_error_with_code,
                    arrayOf("($requestID)")
                )
            },
            setLoading = true,
            LOGTAG,
            "purchaseWithCredit",
            ErrorReport.SEVERITY_LEVEL.HIGH
        )
    }

    /**
     * Cuts the title at the first "(". For example, "Pro (App)" becomes "Pro " with its trailing
     * space kept, and a title without "(" is returned unchanged.
     */
    fun removeAppName(title: String): String {
        return if (title.contains("(")) {
            title.substring(0, title.indexOf("("))
        } else {
            title
        }
    }

    /**
     * Works in three stages: check the server status, stop early if a subscription is already
     * active, and otherwise either show the status result or re-query purchases, depending on the
     * distribution channel.
     */
    fun restorePurchase() {
        val requestID = UUID.randomUUID().toString().uppercase()
        executeLongOperation(
            operation = {
                val subscriptionStatusRes = subscriptionRepository.getSubscriptionStatus(requestID)
                CustomLogger.d(LOGTAG, "[restorePurchase] getSubscriptionStatus res = $subscriptionStatusRes")

                if (showMessageIfSubscriptionActive(subscriptionStatusRes)) {
                    CustomLogger.d(LOGTAG, "[restorePurchase] Subscription is active, showing message")
                    // Returns from the operation lambda only, which skips the restore step.
                    return@executeLongOperation
                }

                if (!Constants.distributedByGoogle()) {
                    // Builds not distributed by Google do not re-query purchases. The status
                    // response itself is logged and shown as the final result.
                    logResult(subscriptionStatusRes, requestID)
                    showResult(subscriptionStatusRes, requestID)
                    return@executeLongOperation
                }

                CustomLogger.d(LOGTAG, "[restorePurchase] No active subscription, proceeding with restore")
                val restoreResult = subscriptionRepository.refreshPurchasesAsync(requestID)
                CustomLogger.d(LOGTAG, "[restorePurchase] restoreResult = $restoreResult")
                logResult(restoreResult, requestID)
                showResult(restoreResult, requestID)
            },
            onError = {
                showErrorDialogWithArgs(
                    R.string.app_error_with_code,
                    arrayOf("($requestID)")
                )
            },
            setLoading = true,
            LOGTAG,
            "restorePurchase",
            ErrorReport.SEVERITY_LEVEL.HIGH
        )
    }

    /**
     * Receives exceptions raised while launching the billing flow. It always sends a LOW-severity
     * report carrying the exception, then picks a dialog based on the exception type.
     */
    fun setBillingErrorResult(e: Exception) {
        CustomLogger.d(LOGTAG, "[launchBillingFlow] caused exception")
        logManager.sendErrorLog(
            ErrorReport(
                severityLevel = ErrorReport.SEVERITY_LEVEL.LOW.toString(),
                source = LOGTAG + ".logBillingFlowError.1",
                title = "Call launchBillingFlow error.",
                tr = e
            )
        )
        // A socket timeout maps to cannot_reach_server and a client that is not ready maps to
        // iap_system_not_ready. Any other exception shows the internal-error text without a
        // requestID.
        when (e) {
            is SocketTimeoutException -> {
                showErrorDialog(R.string.cannot_reach_server)
            }
            is IAPException.BillingClientNotReady -> {
                showErrorDialog(R.string.iap_system_not_ready)
            }
            else -> {
                showErrorDialogWithArgs(R.string.iap_internal_error, arrayOf(""))
            }
        }
    }

    /**
     * Passes the BillingResult to the repository inside executeLongOperation without an onError
     * callback, so this method itself opens no dialog.
     */
    fun setBillingResult(br: BillingResult) {
        executeLongOperation(
            operation = { subscriptionRepository.setBillingResult(br) },
            setLoading = false,
            logTag = LOGTAG,
            operationName = "setBillingResult",
            severityLevel = ErrorReport.SEVERITY_LEVEL.HIGH
        )
    }

    /**
     * Changes are ignored while a subscription is active, which locks the method the init
     * coroutine derived from the channel.
     */
    fun setSelectedMethod(method: SubscriptionMethod) {
        if (!activeSubscription.value) {
            this.selectedMethod.value = method
        }
    }

    fun submitTapped() {}

}
