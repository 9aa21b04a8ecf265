/*
 * Merges backend privilege data with Google Play billing state into one subscription view, and
 * derives from it an unlock state that also weighs the credit balance. Construction starts two
 * collectors: one recomputes `_subscriptionInfo` whenever backend data, billing data or a timer
 * changes, and the other turns `_subscriptionInfo` plus credit into the unlock state. The timer is
 * driven by `_futureEventFlow`, which the merge step sets to one second past expiry so that expiry
 * is re-checked. Billing calls are forwarded to `BillingDataSource`, and a SharedPreferences
 * marker limits silent restores to one per expiry value.
 */
package com.elvezo.elvezo.model.iap

import android.content.SharedPreferences

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.elvezo.elvezo.model.common.AccountInfoPrivileges
import com.elvezo.elvezo.model.common.Event
import com.elvezo.elvezo.model.common.LogManager
import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.network.privilege.IAPPermissionResult
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.util.TimeUtil

import java.time.Instant
import java.util.Locale
import java.util.UUID

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import kotlin.Pair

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
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

/**
 * Both collectors read the injected `privilegeContentFlow`, so any write to it reruns both the
 * merge and the unlock computation.
 */
@Singleton
class PrivilegeInfoConsolidatorImpl @Inject constructor(
    @Named("default_prefs") private val sharedPreferences: SharedPreferences,
    private val billingDataSource: BillingDataSource,
    private val logManager: LogManager,
    @Named("privilege_content_flow") private val privilegeContentFlow: MutableStateFlow<AccountInfoPrivileges?>
) : PrivilegeInfoConsolidator {
    private val LOGTAG: String = "PrivilegeLog"

    // Coroutine scope
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // unlock coin state flow
    private val _unlockCoinStateFlow = MutableStateFlow(UnlockDBType.KLOCKED)
    // subscription info flow
    private val _subscriptionInfo = MutableStateFlow(SubscriptionInfo(null, null, null, null, null, null, null))

    // trigger time (epoch second) at which the subscription expiry is re-checked
    private val _futureEventFlow = MutableStateFlow(0L)

    /**
     * Sets the trigger to now, or to one second past expiry if expiry is still ahead. For example,
     * with now=1000 and expiry=1500 the trigger is 1501 and the timer waits 501 s. A null or past
     * expiry gives a trigger of now, which fires at once. StateFlow drops a value equal to the
     * current one, so repeating the same trigger does not restart the timer.
     */
    override fun resumeTimer() {
        var now = Instant.now().epochSecond
        val expireTime = _subscriptionInfo.value.expireDateSecondGMT ?: 0
        if (expireTime >= now) {
            now = expireTime + 1
        }
        CustomLogger.d(LOGTAG, "[resumeTimer] called with value = $now")
        _futureEventFlow.value = now
    }

    // a timer-based trigger flow that will emit an event at a trigger time (epochSecond)
    val timeTriggerFlow: Flow<Unit> =
        // a new trigger time cancels the pending one, only the latest is fired
        _futureEventFlow.transformLatest { triggerAt ->
            val now = Instant.now().epochSecond
            // This is measured when the value is collected, so it can be negative if the trigger
            // time has already passed.
            val triggerIn = triggerAt - now
            CustomLogger.d(LOGTAG, "[timeTriggerFlow] triggerIn $triggerIn seconds")
            // Zero and negative gaps both emit at once. This includes the initial value 0, which
            // lets `combine` in the merge emit its first result, since `combine` waits for every
            // source to emit once.
            val delayedFlow = if (triggerIn < 0) {
                flowOf(Unit)
            } else if (triggerIn > 0) {
                flow {
                    CustomLogger.d(
                        LOGTAG,
                        "[mergeSubscriptionInfoFlow] start delay = $triggerIn"
                    )
                    // Delay is in milliseconds (501 s becomes 501000 ms). `transformLatest`
                    // cancels this wait if a new trigger value arrives first.
                    delay(triggerIn * 1000)
                    CustomLogger.d(
                        LOGTAG,
                        "[mergeSubscriptionInfoFlow] event emitted after delay of $triggerIn s"
                    )
                    emit(Unit)
                }
            } else {
                flowOf(Unit)
            }
            emitAll(delayedFlow)
        }

    /**
     * Both collectors run on the IO scope under a SupervisorJob, so an exception in one does not
     * cancel the other. Once an exception is caught, that coroutine ends and its flow is no longer
     * collected.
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
                        "Error in consolidating subscription info",
                        detail = e.stackTraceToString(),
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
                        "Error in updating unlock state",
                        detail = e.stackTraceToString(),
                    )
                )
                CustomLogger.e(LOGTAG, "[updateUnlockCoinState] ${e.stackTraceToString()}")
            }
        }
    }

    /**
     * The timer's value is ignored; its emission only forces `transformSubscriptionInfo` to run
     * again with the current backend and Google values.
     */
    private suspend fun mergeSubscriptionInfoFlow() {
        // Merges google billing data with backend data whenever either of them updates
        // or the time trigger fires, marks an expired subscription as unsubscribed,
        // schedules the next expiry check and attempts a silent restore.
        combine(
            privilegeContentFlow.asStateFlow(),
            billingDataSource.subscriptionInfoState,
            timeTriggerFlow
        ) { backendInfo, googleInfo, _ ->
            transformSubscriptionInfo(backendInfo, googleInfo)
        }
            .collect { baseResult ->
                var result = baseResult
                CustomLogger.d(
                    LOGTAG,
                    "[mergeSubscriptionInfoFlow] result = $result, now = ${Instant.now().epochSecond}"
                )

                // A subscribed result with no expiry counts as expiry 0 and is marked unsubscribed
                // at once.
                if (result.status == SubscriptionStatus.kSUBSCRIBED) {
                    val expiry = result.expireDateSecondGMT ?: 0
                    // An expiry equal to now counts as expired.
                    if (expiry - Instant.now().epochSecond <= 0) {
                        // if the subscription has expired, set the status to kUNSUBSCRIBED
                        CustomLogger.d(
                            LOGTAG,
                            "[mergeSubscriptionInfoFlow] subscription expired, setting status to kUNSUBSCRIBED"
                        )
                        result = result.copy(
                            status = SubscriptionStatus.kUNSUBSCRIBED
                        )
                    } else {
                        // One second past expiry makes the next timer run land in the expired
                        // branch. For example, expiry 2000 gives a trigger at 2001, when 2000-2001
                        // = -1 marks the result unsubscribed.
                        val toStart = expiry + 1
                        CustomLogger.d(
                            LOGTAG,
                            "[mergeSubscriptionInfoFlow] timeTriggerFlow: set execution for $toStart"
                        )
                        _futureEventFlow.value = toStart
                    }
                }
                // Written before the restore check, because `silentRestorePurchases` reads
                // `_subscriptionInfo` rather than `result`.
                _subscriptionInfo.value = result
                // Called inside `collect`, so the next merged value is not handled until this
                // suspend call returns.
                silentRestorePurchases()
                CustomLogger.d(LOGTAG, "[mergeSubscriptionInfoFlow] updatedResult = $result")
            }
    }

    // return the subscription info with later expire date
    private fun transformSubscriptionInfo(
        backendInfo: AccountInfoPrivileges?,
        googleInfo: SubscriptionInfo
    ): SubscriptionInfo {
        CustomLogger.d(LOGTAG, "[mergeSubscriptionInfoFlow] backendInfo = $backendInfo")
        CustomLogger.d(LOGTAG, "[mergeSubscriptionInfoFlow] googleInfo = $googleInfo")
        // With no backend data, the Google Play view is used unchanged.
        if (backendInfo == null) return googleInfo
        // parse the backend ISO expiry time
        val expiresAtInstant: Instant = backendInfo.subscription?.expiresAt
            ?.takeIf { it.isNotEmpty() }
            ?.let(TimeUtil::isoToInstant) ?: return googleInfo  // early return if null
        // Google wins ties. For example, Google 1700 against backend 1600 returns Google, and 1600
        // against 1600 also returns Google.
        if (googleInfo.expireDateSecondGMT != null) {
            // if the google info has a later expire date, return it
            if (googleInfo.expireDateSecondGMT >= expiresAtInstant.epochSecond) return googleInfo
        }
        // Compare: backend timestamp > now → active
        val isActive = expiresAtInstant > Instant.now()
        // Status comes from the backend expiry against the current time, not from Google's status.
        val status = if (isActive) SubscriptionStatus.kSUBSCRIBED
        else SubscriptionStatus.kUNSUBSCRIBED

        // Other Google fields are kept. A null backend channel gives a null channel, which later
        // makes the silent restore skip.
        return googleInfo.copy(
            expireDateSecondGMT = expiresAtInstant.epochSecond,
            status = status,
            channel = backendInfo.subscription.channel?.let { SubscriptionChannel.fromString(it) }
        )
    }

    // upstream is subscription info and credit balance, downstream is the unlock state
    private suspend fun updateUnlockCoinState() {
        // The subscription branch checks only expiry against now, not status. The value is
        // recomputed only when either source emits. Credit needs free plus paid of at least 20,
        // with null counting as 0. For example, free 5 and paid 15 gives 20, which unlocks by
        // credit.
        combine(
            _subscriptionInfo.asStateFlow(),
            privilegeContentFlow.asStateFlow()
        ) { subscriptionInfo, credit ->
            CustomLogger.d(LOGTAG, "[updateUnlockCoinState] credit = $credit")
            CustomLogger.d(LOGTAG, "[updateUnlockCoinState] subscriptionInfo = $subscriptionInfo")
            val expire = subscriptionInfo.expireDateSecondGMT
            when {
                // an unexpired subscription unlocks regardless of credit
                expire != null &&  expire> Instant.now().epochSecond ->
                    UnlockDBType.kUNLOCK_BY_SUBSCRIPTION
                (credit?.credit?.freeCredit ?: 0) + (credit?.credit?.paidCredit ?: 0) >= 20 ->
                    UnlockDBType.kUNLOCK_BY_CREDIT
                else -> UnlockDBType.KLOCKED
            }
        }
            .collect { result ->
                _unlockCoinStateFlow.value = result
                CustomLogger.d(LOGTAG, "[updateUnlockCoinState] result = $result")
            }
    }

    /**
     * Forwards to the billing source; `_subscriptionInfo` here changes only when the merge
     * re-emits.
     */
    override fun clearSubscriptionInfoAfterLogout() {
        billingDataSource.clearSubscriptionInfoAfterLogout()
    }

    override fun getBillingFlowInProgress(): StateFlow<Boolean> {
        return billingDataSource.billingFlowInProgress
    }

    /**
     * Exposes the billing source's event stream of client and params.
     */
    override fun getLaunchingBillingFlowEvent(): SharedFlow<Event<Pair<BillingClient, BillingFlowParams>>> {
        return billingDataSource.launchingBillingFlowEvent
    }

    override fun getSubscriptionInfo(): StateFlow<SubscriptionInfo> {
        return _subscriptionInfo
    }

    /**
     * Returns the mutable flow itself, so callers can also write the unlock state.
     */
    override fun getUnlockCoinState(): MutableStateFlow<UnlockDBType> {
        return _unlockCoinStateFlow
    }

    override fun isBillingAvailable(): Boolean {
        return billingDataSource.isBillingAvailable()
    }

    /**
     * Purchase handling, including the request ID, is left entirely to the billing source.
     */
    override suspend fun launchBillingFlow(requestID: String): OperationResult<IAPPermissionResult?> {
        return billingDataSource.launchBillingFlow(requestID)
    }

    // remember the expiry date a restore was done for, so silent restore skips it afterwards
    override suspend fun refreshPurchasesAsync(requestID: String): OperationResult<IAPPermissionResult?> {
        // The current expiry is stored as the restore marker before the refresh runs, whatever the
        // refresh returns. A null expiry stores nothing.
        _subscriptionInfo.value.expireDateSecondGMT?.let {
            sharedPreferences.edit()
                .putLong(kRESTORE_DONE_FOR, it).apply()
        }
        return billingDataSource.refreshPurchases(requestID)
    }

    override suspend fun setBillingResult(br: BillingResult) {
        billingDataSource.setBillingResult(br)
    }

    // silently restores google play purchases once per expiry date while the
    // subscription appears unsubscribed
    override suspend fun silentRestorePurchases() {
        // Reads the latest merged value, which the merge collector has just written when it calls
        // this.
        val subscriptionInfo = _subscriptionInfo.value
        // if subscription is not google play, skip silent restore
        if (subscriptionInfo.channel != SubscriptionChannel.GOOGLE) {
            CustomLogger.d(
                LOGTAG,
                "[silentRestorePurchases] Channel = ${subscriptionInfo.channel}, skip"
            )
            return
        }
        // A missing expiry becomes 0, and with the default marker 0 the check below then skips,
        // since 0 >= 0.
        val toRestoreFor = subscriptionInfo.expireDateSecondGMT?.toInt() ?: 0
        val restoreDoneFor =
            sharedPreferences.getLong(kRESTORE_DONE_FOR, 0)
        // For example, marker 1600 and expiry 1700 proceeds; after the restore stores 1700, later
        // calls for the same expiry skip.
        if (restoreDoneFor >= toRestoreFor) {
            CustomLogger.d(
                LOGTAG,
                "[silentRestorePurchases] $restoreDoneFor >= $toRestoreFor, skip"
            )
            return
        }

        // when restoreDoneFor < toRestoreFor and unsubscribed, perform silent restore
        if (subscriptionInfo.status == SubscriptionStatus.kUNSUBSCRIBED) {
            CustomLogger.d(
                LOGTAG,
                "[silentRestorePurchases] start silent restore for $toRestoreFor"
            )
            // Goes through `refreshPurchasesAsync` so the marker is updated. A fresh uppercase
            // UUID serves as the request ID.
            refreshPurchasesAsync(UUID.randomUUID().toString().uppercase(Locale.ROOT))
        }
    }

    companion object {
        /**
         * SharedPreferences key holding the expiry (epoch seconds) that the last restore was done
         * for.
         */
        val kRESTORE_DONE_FOR: String = "restore_done_for"
    }
}
