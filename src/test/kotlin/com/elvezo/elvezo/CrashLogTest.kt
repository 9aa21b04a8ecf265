package com.elvezo.elvezo

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

/** The crash log: PCTApp's handler saves a crash to the cache, and the next start sends it to the stand-in. */
@RunWith(AndroidJUnit4::class)
class CrashLogTest {
    companion object { @ClassRule @JvmField val standIn = StandInRule() }

    private val app get() = ApplicationProvider.getApplicationContext<PCTApp>()
    private val file get() = File(app.cacheDir, PCTApp.kCRASH_LOG_FILE_NAME)
    private fun reports() = synchronized(standIn.server) { standIn.server.errorReports.toList() }

    @Before
    fun clearReports() = synchronized(standIn.server) { standIn.server.errorReports.clear() }

    private fun crash(message: String) = Thread { throw IllegalStateException(message) }.apply { start(); join() }

    /** What PCTApp.onCreate does at the next start. */
    private fun nextStartSends(count: Int, waitMs: Long = 10_000) {
        app.sendSavedException()
        val end = System.currentTimeMillis() + waitMs
        while (reports().size < count && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun aCrashIsSavedAndSentAtTheNextStartThenDeleted() {
        crash("boom")
        val saved = JsonParser.parseString(file.readText()).asJsonObject
        nextStartSends(1)
        val sent = reports().single()
        // the whole report makes the round trip, with the time of the crash
        saved.keySet().forEach { assertEquals(it, saved[it], sent[it]) }
        assertEquals("crash", sent["label"].asString)
        assertTrue(sent["detail"].asString.startsWith("java.lang.IllegalStateException: boom"))
        assertFalse(file.exists())
    }

    @Test
    fun onlyTheLatestCrashIsKeptAndAnUnreadableFileStays() {
        crash("first")
        crash("second")
        nextStartSends(1)
        assertTrue(reports().single()["detail"].asString.contains("second"))

        // an empty file does not stop the start; it stays for the next one
        file.writeText("")
        nextStartSends(2, 1_000)
        assertEquals(1, reports().size)
        assertTrue(file.exists())
    }
}
