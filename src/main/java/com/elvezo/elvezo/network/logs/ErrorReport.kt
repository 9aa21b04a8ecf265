package com.elvezo.elvezo.network.logs

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Body of an error report, stamped with the device's local time when it is created. Callers pass
 * SEVERITY_LEVEL.toString() as the severity.
 */
data class ErrorReport(
    @SerializedName("severity") val severityLevel: String,
    @SerializedName("label") val source: String,
    @SerializedName("description") val title: String,
    @SerializedName("detail") val detail: String = "",
) {
    /** The detail is the whole stack trace of tr, or empty without one. */
    constructor(severityLevel: String, source: String, title: String, tr: Throwable?) :
        this(severityLevel, source, title, tr?.stackTraceToString() ?: "")

    @SerializedName("produced_timestamp")
    val producedTimestamp: String = ZonedDateTime.now().format(DateTimeFormatter.ISO_DATE_TIME)

    enum class SEVERITY_LEVEL(private val text: String) {
        HIGH("high"),
        MEDIUM("medium"),
        LOW("low");

        override fun toString(): String = text
    }
}
