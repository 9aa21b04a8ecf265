package com.elvezo.elvezo.network.logs

/**
 * Body of an event log. Callers take name from EVENT_NAME.toString().
 */
data class EventLog(val name: String, val message: String) {

    enum class EVENT_NAME(private val text: String) {
        TUTORIAL("tutorial"),
        FEEDBACK("feedback"),
        DATABASE("database"),
        STATS_ANALYSIS("stats_analysis"),
        STATS_SHARE("stats_share");

        override fun toString(): String = text
    }
}
