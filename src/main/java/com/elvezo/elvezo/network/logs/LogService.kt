package com.elvezo.elvezo.network.logs

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Error reports and event logs. The instance and user come in the common headers.
 */
interface LogService {
    /** POST /v1/logs/app-error — Send an error report */
    @POST("/v1/logs/app-error")
    suspend fun sendErrorReport(@Body errorReport: ErrorReport): Response<Unit>

    /** POST /v1/logs/event — Record an event */
    @POST("/v1/logs/event")
    suspend fun recordEvent(@Body eventLog: EventLog): Response<Unit>
}
