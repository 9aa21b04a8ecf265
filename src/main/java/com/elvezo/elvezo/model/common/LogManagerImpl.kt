/*
 * Sends error reports and events to the log service in the background, so callers return at once.
 * Each call launches its own coroutine on one shared IO scope. A failed send is only written to
 * the local log and never reaches the caller.
 */
package com.elvezo.elvezo.model.common

import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.network.logs.EventLog
import com.elvezo.elvezo.network.logs.LogService
import com.elvezo.elvezo.util.CustomLogger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Singleton
class LogManagerImpl @Inject constructor(
    private val logService: LogService
) : LogManager {

    private val LOGTAG = "LogManagerImpl"
    /**
     * The SupervisorJob stops one failed launch from cancelling the scope, so later sends still
     * run.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun sendErrorLog(errorReport: ErrorReport) {
        coroutineScope.launch {
            try {
                logService.sendErrorReport(
                    errorReport = errorReport
                )
            } catch (e: Exception) {
                // Catching the exception here keeps a failed send inside its own coroutine rather
                // than letting it propagate to the scope.
                CustomLogger.e(LOGTAG, "Failed to send error log: $errorReport", e)
            }
        }
    }

    override fun sendEvent(eventLog: EventLog) {
        coroutineScope.launch {
            try {
                logService.recordEvent(
                    eventLog = eventLog
                )
            } catch (e: Exception) {
                CustomLogger.e(LOGTAG, "Failed to send event: $eventLog", e)
            }
        }
    }
}
