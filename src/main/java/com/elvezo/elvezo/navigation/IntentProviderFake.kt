/*
 * Every method ignores its arguments and returns a new empty Intent. Nothing is written to disk,
 * no network check runs and no IOException is thrown, so callers get intents with no action, data
 * or extras.
 */
package com.elvezo.elvezo.navigation

import android.content.Intent

class IntentProviderFake : IntentProvider {

    override fun createEmailIntent(
        subject: String,
        body: String
    ): Intent {
        return Intent()
    }

    override fun createPlayVideoIntent(): Intent {
        return Intent()
    }

    override fun createReportTestIntent(
        testShortId: String,
        afterError: Boolean,
        attachmentName: String,
        soundData: ByteArray
    ): Intent {
        return Intent()
    }

    override fun createShareIntent(): Intent {
        return Intent()
    }

    override fun createShareTestResultIntent(
        testUUID: String,
        title: String,
        description: String?
    ): Intent {
        return Intent()
    }

    override fun createWebIntent(url: String): Intent {
        return Intent()
    }
}
