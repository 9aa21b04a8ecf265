package com.elvezo.elvezo

import com.elvezo.stubs.StubServer
import org.junit.rules.ExternalResource

/**
 * Runs the stand-in server (stubs/) on a loopback port and points the app at it through the settings
 * that NetworkServiceProvider reads. Robolectric creates the application, and with it the app's
 * Retrofit clients, before a test's own rules run, so this is a class rule:
 * `companion object { @ClassRule @JvmField val standIn = StandInRule() }`.
 */
class StandInRule : ExternalResource() {
    private val settings = listOf("elvezo.serverUrl", "elvezo.cognitoUrl", "elvezo.checkUrl")
    private val saved = settings.associateWith { System.getProperty(it) }
    lateinit var server: StubServer

    override fun before() {
        server = StubServer().start()
        settings.forEach { System.setProperty(it, server.url) }
    }

    override fun after() {
        server.stop()
        saved.forEach { (k, v) -> if (v == null) System.clearProperty(k) else System.setProperty(k, v) }
    }
}
