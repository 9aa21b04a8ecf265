/*
 * Declares the Android intents that navigation can request: email, video playback, a test report
 * carrying audio, plain and result sharing, and web links. Implementations decide how each intent
 * is built.
 */
package com.elvezo.elvezo.navigation

import android.content.Intent

import java.io.IOException

interface IntentProvider {

    fun createEmailIntent(subject: String, body: String): Intent
    fun createPlayVideoIntent(): Intent

    @Throws(IOException::class)
    fun createReportTestIntent(
        testShortId: String,
        afterError: Boolean,
        attachmentName: String,
        soundData: ByteArray
    ): Intent

    fun createShareIntent(): Intent

    fun createShareTestResultIntent(
        testUUID: String,
        title: String,
        description: String?
    ): Intent

    fun createWebIntent(url: String): Intent

}
