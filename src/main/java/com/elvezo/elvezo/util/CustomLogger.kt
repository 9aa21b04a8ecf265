/*
 * A singleton Logger that forwards each call unchanged to android.util.Log at debug, error or info
 * level.
 */
package com.elvezo.elvezo.util

import android.util.Log

/**
 * Logger that writes to android.util.Log.
 */
object CustomLogger : Logger {
    override fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    /**
     * The throwable may be null, in which case only the message is logged.
     */
    override fun e(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }

    override fun i(tag: String, message: String) {
        Log.i(tag, message)
    }
}
