/*
 * Drives the entrance screen by choosing at most one dialog to request (forced update, terms
 * consent or optional update) and by routing the user to email entry, verification, sign-in or the
 * main screen. Dialog requests go out through a SharedFlow, where null means no dialog, and
 * navigation goes through a buffered Channel read as a flow, so each event reaches a single
 * collector. showNextDialog waits for account info with an instance ID, fetches updates, and then
 * checks forced update, terms, optional update and finally login status, in that order. Long work
 * runs through executeLongOperation from ProgressBarViewModel. For the Google distributor the
 * optional update goes to appUpdateManager, whose result lands in appUpdateInfo for the UI to pass
 * to startUpdateFlow.
 */
package com.elvezo.elvezo.viewmodel.auth

import android.app.Activity
import android.app.Application
import android.content.Intent

import androidx.lifecycle.viewModelScope

import com.elvezo.elvezo.R
import com.elvezo.elvezo.data.Constants
import com.elvezo.elvezo.model.account.AccountRepository
import com.elvezo.elvezo.model.account.UserStatus
import com.elvezo.elvezo.model.common.LogManager
import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.model.misc.AppUpdateManager
import com.elvezo.elvezo.model.misc.TermsManager
import com.elvezo.elvezo.model.misc.UpdateManager
import com.elvezo.elvezo.navigation.IntentProvider
import com.elvezo.elvezo.network.account.UserStatusResponse
import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.network.logs.EventLog
import com.elvezo.elvezo.network.misc.AppUpdate
import com.elvezo.elvezo.network.misc.UpdateResponse
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.viewmodel.common.ProgressBarViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class EntranceViewModel @Inject constructor(
    app: Application,
    private val accountRepository: AccountRepository,
    private val appUpdateManager: AppUpdateManager,
    private val updateManager: UpdateManager,
    private val termsManager: TermsManager,
    private val intentProvider: IntentProvider,
    logManager: LogManager
) : ProgressBarViewModel(app, logManager) {

    private val LOGTAG = "AuthActivityLog"
    /**
     * Used both as a flow to wait on and through .value for the current snapshot of account info.
     */
    private val accountBasicInfoFlow = accountRepository.basicInfoFlow

    /**
     * Started eagerly, so .value is current even before any UI collects it. Null info and a null
     * email both map to KEMAIL_MISSING_MESSAGE, which registeredUser treats as having no email.
     */
    val userEmail: StateFlow<String> = accountRepository.basicInfoFlow
        .map { info -> info?.userEmail ?: Constants.KEMAIL_MISSING_MESSAGE }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = Constants.KEMAIL_MISSING_MESSAGE
        )

    /**
     * Has no replay, so a request emitted while nothing collects is dropped. A null emission
     * clears the dialog shown.
     */
    private val _dialogRequest = MutableSharedFlow<EntranceDialogType<AppUpdate>?>()

    // Exposed to the UI to observe dialog requests from the ViewModel
    val dialogRequest = _dialogRequest.asSharedFlow()

    /**
     * Buffered, so an event sent before the UI starts collecting is kept, and send suspends only
     * when the buffer is full.
     */
    private val _navigationEvents = Channel<EntranceNavigationEvent>(Channel.BUFFERED)
    val navigationEvents = _navigationEvents.receiveAsFlow()

    private suspend fun showNextDialog() {
        // Waits until a non-null instance ID is available before fetching updates.
        accountBasicInfoFlow.map { info ->
            CustomLogger.d(LOGTAG, "[showNextDialog] Got basic info: $info")
            // The instance ID itself is discarded: first() only suspends until basic info carries
            // a non-null one.
            info?.instanceID
        }.filterNotNull().first()

        // The locale comes from app resources, so the server messages follow the app's language.
        val msgLocale = getApplication<Application>().resources.getString(R.string.server_message_localization)
        // A failed fetch is logged and turned into null, so the terms checks still run and no
        // update dialog is chosen.
        val updates: UpdateResponse? = try {
            updateManager.getUpdates(
                accountBasicInfoFlow.value?.userID ?: "",
                msgLocale
            )
        } catch (ex: Exception) {
            logManager.sendErrorLog(
                ErrorReport(
                    ErrorReport.SEVERITY_LEVEL.LOW.toString(),
                    "$LOGTAG.prepareDialogQueue.1",
                    "Error while fetching updates", ex.stackTraceToString()
                )
            )
            CustomLogger.e(LOGTAG, "[showNextDialog] ${ex.stackTraceToString()}")
            null
        }
        // A forced update outranks everything, including terms consent, and returns so no other
        // dialog is requested.
        updates?.latestAppInfo?.takeIf { it.appVersion.isNotEmpty() && it.isForceUpdate }?.let {
            CustomLogger.d(LOGTAG, "[showNextDialog] show force update dialog")
            _dialogRequest.emit(EntranceDialogType.ShowAppUpdate(it))
            return
        }

        val consentedVersion = termsManager.consentedVersion
        CustomLogger.d(LOGTAG, "[showNextDialog] consentedVersion = $consentedVersion")
        // A consented version of 0 sends ShowTerms(true). An older version, say 2 against a
        // current version of 3, sends ShowTerms(false) instead.
        if (consentedVersion == 0) {
            CustomLogger.d(LOGTAG, "[showNextDialog] show consent dialog")
            _dialogRequest.emit(EntranceDialogType.ShowTerms(true))
            return
        }
        if (consentedVersion < Constants.KCURRENT_TERMS_VERSION) {
            CustomLogger.d(LOGTAG, "[showNextDialog] show consent dialog")
            _dialogRequest.emit(EntranceDialogType.ShowTerms(false))
            return
        }

        // An optional update needs a non-empty version that updateManager still allows asking
        // about and that is not forced.
        updates?.latestAppInfo
            ?.takeIf {
                it.appVersion.isNotEmpty()
                        && updateManager.canAskForUpdate(it.appVersion)
                        && !it.isForceUpdate
            }
            ?.let {
                // For the Google distributor, any open dialog is cleared and the Play in-app
                // update check takes over. Other distributors get the app's own update dialog.
                if (Constants.KDISTRIBUTOR == "google") {
                    CustomLogger.d(LOGTAG, "[showNextDialog] show update dialog")
                    _dialogRequest.emit(null)
                    checkForAppUpdates()
                    return
                }
                CustomLogger.d(LOGTAG, "[showNextDialog] show update dialog")
                _dialogRequest.emit(EntranceDialogType.ShowAppUpdate(it))
                return
            }
        CustomLogger.d(
            LOGTAG,
            "[showNextDialog] nothing to show, status = ${accountBasicInfoFlow.value}"
        )
        // Reached only when no dialog applies. Only a LOGGED_IN user is redirected, after account
        // info is fetched; any other status stays on this screen.
        _dialogRequest.emit(null)
        if (accountBasicInfoFlow.value?.status == UserStatus.LOGGED_IN) {
            CustomLogger.d(LOGTAG, "[showNextDialog] redirect to coinlist")
            accountRepository.getAccountInfo()
            _navigationEvents.send(EntranceNavigationEvent.NavigateToMain)
        }
    }

    /**
     * Routes by the status the server reports for the stored email.
     */
    fun registeredUser() {
        CustomLogger.d(LOGTAG, "[registeredUser] userEmail.value = ${userEmail.value}")
        val userEmail = userEmail.value
        // An empty or missing email skips the status lookup and goes straight to email entry.
        if (userEmail.isEmpty() || userEmail == Constants.KEMAIL_MISSING_MESSAGE) {
            viewModelScope.launch {
                try {
                    _navigationEvents.send(EntranceNavigationEvent.NavigateToEnterEmail)
                } catch (ex: Exception) {
                    CustomLogger.d(LOGTAG, ex.stackTraceToString())
                    logManager.sendErrorLog(
                        ErrorReport(
                            ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                            "$LOGTAG.registeredUser.1",
                            "[registeredUser] cannot emit navigation events", ex
                        )
                    )
                }
            }
            return
        }
        // PENDING_CONFIRMATION leads to verification; CONFIRMED, LOGGED_OUT and LOGGED_IN lead to
        // sign-in. Any other status, and any result that is not Success, falls back to email
        // entry.
        executeLongOperation(
            operation = {
                when (val result = accountRepository.getUserStatus(userEmail)) {
                    is OperationResult.Success -> {
                        when (result.data.mappedStatus) {
                            UserStatus.PENDING_CONFIRMATION ->
                                _navigationEvents.send(EntranceNavigationEvent.NavigateToVerification)

                            UserStatus.CONFIRMED, UserStatus.LOGGED_OUT, UserStatus.LOGGED_IN ->
                                _navigationEvents.send(EntranceNavigationEvent.NavigateToSignIn)

                            else -> _navigationEvents.send(EntranceNavigationEvent.NavigateToEnterEmail)
                        }
                    }

                    else -> {
                        _navigationEvents.send(EntranceNavigationEvent.NavigateToEnterEmail)
                    }
                }
            },
            logTag = LOGTAG,
            operationName = "registeredUser",
            severityLevel = ErrorReport.SEVERITY_LEVEL.MEDIUM
        )
    }

    fun signInAnonymously() {
        // Runs at HIGH severity, the level also used for the navigation failure logged inside.
        executeLongOperation(
            operation = {
                accountRepository.anonymousSignIn()
                CustomLogger.d(LOGTAG, "[signInAnonymously] Trying redirection...")
                // This send runs only after anonymousSignIn has finished without throwing.
                try {
                    _navigationEvents.send(EntranceNavigationEvent.NavigateToMain)
                } catch (ex: Exception) {
                    CustomLogger.d(LOGTAG, ex.stackTraceToString())
                    logManager.sendErrorLog(
                        ErrorReport(
                            ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                            "$LOGTAG.signInAnonymously.1",
                            "[signInAnonymously] cannot emit navigation events", ex
                        )
                    )
                }
            },
            logTag = LOGTAG,
            operationName = "signInAnonymously",
            severityLevel = ErrorReport.SEVERITY_LEVEL.HIGH
        )
    }

    /**
     * Lets the UI send reports through the same logManager the ViewModel uses.
     */
    fun logError(errorReport: ErrorReport) {
        logManager.sendErrorLog(errorReport)
    }

    /**
     * The tutorial event is logged with the URL before the intent is built. The result is null
     * when building fails, so callers must check it.
     */
    fun createWebIntent(url: String): Intent? {
        logManager.sendEvent(EventLog(EventLog.EVENT_NAME.TUTORIAL.toString(), url))
        return try {
            intentProvider.createWebIntent(url)
        } catch (e: Exception) {
            logManager.sendErrorLog(
                ErrorReport(
                    ErrorReport.SEVERITY_LEVEL.LOW.toString(),
                    "$LOGTAG.createWebIntent.1", "Error in createWebIntent",
                    e.stackTraceToString()
                )
            )
            CustomLogger.e(LOGTAG, e.stackTraceToString())
            null
        }
    }

    /**
     * Launched in a coroutine because emit is a suspending call.
     */
    fun clearCurrentDialog() {
        viewModelScope.launch { _dialogRequest.emit(null) }
    }

    fun consentToTerms() {
        termsManager.saveConsentToLatestTerm()
    }

    fun doNotAskForUpdateAgain(newVersion: String) {
        updateManager.doNotAskForUpdateAgain(newVersion)
    }

    /**
     * Each call runs the whole chain again from its first check, so the dialog chosen next depends
     * on state saved by consentToTerms or doNotAskForUpdateAgain.
     */
    fun nextDialog() {
        executeLongOperation(
            operation = { showNextDialog() },
            logTag = LOGTAG,
            operationName = "init",
            severityLevel = ErrorReport.SEVERITY_LEVEL.HIGH
        )
    }

    /*------------------------------GOOGLE APP UPDATE------------------------------*/
    private val _appUpdateInfo = MutableStateFlow<com.google.android.play.core.appupdate.AppUpdateInfo?>(null)
    /**
     * Stays null until appUpdateManager reports an available or in-progress update; both cases
     * store the info here.
     */
    val appUpdateInfo: StateFlow<com.google.android.play.core.appupdate.AppUpdateInfo?> = _appUpdateInfo

    /**
     * Passed on to appUpdateManager.startUpdateFlow with every update request.
     */
    private val REQUEST_CODE_UPDATE = 1001

    /**
     * On error the failure is logged at LOW severity, and appUpdateInfo keeps its previous value.
     */
    private fun checkForAppUpdates() {
        appUpdateManager.checkForUpdates(
            onUpdateAvailable = { updateInfo ->
                _appUpdateInfo.value = updateInfo
            },
            onUpdateInProgress = { updateInfo ->
                _appUpdateInfo.value = updateInfo
            },
            onError = { exception ->
                val msg = String.format(Locale.US, "Update request failed: %s", exception.toString())
                logError(
                    ErrorReport(
                        ErrorReport.SEVERITY_LEVEL.LOW.toString(),
                        "Update.1",
                        msg, exception
                    )
                )
            }
        )
    }


    /**
     * Exceptions are caught and logged under the same "Update.1" location as check failures, so a
     * failed start does not reach the caller.
     */
    fun startUpdateFlow(info: com.google.android.play.core.appupdate.AppUpdateInfo, activity: Activity) {
        try {
            appUpdateManager.startUpdateFlow(info, activity, REQUEST_CODE_UPDATE)
        } catch (e: Exception) {
            val msg = String.format(Locale.US, "Update failed: %s", e.toString())
            logError(
                ErrorReport(
                    ErrorReport.SEVERITY_LEVEL.LOW.toString(),
                    "Update.1",
                    msg, e
                )
            )
        }
    }

    /*------------------------------GOOGLE APP UPDATE------------------------------*/
}
