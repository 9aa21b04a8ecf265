/*
 * Routes Coil's log output to CustomLogger at debug level.
 */
package com.elvezo.elvezo.network.common

import android.util.Log
import coil.util.Logger
import com.elvezo.elvezo.util.CustomLogger

class CoilLogger : Logger {

    /**
     * The level is fixed at DEBUG, and the setter ignores writes.
     */
    override var level: Int
        get() = Log.DEBUG
        set(value) {}

    override fun log(tag: String, priority: Int, message: String?, throwable: Throwable?) {
        // A null message or throwable becomes empty text, so the output may be a lone space.
        CustomLogger.d(tag, (message ?: "") + " " + (throwable?.message ?: ""))
    }
}
