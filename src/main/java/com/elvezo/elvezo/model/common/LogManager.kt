/*
 * Declares the two logging operations: one for error reports and one for events.
 */
package com.elvezo.elvezo.model.common

import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.network.logs.EventLog

interface LogManager {
    fun sendErrorLog(errorReport: ErrorReport)
    fun sendEvent(eventLog: EventLog)
}
