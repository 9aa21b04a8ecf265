/*
 * Implements the logging interface with methods that discard every error report and event.
 */
package com.elvezo.elvezo.model.common

import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.network.logs.EventLog

class LogManagerFake : LogManager {
    override fun sendErrorLog(errorReport: ErrorReport) {
        // No-op
    }

    override fun sendEvent(eventLog: EventLog) {
        // No-op
    }
}
