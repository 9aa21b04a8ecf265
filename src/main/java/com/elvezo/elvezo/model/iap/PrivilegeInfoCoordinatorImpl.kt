/*
 * Merges subscription expiry from three sources (account backend privileges, the Google Play
 * billing data source and the credit subscription data source) into one SubscriptionInfo state. It
 * also derives an unlock state and a point total from account credit, and makes the credit
 * purchase calls depend on login status. Four coroutines started at construction each collect one
 * upstream flow, and they share results only through the MutableStateFlows and the userLoginStatus
 * field. A timer flow reruns the merge one second after the winning expiry, so the status turns
 * unsubscribed without new upstream data. After each merge a silent restore of Google purchases
 * runs at most once per expiry value, and that expiry is recorded in SharedPreferences.
 */
package com.elvezo.elvezo.model.iap

import android.content.SharedPreferences
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.elvezo.elvezo.model.account.AccountRepository
import com.elvezo.elvezo.model.account.UserStatus
import com.elvezo.elvezo.model.common.AccountInfoPrivileges
import com.elvezo.elvezo.model.common.Event
import com.elvezo.elvezo.model.common.LogManager
import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.network.common.RequestFailureResponse
import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.network.privilege.IAPPermissionResult
import com.elvezo.elvezo.network.privilege.SubscriptionQuoteResponse
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.util.TimeUtil
import java.time.Instant
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

@Singleton
class PrivilegeInfoCoordinatorImpl @Inject constructor(
    @Named("default_prefs") private val sharedPreferences: SharedPreferences,
    private val accountRepository: AccountRepository,
    private val billingDataSource: BillingDataSource,
    private val subscriptionDataSource: SubscriptionDataSource,
    private val logManager: LogManager
) : PrivilegeInfoCoordinator {

    private val LOGTAG = "PrivilegeLog"
    /**
     * SupervisorJob keeps one failing collector from cancelling the other three; each launch also
     * catches its own exception, so a failure ends only that collector after reporting it.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Pairs an expiry in epoch seconds with the channel that reported it, so the winning expiry
     * keeps its channel.
     */
    private data class SourceInfo(
        val expSeconds: Long,
        val channel: SubscriptionChannel?
    )

    /**
     * Stays KLOCKED until the first emission of the combine in updateUnlockCoinState.
     */
    private val _unlockCoinStateFlow = MutableStateFlow(UnlockDBType.KLOCKED)

    /**
     * All-null placeholder until the first merge; resumeTimer, refreshPurchasesAsync and
     * silentRestorePurchases read its expiry and treat null as "nothing to do" or 0.
     */
    private val _subscriptionInfo = MutableStateFlow(SubscriptionInfo(null, null, null, null, null, null, null))

    /**
     * Cached sum of free and paid credit, 0 when absent; the credit purchase calls send this
     * snapshot instead of reading the account again.
     */
    private val _availablePoints = MutableStateFlow(0)

    // Track user login status
    private var userLoginStatus: UserStatus = UserStatus.LOGGED_OUT

    /**
     * Target epoch second for timeTriggerFlow; the initial 0L lies in the past, so the trigger
     * emits at once and the four-way combine in mergeSubscriptionInfoFlow, which waits for every
     * source, can start.
     */
    private val _futureEventFlow = MutableStateFlow(0L)

    // Produces a Unit event after the given timestamp minus now
    val timeTriggerFlow: Flow<Unit> =
        _futureEventFlow.flatMapLatest { futureEpochSeconds ->
            var now = Instant.now().epochSecond
            // Example: target 1000 and now 940 give a 60 s delay; target 900 gives -60, which is
            // clamped to 0 and emits immediately.
            val triggerIn = futureEpochSeconds - now
            CustomLogger.d(LOGTAG, "[timeTriggerFlow] triggerIn ${triggerIn} seconds")

            val safeTriggerIn = if (triggerIn < 0) 0L else triggerIn

            if (safeTriggerIn > 0) {
                // flatMapLatest cancels a pending delay when a new target arrives, so only the
                // latest target fires; a StateFlow ignores a value equal to the current one, so
                // setting the same target again does not restart the delay.
                flow {
                    CustomLogger.d(LOGTAG, "[mergeSubscriptionInfoFlow] start delay = ${safeTriggerIn}")
                    delay(safeTriggerIn * 1000)
                    CustomLogger.d(LOGTAG, "[mergeSubscriptionInfoFlow] event emitted after delay of $safeTriggerIn s")
                    emit(Unit) // emit something (data irrelevant)
                }
            } else {
                flowOf(Unit) // trigger immediately
            }
        }

    /**
     * Each collector suspends forever inside collect, so each needs its own launch; sequential
     * calls would never get past the first.
     */
    init {
        CustomLogger.d(LOGTAG, "[init]")
        coroutineScope.launch {
            try {
                mergeSubscriptionInfoFlow()
            } catch (e: Exception) {
                logManager.sendErrorLog(
                    ErrorReport(
                        severityLevel = ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                        source = "$LOGTAG.mergeSubscriptionInfoFlow.1",
                        title = "Error in consolidating subscription info",
                        detail = e.stackTraceToString()
                    )
                )
                CustomLogger.e(LOGTAG, "[mergeSubscriptionInfoFlow] ${e.stackTraceToString()}")
            }
        }
        coroutineScope.launch {
            try {
                updateUnlockCoinState()
            } catch (e: Exception) {
                logManager.sendErrorLog(
                    ErrorReport(
                        severityLevel = ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                        source = "$LOGTAG.updateUnlockCoinState.1",
                        title = "Error in updating unlock state",
                        detail = e.stackTraceToString()
                    )
                )
                CustomLogger.e(LOGTAG, "[updateUnlockCoinState] ${e.stackTraceToString()}")
            }
        }
        coroutineScope.launch {
            try {
                updateAvailablePoints()
            } catch (e: Exception) {
                logManager.sendErrorLog(
                    ErrorReport(
                        severityLevel = ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                        source = "$LOGTAG.updateAvailablePoints.1",
                        title = "Error in updating available points",
                        detail = e.stackTraceToString()
                    )
                )
                CustomLogger.e(LOGTAG, "[updateAvailablePoints] ${e.stackTraceToString()}")
            }
        }
        coroutineScope.launch {
            try {
                observeUserLoginStatus()
            } catch (e: Exception) {
                logManager.sendErrorLog(
                    ErrorReport(
                        severityLevel = ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                        source = "$LOGTAG.observeUserLoginStatus.1",
                        title = "Error in observing user login status",
                        detail = e.stackTraceToString()
                    )
                )
                CustomLogger.e(LOGTAG, "[observeUserLoginStatus] ${e.stackTraceToString()}")
            }
        }
    }

    override val availablePoints: StateFlow<Int>
        get() = _availablePoints.asStateFlow()

    override val billingFlowInProgress: StateFlow<Boolean>
        get() = billingDataSource.billingFlowInProgress

    override val launchingBillingFlowEvent: SharedFlow<Event<Pair<BillingClient, BillingFlowParams>>>
        get() = billingDataSource.launchingBillingFlowEvent

    override val subscriptionInfo: StateFlow<SubscriptionInfo>
        get() = _subscriptionInfo

    /**
     * userLoginStatus starts LOGGED_OUT and changes only once observeUserLoginStatus sees basic
     * info, so calls made before that fail with USER_NOT_LOGGED_IN.
     */
    override suspend fun getSubscriptionStatus(requestID: String) : OperationResult<IAPPermissionResult> {
        if (userLoginStatus != UserStatus.LOGGED_IN) {
            return OperationResult.FailureWithCode(
                details = RequestFailureResponse(
                    code = CreditConsumptionErrorCode.USER_NOT_LOGGED_IN.code,
                    message = "User is not logged in"
                )
            )
        }

        return subscriptionDataSource.getSubscriptionStatus(requestId=requestID)
    }

    /**
     * Exposes the mutable flow itself; anything a caller writes is overwritten by the next
     * emission of updateUnlockCoinState.
     */
    override val unlockCoinState: MutableStateFlow<UnlockDBType>
        get() = _unlockCoinStateFlow

    override fun clearSubscriptionInfoAfterLogout() {
        billingDataSource.clearSubscriptionInfoAfterLogout()
    }

    override fun isBillingAvailable(): Boolean {
        return billingDataSource.isBillingAvailable()
    }

    override suspend fun launchBillingFlow(requestID: String) : OperationResult<IAPPermissionResult>
        = billingDataSource.launchBillingFlow(requestID)


    override suspend fun purchaseWithCredit(requestID: String, productID: String): OperationResult<SubscriptionQuoteResponse> {
        if (userLoginStatus != UserStatus.LOGGED_IN) {
            return OperationResult.FailureWithCode(
                details = RequestFailureResponse(
                    code = CreditConsumptionErrorCode.USER_NOT_LOGGED_IN.code,
                    message = "User is not logged in"
                )
            )
        }

        // Snapshot of the cached credit sum as last collected from privilegeContentFlow.
        val availablePoints = _availablePoints.value

        CustomLogger.d(LOGTAG, "[purchaseWithCredit] Using available points: $availablePoints")

        val response = subscriptionDataSource.purchaseWithCredit(
            requestId = requestID,
            productId = productID,
            availablePoints = availablePoints
        )

        return response
    }

    override suspend fun finalizeCreditPurchase(requestID: String): OperationResult<IAPPermissionResult> {
        if (userLoginStatus != UserStatus.LOGGED_IN) {
            return OperationResult.FailureWithCode(
                details = RequestFailureResponse(
                    code = CreditConsumptionErrorCode.USER_NOT_LOGGED_IN.code,
                    message = "User is not logged in"
                )
            )
        }

        val availablePoints = _availablePoints.value

        CustomLogger.d(LOGTAG, "[finalizeCreditPurchase] Using cached available points: $availablePoints")

        val finalizeResult = subscriptionDataSource.finalizeCreditPurchase(
            requestId = requestID,
            availablePoints = availablePoints
        )

        // The failure branches rebuild each result with the same payload so its type matches the
        // IAPPermissionResult return type; only Success carries the remaining-credit side effect.
        when (finalizeResult) {
            is OperationResult.Success -> {
                val remainCredit = finalizeResult.data.remainCredit
                // With no remainCredit in the response, account credit is left as it is and only
                // the result is returned.
                if (remainCredit != null) {
                    accountRepository.updateCredit(remainCredit)
                    CustomLogger.d(LOGTAG, "[finalizeCreditPurchase] Updated account credits: $remainCredit")
                }
                return OperationResult.Success(finalizeResult.data.result)
            }
            is OperationResult.FailureWithCode -> {
                return OperationResult.FailureWithCode(finalizeResult.details)
            }
            is OperationResult.FailureWithMessage -> {
                return OperationResult.FailureWithMessage(finalizeResult.details)
            }
            is OperationResult.Error -> {
                return OperationResult.Error(finalizeResult.exception)
            }
        }
    }

    override suspend fun refreshPurchasesAsync(requestID: String) : OperationResult<IAPPermissionResult> {
        // Stores the current merged expiry under kRESTORE_DONE_FOR before the refresh, whatever
        // its outcome, so silentRestorePurchases skips that expiry afterwards; a null expiry
        // stores nothing.
        val versionCode: Long? = _subscriptionInfo.value.expireDateSecondGMT
        if (versionCode != null) {
            val editor = sharedPreferences.edit()
            editor.putLong(kRESTORE_DONE_FOR, versionCode)
            editor.apply()
        }

        return billingDataSource.refreshPurchases(requestID)
    }

    private suspend fun mergeSubscriptionInfoFlow() {
        // combine emits only after all four sources have emitted once; the trigger's value is
        // ignored, because it only forces a rerun with the latest source values so the expiry
        // check below runs again.
        combine(
            accountRepository.privilegeContentFlow,
            billingDataSource.subscriptionInfoState,
            subscriptionDataSource.subscriptionInfoState,
            timeTriggerFlow
        ) { backendInfo, googleInfo, creditInfo, _ ->
            transformSubscriptionInfo(backendInfo, googleInfo, creditInfo)
        }.collect { result ->
            var updatedResult = result

            val now = Instant.now().epochSecond

            CustomLogger.d(LOGTAG, "[mergeSubscriptionInfoFlow] result = $result, now = $now")

            // check expiration and status
            if (result.status == SubscriptionStatus.kSUBSCRIBED) {
                // A null expiry counts as 0, so a subscribed result without an expiry is treated
                // as expired.
                val expire = updatedResult.expireDateSecondGMT ?: 0L
                val timeLeft = expire - Instant.now().epochSecond
                // Example: expiry 1000 and now 940 leave 60 s, so the trigger is set to 1001;
                // around 1001 the timer emits, the merge reruns and transformSubscriptionInfo then
                // reports kUNSUBSCRIBED.
                if (timeLeft <= 0) {
                    // subscription already expired
                    CustomLogger.d(LOGTAG, "[mergeSubscriptionInfoFlow] subscription expired, setting status to kUNSUBSCRIBED")
                    updatedResult = result.copy(status = SubscriptionStatus.kUNSUBSCRIBED)
                }
                else {
                    val triggerTime = expire + 1 // adding one second to make sure subscription is expired
                    CustomLogger.d(LOGTAG, "[mergeSubscriptionInfoFlow] timeTriggerFlow: set execution for $triggerTime")
                    _futureEventFlow.value = triggerTime
                }
            }

            // Published before the restore check because silentRestorePurchases reads this value
            // rather than a parameter.
            _subscriptionInfo.value = updatedResult

            // Runs inline in collect after every merge, so the next merge result waits until it
            // returns.
            silentRestorePurchases()

            CustomLogger.d(LOGTAG, "[mergeSubscriptionInfoFlow] updatedResult = $updatedResult")
        }
    }

    /**
     * Recomputes whenever the merged subscription or account privileges change; the subscription
     * test uses the expiry against the clock, not the status field.
     */
    private suspend fun updateUnlockCoinState() {
        combine(
            _subscriptionInfo.asStateFlow(),
            accountRepository.privilegeContentFlow,
        ) { subscriptionInfo, credit ->
            CustomLogger.d(LOGTAG, "[updateUnlockCoinState] credit = $credit")
            CustomLogger.d(LOGTAG, "[updateUnlockCoinState] subscriptionInfo = $subscriptionInfo")

            // subscription is highest priority
            val expire = subscriptionInfo.expireDateSecondGMT
            // A future expiry wins over any credit balance.
            if (expire != null && expire > Instant.now().epochSecond) {
                return@combine UnlockDBType.kUNLOCK_BY_SUBSCRIPTION
            }

            // check credits
            val totalCredits = (credit?.credit?.freeCredit ?: 0) + (credit?.credit?.paidCredit ?: 0)
            // Example: free 15 plus paid 5 makes 20 and unlocks by credit; 19 stays KLOCKED; null
            // credit fields count as 0.
            if (totalCredits >= 20) {
                return@combine UnlockDBType.kUNLOCK_BY_CREDIT
            }

            return@combine UnlockDBType.KLOCKED
        }.collect { result ->
            _unlockCoinStateFlow.value = result
            CustomLogger.d(LOGTAG, "[updateUnlockCoinState] result = $result")
        }
    }

    override suspend fun setBillingResult(br: BillingResult) {
        billingDataSource.setBillingResult(br)
    }

    /**
     * Reactive transformation logic
     * This function processes the raw data from Backend, Google Play, and Credit system
     * and takes the source with the latest expiration on top of the Google Play info.
     */
    private fun transformSubscriptionInfo(
        backendInfo: AccountInfoPrivileges?,
        googleInfo: SubscriptionInfo,
        creditInfo: SubscriptionInfo,
    ): SubscriptionInfo {
        // Example: backend expiry 2000, Google 1500, credit null gives backend's 2000 with the
        // backend channel, subscribed when 2000 is after now; other fields always come from
        // googleInfo.
        CustomLogger.d(LOGTAG, "[transformSubscriptionInfo] backendInfo = $backendInfo")
        CustomLogger.d(LOGTAG, "[transformSubscriptionInfo] googleInfo = $googleInfo")
        CustomLogger.d(LOGTAG, "[transformSubscriptionInfo] creditInfo = $creditInfo")

        // Extract field values directly
        val backendExpDateSecondGMT: Long? = if (backendInfo?.subscription?.expiresAt.isNullOrEmpty()) {
            null
        } else {
            // Reached only when the string is neither null nor empty; a null or empty backend
            // expiry adds no entry.
            TimeUtil.isoToInstant(backendInfo?.subscription?.expiresAt!!).epochSecond
        }
        val googleExpDateSecondGMT: Long? = googleInfo.expireDateSecondGMT
        val creditExpDateSecondGMT: Long? = creditInfo.expireDateSecondGMT

        val expList = mutableListOf<SourceInfo>()

        // Null and non-positive expiries are dropped from every source so they cannot win.
        if (backendExpDateSecondGMT != null && backendExpDateSecondGMT > 0L) {
            expList.add(SourceInfo(
                backendExpDateSecondGMT,
                backendInfo?.subscription?.channel?.let { SubscriptionChannel.Companion.fromString(it) }
            ))
        }

        if (googleExpDateSecondGMT != null && googleExpDateSecondGMT > 0L) {
            expList.add(SourceInfo(googleExpDateSecondGMT, googleInfo.channel))
        }

        if (creditExpDateSecondGMT != null && creditExpDateSecondGMT > 0L) {
            expList.add(SourceInfo(creditExpDateSecondGMT, creditInfo.channel))
        }

        // maxByOrNull returns the first of equal maxima, so on a tie backend beats Google and
        // Google beats credit.
        val maxExp: SourceInfo? = expList.maxByOrNull{ it.expSeconds }

        val outputSubInfo: SubscriptionInfo

        // if there is no subscriptions
        if (maxExp == null) {
            // With no usable expiry, Google's info passes through unchanged, including its status.
            outputSubInfo = googleInfo
        }
        else {
            val exp = maxExp.expSeconds
            val outputStatus: SubscriptionStatus =
                if (exp > Instant.now().epochSecond) {
                    SubscriptionStatus.kSUBSCRIBED
                } else {
                    SubscriptionStatus.kUNSUBSCRIBED
                }
            outputSubInfo = googleInfo.copy(expireDateSecondGMT = exp, status = outputStatus, channel = maxExp.channel)
        }

        return outputSubInfo
    }

    /**
     * Update available points based on account credit info.
     * Available points = freeCredit + paidCredit from account info.
     */
    private suspend fun updateAvailablePoints() {
        accountRepository.privilegeContentFlow.collect { privileges ->
            val credits = privileges?.credit

            // Example: free null and paid 30 give 30; absent credit gives 0.
            val availablePoints = if (credits != null) {
                val freeCredit = credits.freeCredit ?: 0
                val paidCredit = credits.paidCredit ?: 0
                val total = freeCredit + paidCredit

                CustomLogger.d(LOGTAG, "[updateAvailablePoints] Available points: $total (free: $freeCredit, paid: $paidCredit)")
                total
            } else {
                CustomLogger.d(LOGTAG, "[updateAvailablePoints] No credit info available, using 0")
                0
            }

            _availablePoints.value = availablePoints
        }
    }

    /**
     * Observe user login status.
     */
    private suspend fun observeUserLoginStatus() {
        // Null basic info counts as logged out; distinctUntilChanged writes and logs only actual
        // status changes.
        accountRepository.basicInfoFlow
            .map { it?.status ?: UserStatus.LOGGED_OUT }
            .distinctUntilChanged()
            .collect { status ->
                userLoginStatus = status
                CustomLogger.d(LOGTAG, "[observeUserLoginStatus] status = $status")
            }
    }

    /**
     * Re-arms the expiry trigger from the current merged state without any upstream change.
     */
    override fun resumeTimer() {
        val now = Instant.now().epochSecond
        val expireDate = _subscriptionInfo.value.expireDateSecondGMT ?: 0L
        var futureEventTrigger = 0L
        // Example: null expiry reads as 0 and is below now, so the target is now and it fires at
        // once; expiry 5000 with now 4000 gives 5001; an expiry equal to now takes the else branch
        // and gives now plus 1.
        if (expireDate < now) { // already expired
            futureEventTrigger = now // triggers immediately
        } else {
            futureEventTrigger = expireDate + 1 //add one for processing
        }

        CustomLogger.d(LOGTAG, "[resumeTimer] called with value = $futureEventTrigger")

        _futureEventFlow.value = futureEventTrigger
    }

    // check after either subscription updates or time trigger is hit
    override suspend fun silentRestorePurchases() {
        // Only the Google channel is restored; other channels and a null channel return at once.
        val subscriptionInfo = _subscriptionInfo.value

        if (subscriptionInfo.channel != SubscriptionChannel.GOOGLE) {
            CustomLogger.d(LOGTAG, "[silentRestorePurchases] Channel = ${subscriptionInfo.channel}, skip")
            return
        }

        // The expiry, 0 when null, serves as the marker compared with the stored value, which is 0
        // when never written.
        val versionCode: Int = (subscriptionInfo.expireDateSecondGMT ?: 0L).toInt()
        val restoreDone: Long = sharedPreferences.getLong(kRESTORE_DONE_FOR, 0L)

        // Example: stored 1000 and expiry 1000 skip; expiry 1500 passes on to the status check
        // below.
        if (restoreDone >= versionCode) {
            CustomLogger.d(LOGTAG, "[silentRestorePurchases] $restoreDone >= $versionCode, skip")
            return
        }

        // unsubscribed and not yet restored for this expiration => silent restore
        if (subscriptionInfo.status == SubscriptionStatus.kUNSUBSCRIBED) {
            CustomLogger.d(LOGTAG, "[silentRestorePurchases] start silent restore for $versionCode")
            val requestID = UUID.randomUUID().toString().uppercase()
            // Called directly, refreshPurchasesAsync stores this expiry first, which stops repeat
            // restores on later merges.
            refreshPurchasesAsync(requestID = requestID)
        }
    }

    companion object {
        /**
         * SharedPreferences key holding the last expiry for which a purchase refresh was started.
         */
        val kRESTORE_DONE_FOR = "restore_done_for"
    }
}
