package com.elvezo.elvezo.util

import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object TimeUtil {

    /**
     * Formats with a numeric offset and no bracketed region ID, and parsing needs that offset. A
     * ZonedDateTime parsed back carries only a fixed offset, so a region such as a daylight-saving
     * zone is lost.
     */
    private val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    /**
     * ZonedDateTime -> ISO
     *
     * @param zonedDateTime datetime with zone
     * @return ISO String
     */
    private fun zonedDateTimeToIso(zonedDateTime: ZonedDateTime): String = formatter.format(zonedDateTime)

    /**
     * ZoneId -> Continent
     *
     * @param identifier Put 'TimeZone.getDefault().id'
     */
    fun classifyTimeZone(identifier: String): Continent {
        // Select only first word
        val shortName = identifier.substringBefore("/")

        // Only the text before the first '/' is compared, and the first matching branch wins. An ID
        // without '/', such as "GMT", is compared whole and gives EUROPE.
        return when {
            shortName in listOf(
                "America", "US", "Canada",
                "Brazil", "Chile", "Cuba", "Jamaica", "Mexico", "Navajo",
                "EST", "CST", "MST", "PST", "AST", "HST", "NST",
                "PRT", "AGT", "BET", "CNT", "IET", "PNT",
                "PST8PDT", "EST5EDT", "CST6CDT", "MST7MDT", "ART"
            ) -> Continent.AMERICA

            shortName in listOf(
                "Europe", "CET", "EET", "MET", "WET",
                "Eire", "GB", "GB-Eire", "Greenwich", "Iceland", "Poland", "Portugal", "W-SU",
                "ECT", "BST", "GMT", "GMT0", "UTC"
            ) -> Continent.EUROPE


            shortName in listOf("Africa", "Egypt", "Libya", "CAT", "EAT") -> Continent.AFRICA

            shortName in listOf("Asia", "Hongkong", "Indian", "Iran", "Israel", "Japan", "Singapore", "Turkey", "ROK", "PRC",
                "IST", "NET", "PLT", "VST", "CTT", "JST") -> Continent.ASIA
            shortName in listOf("Australia", "Pacific", "NZ", "NZ-CHAT", "Kwajalein", "SST", "ACT", "AET",
                "MIT") -> Continent.AUSTRALIA

            shortName == "Atlantic" -> Continent.ATLANTIC

            shortName in listOf("Antarctica", "Arctic") -> Continent.POLE
            shortName in listOf("Etc", "UCT", "Universal", "Zulu", "SystemV") -> Continent.OTHER
            else -> Continent.OTHER
        }
    }

    /**
     * Uses the device's default zone. LocalDateTime.toString drops seconds when they are zero, so
     * epoch 0 in UTC gives "1970-01-01 00:00".
     */
    fun getLocalDateTime(epochSecond: Long): String {
        return LocalDateTime.ofInstant(
            java.time.Instant.ofEpochSecond(epochSecond),
            ZoneId.systemDefault()
        ).toString().replace('T', ' ')
    }


    /**
     * Whole days, cut toward zero: 36 hours ahead gives 1, 36 hours past gives -1.
     */
    fun getRemainingDays(epochSecond: Long): Int {
        val targetInstant = Instant.ofEpochSecond(epochSecond)
        return Duration.between(Instant.now(), targetInstant).toDays().toInt()
    }

    /**
     * Instant -> ISO String
     *
     * @param instant UTC-based timestamp
     * @param zone Defined target ZoneId
     * @return ISO String
     */
    fun instantToIso(instant: Instant, zone: ZoneId): String = zonedDateTimeToIso(instant.atZone(zone))

    /**
     * ISO -> Instant
     *
     * @param isoString ISO String
     * @return UTC-based Instant
     */
    fun isoToInstant(isoString: String): Instant = isoToZonedDateTime(isoString).toInstant()

    /**
     * ISO String -> LocalDateTime
     *
     * @param isoString ISO String
     * @return LocalDateTime without time zone
     */
    fun isoToLocalDateTime(isoString: String): LocalDateTime = isoToZonedDateTime(isoString).toLocalDateTime()

    /**
     * ISO String -> UTC timestamp (Instant -> UTC timestamp)
     *
     * @param isoString ISO String
     * @return UTC Timestamp (ms)
     */
    fun isoToTimestamp(isoString: String): Long = isoToInstant(isoString).toEpochMilli()

    /**
     * ISO String -> ZonedDateTime
     *
     * @param isoString ISO String
     * @return Datetime with zone
     */
    fun isoToZonedDateTime(isoString: String): ZonedDateTime = ZonedDateTime.parse(isoString, formatter)

    /**
     * LocalDateTime -> ISO String
     *
     * @param date Datetime without zone
     * @param zone Defined target ZoneId
     * @return ISO String
     */
    fun localDateTimeToIso(date: LocalDateTime, zone: ZoneId): String = zonedDateTimeToIso(date.atZone(zone))

    /**
     * UTC timestamp -> ISO String (UTC timestamp -> Instant -> ISO String)
     *
     * @param timestamp UTC Timestamp (ms)
     * @param zone Defined target ZoneId
     * @return ISO String
     */
    fun timestampToIso(timestamp: Long, zone: ZoneId): String = zonedDateTimeToIso(Instant.ofEpochMilli(timestamp).atZone(zone))
}
