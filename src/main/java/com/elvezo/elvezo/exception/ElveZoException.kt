/*
 * Single exception tagged with a category from the nested enum; the constructor looks the category
 * up in the companion EnumMap and prefixes that label to the caller's text, while _type keeps the
 * raw category readable.
 */
package com.elvezo.elvezo.exception

import java.util.EnumMap

/**
 * The message is the label followed directly by errorMessage, e.g. IO with ": disk full" gives "IO
 * Exception: disk full".
 */
class ElveZoException(val _type: ExceptionType, errorMessage: String): Exception(ExeptionTypeMap[_type] + errorMessage)
{
    enum class ExceptionType
    {
        IO,
        UI_FRAGMENT,
        SAMPLERATE,
        MINBUFFERSIZE,
        COREANALSIS,
        DATABASE,
        NULLPOINTER,
        SERVER,
        AWS_AUTH,
        REQUEST_ERROR_NO_RETRY,
        REQUEST_ERROR_CAN_RETRY,
        UNKNOWN
    }

    companion object
    {
        // Each of the twelve constants has one entry; a constant lacking one would render the
        // prefix as "null".
        private val ExeptionTypeMap = EnumMap<ExceptionType, String>(ExceptionType::class.java).apply {
            put(ExceptionType.IO, "IO Exception")
            put(ExceptionType.UI_FRAGMENT, "Fragment UI Exception")
            put(ExceptionType.SAMPLERATE, "SampleRate Exception")
            put(ExceptionType.MINBUFFERSIZE, "Min buffer size Exception")
            put(ExceptionType.COREANALSIS, "Core analysis Exception")
            put(ExceptionType.DATABASE, "Database Exception")
            put(ExceptionType.NULLPOINTER, "Unexpected Null pointer Exception")
            put(ExceptionType.SERVER, "Server communication Exception")
            put(ExceptionType.AWS_AUTH, "Auth exception")
            put(ExceptionType.REQUEST_ERROR_NO_RETRY, "Request error (cannot retry)")
            put(ExceptionType.REQUEST_ERROR_CAN_RETRY, "Request error (can retry)")
            put(ExceptionType.UNKNOWN, "Unknown Exception")
        }
    }
}
