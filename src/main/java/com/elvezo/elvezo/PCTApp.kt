/*
 * On startup the application first sends any crash report saved by an earlier run, then installs
 * its crash handler. An uncaught exception is written as a JSON ErrorReport to crash.log in the
 * cache directory and then passed on to the handler that was installed before. The next launch
 * sends that file through logManager and deletes it.
 */
package com.elvezo.elvezo

import com.elvezo.elvezo.model.common.LogManager
import com.elvezo.elvezo.network.common.CoilImageLoader
import com.elvezo.elvezo.network.logs.ErrorReport
import com.google.gson.GsonBuilder
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Scanner
import javax.inject.Inject

@HiltAndroidApp
class PCTApp: Hilt_PCTApp () {

    @Inject lateinit var logManager: LogManager

    private fun setupExceptionHandling() {
        sendSavedException()
        _systemExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            saveException(t.name, e)
            _systemExceptionHandler?.uncaughtException(t, e)
        }
    }

    override fun onCreate() {
        // Hilt injects logManager during super.onCreate, so this call must come before
        // setupExceptionHandling uses it.
        super.onCreate()
        setupExceptionHandling()
        CoilImageLoader.initialize(this)
    }

    var _systemExceptionHandler: Thread.UncaughtExceptionHandler? = null

    companion object {
        const val kCRASH_LOG_FILE_NAME = "crash.log"
    }

    fun saveException(threadName: String?, ex: Throwable?) {
        val errReport = ErrorReport(
            ErrorReport.SEVERITY_LEVEL.HIGH.toString(), "crash", "crashed", ex)
        val jsonString = GsonBuilder().create().toJson(errReport)

        try {
            // FileWriter truncates the file, so only the latest crash is kept.
            val fw = FileWriter(File(cacheDir, kCRASH_LOG_FILE_NAME))

            fw.use {
                it.write(jsonString)
                it.flush()
            }

        } catch (ignored: IOException) { }
    }

    fun sendSavedException() {
        val crashFile = File(cacheDir, kCRASH_LOG_FILE_NAME)
        if (crashFile.exists()) {
            try {
                Scanner(crashFile).use {
                    // With the \\Z delimiter, next() returns the whole file as one token. An empty
                    // file throws here.
                    val jsonString = it.useDelimiter("\\Z").next()
                    val errReport = GsonBuilder()
                        .create()
                        .fromJson(jsonString, ErrorReport::class.java)
                    logManager.sendErrorLog(errReport!!)
                    // The file is deleted only after sending succeeds. Any exception, including a
                    // null parse result hitting !!, skips the delete, so the report is retried on
                    // the next launch.
                    crashFile.delete()
                }
            } catch (e: Exception) {}
        }
    }

}
