/*
 * Backs a settings screen: it builds share, video, web and test-report intents through the intent
 * provider, starts server uploads of test data along with the recorded WAV data, and tracks which
 * settings dialog is open. Each intent builder catches exceptions, reports them at LOW severity
 * under a key of the form SettingLog.<method>.1, and returns null, so callers must handle a null
 * intent. Dialog state is one nullable value, set by showAboutDialog and cleared by hideDialog.
 */
package com.elvezo.elvezo.viewmodel.common

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.elvezo.elvezo.model.av.AVRepository
import com.elvezo.elvezo.model.cointest.CoinTestRepository
import com.elvezo.elvezo.model.common.LogManager
import com.elvezo.elvezo.navigation.IntentProvider
import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.network.logs.EventLog
import com.elvezo.elvezo.util.CustomLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SettingViewModel @Inject constructor(
    app: Application,
    private val intentProvider: IntentProvider,
    private val coinTestRepository: CoinTestRepository,
    private val avRepository: AVRepository,
    private val logManager: LogManager
) : AndroidViewModel(app) {

    private val LOGTAG = "SettingLog"

    /**
     * Null means no dialog is shown. Only one dialog can be open at a time, because showing
     * another replaces the value.
     */
    private val _dialogState = MutableStateFlow<SettingDialogType?>(null)
    val dialogState: StateFlow<SettingDialogType?> = _dialogState.asStateFlow()

    fun showAboutDialog() {
        _dialogState.value = SettingDialogType.AboutApp
    }

    fun createShareIntent(): Intent? {
        return try {
            intentProvider.createShareIntent()
        } catch (e: Exception) {
            logManager.sendErrorLog(ErrorReport(ErrorReport.SEVERITY_LEVEL.LOW.toString(), "$LOGTAG.createShareIntent.1", "Error in createShareIntent", e.stackTraceToString()))
            CustomLogger.e(LOGTAG, "${e.stackTraceToString()}")
            null
        }
    }

    fun createPlayVideoContent(): Intent? {
        // The TUTORIAL event is sent before the attempt, so it is recorded even when building the
        // intent fails and null is returned.
        logManager.sendEvent(EventLog(EventLog.EVENT_NAME.TUTORIAL.toString(), "video"))
        return try {
            val intent = intentProvider.createPlayVideoIntent()
            intent
        } catch (e: Exception) {
            logManager.sendErrorLog(ErrorReport(ErrorReport.SEVERITY_LEVEL.LOW.toString(), "$LOGTAG.createPlayVideoContent.1", "Error in createPlayVideoContent", e.stackTraceToString()))
            CustomLogger.e(LOGTAG, "${e.stackTraceToString()}")
            null
        }
    }

    fun createWebIntent(url: String): Intent? {
        // The raw url is the event payload, and it is sent before the intent is built.
        logManager.sendEvent(EventLog(EventLog.EVENT_NAME.TUTORIAL.toString(), url))
        return try {
            intentProvider.createWebIntent(url)
        } catch (e: Exception) {
            logManager.sendErrorLog(ErrorReport(ErrorReport.SEVERITY_LEVEL.LOW.toString(), "$LOGTAG.createWebIntent.1", "Error in createWebIntent", e.stackTraceToString()))
            CustomLogger.e(LOGTAG, "${e.stackTraceToString()}")
            null
        }
    }

    @Throws(CloneNotSupportedException::class)
    fun createReportTestIntent(): Intent? {
        CustomLogger.d(LOGTAG, "[createReportTestIntent] reporting test issue")

        // These three reads sit outside the try, so an exception from either repository reaches
        // the caller instead of becoming a null result.
        val testId = coinTestRepository.getShortTestID()
        val fileNameForReport = coinTestRepository.getFileNameForReport()
        val wavData = avRepository.WAVData

        return  try {
            intentProvider.createReportTestIntent(testId, false, fileNameForReport, wavData)
        } catch (e: Exception) {
            logManager.sendErrorLog(ErrorReport(ErrorReport.SEVERITY_LEVEL.LOW.toString(), "$LOGTAG.createReportTestIntent.1", "Error in createReportTestIntent", e.stackTraceToString()))
            CustomLogger.e(LOGTAG, "${e.stackTraceToString()}")
            null
        }
    }

    fun uploadDataToServer(info: String, locale: String) {
        // Fire-and-forget: the upload runs on the IO dispatcher in the view model scope, so it
        // stops if the view model is cleared. WAVData is read when the coroutine runs, not at call
        // time. Failures are only logged at HIGH severity, and no result or error reaches the
        // caller.
        viewModelScope.launch (Dispatchers.IO) {
            try {
                coinTestRepository.uploadToServer(info, locale, avRepository.WAVData)
            } catch (e: Exception) {
                logManager.sendErrorLog(ErrorReport(ErrorReport.SEVERITY_LEVEL.HIGH.toString(), "$LOGTAG.uploadDataToServer.1", "Error in uploading data to server", e.stackTraceToString()))
                CustomLogger.e(LOGTAG, "${e.stackTraceToString()}")
            }
        }
    }

    fun hasReplay(): Boolean {
        // Reads the current value once instead of observing it, so callers get a snapshot and must
        // call again to see later changes.
        return avRepository.hasLastRecord().value
    }

    fun hideDialog() {
        _dialogState.value = null
    }

    fun logShareEvent() {
        // Only sends the STATS_SHARE analytics event. It is independent of createShareIntent and
        // neither builds nor launches an intent.
        logManager.sendEvent(EventLog(EventLog.EVENT_NAME.STATS_SHARE.toString(), "App shared by Android"))
    }
}
