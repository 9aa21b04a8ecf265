/*
 * Builds intents for email, video, test reports, sharing and web links from the application
 * context and string resources. On creation it starts a background connectivity check and keeps
 * the result in a flow, which the video intent reads to choose between two URLs. The report intent
 * writes audio bytes to the cache directory, exposes the file through a FileProvider URI and
 * grants read access before returning a chooser. The email and share intents are also wrapped in
 * choosers, while the web and video intents are returned bare.
 */
package com.elvezo.elvezo.navigation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.core.content.FileProvider

import com.elvezo.elvezo.R
import com.elvezo.elvezo.data.Constants
import com.elvezo.elvezo.network.common.NetworkCheckService
import com.elvezo.elvezo.util.CustomLogger

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class IntentProviderImpl @Inject constructor(
    @ApplicationContext val context: Context,
    private val networkCheckService: NetworkCheckService
) : IntentProvider {
    /**
     * Starts true, so a video intent built before the check finishes uses the first URL. It
     * becomes false only when the check fails or throws.
     */
    private val _isGoogleReachable = MutableStateFlow(true)

    /**
     * Logs exceptions that escape a launched coroutine, since the try/catch below only covers the
     * connectivity call.
     */
    private val handler = CoroutineExceptionHandler { _, exception ->
        CustomLogger.e("IntentProvider", "Caught in CoroutineExceptionHandler $exception")
    }
    /**
     * SupervisorJob stops one failed child from cancelling the scope, and Dispatchers.IO keeps the
     * network call off the main thread.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + handler)

    init {
        // Runs once at construction and is not repeated, so the stored value reflects connectivity
        // at startup only.
        checkGoogleReachable()
    }

    private fun checkGoogleReachable() {
        coroutineScope.launch {
            try {
                val response = networkCheckService.checkConnectivity()
                // Any response outside the success range counts as unreachable, the same as an
                // exception.
                _isGoogleReachable.value = response.isSuccessful
            } catch (e: Exception) {
                CustomLogger.d("IntentProvider", e.stackTraceToString())
                _isGoogleReachable.value = false
            }
        }
    }

    override fun createEmailIntent(subject: String, body: String): Intent {
        val emailIntent =
            Intent(Intent.ACTION_SEND).apply {
                type = "message/rfc822"
                putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, body)
            }
        // The chooser makes the user pick a mail app each time instead of going straight to a
        // default.
        val chooser =
            Intent.createChooser(
                emailIntent,
                context.resources.getString(R.string.sendmail)
            )
        return chooser
    }

    override fun createPlayVideoIntent(): Intent {
        val videoIntent =
            Intent(Intent.ACTION_VIEW).apply {
                // Reads the current value without waiting, so the outcome depends on whether the
                // startup check has already completed.
                if(_isGoogleReachable.value) {
                    data = Uri.parse(Constants.KDEMO_YOUTUBE_URL)
                } else {
                    data = Uri.parse(Constants.KDEMO_BILIBILI_URL)
                }
            }
        return videoIntent
    }

    @Throws(IOException::class)
    override fun createReportTestIntent(
        testShortId: String,
        afterError: Boolean,
        attachmentName: String,
        soundData: ByteArray
    ): Intent {
        // Example: afterError = true and testShortId = "A1" give the mailtitle text, ": ", the
        // micerror text, then "#A1".
        val mailtitle =
            context.getString(R.string.mailtitle) + ": " + (if (afterError) context.getString(R.string.micerror) else {
                context.getString(R.string.Test)
            }) +
            "#" +
            testShortId

        val emailIntent =
            Intent(Intent.ACTION_SEND).apply {
                type = "audio/wav"
                putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                putExtra(Intent.EXTRA_SUBJECT, mailtitle)
                putExtra(Intent.EXTRA_TEXT, "")
            }
        // Reuses the caller's file name and replaces any earlier file with that name. A failed
        // write throws IOException to the caller, and use closes the stream either way.
        val testFile = File(context.cacheDir, attachmentName)
        val stream = FileOutputStream(testFile)
        stream.use { output ->
            output.write(soundData)
        }

        // The authority must match a provider declared for this package, or getUriForFile throws
        // IllegalArgumentException.
        val testUri =
            FileProvider.getUriForFile(
                context,
                "${context.applicationContext.packageName}.provider",
                testFile
            )

        emailIntent.putExtra(Intent.EXTRA_STREAM, testUri)
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        val chooser =
            Intent.createChooser(
                emailIntent,
                context.resources.getString(R.string.sendmail)
            )

        val resInfoList =
            context.packageManager.queryIntentActivities(
                chooser,
                PackageManager.MATCH_DEFAULT_ONLY
            )

        // Let every app that can handle the chooser read the attachment
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            context.grantUriPermission(
                packageName,
                testUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }

        return chooser
    }

    override fun createShareIntent(): Intent {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_TEXT, context.resources.getString(R.string.sharingtext))
        shareIntent.type = "text/plain"
        val chooserIntent =
            Intent.createChooser(
                shareIntent,
                context.getString(R.string.share)
            )
        return chooserIntent
    }

    override fun createShareTestResultIntent(
        testUUID: String,
        title: String,
        description: String?
    ): Intent {
        // Example: with title "Pass" and a null description, the intro is followed by a blank line
        // and the result label plus "Pass", then the link block. An empty title skips the result
        // line, and a null or empty description skips its line.
        var shareTextBuilder =
            StringBuilder(
                context.getString(R.string.share_test_intro)
            )
        if (title.isNotEmpty()) {
            shareTextBuilder
                .append("\n\n")
                .append(context.getString(R.string.share_test_result))
                .append(title)
        }

        if (!description.isNullOrEmpty()) {
            shareTextBuilder
                .append("\n")
                .append(description)
        }

        // The link block is always added. testUUID is inserted as the id query value without
        // escaping.
        shareTextBuilder
            .append("\n\n")
            .append(context.getString(R.string.share_test_link))
            .append("https://www.site.example/")
            .append(context.getString(R.string.server_message_localization))
            .append("/tools/coin-test-results?id=")
            .append(testUUID)
            .append("\n\n")
            .append(context.getString(R.string.learn_more))
            .append(" ")
            .append(context.getString(R.string.websiteURL))

        val shareText = shareTextBuilder.toString()

        val shareIntent =
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, shareText)
            }

        val chooserIntent =
            Intent.createChooser(
                shareIntent,
                context.getString(R.string.share_result)
            )
        return chooserIntent
    }

    override fun createWebIntent(url: String): Intent {
        // Uri.parse does not validate the URL, and without a chooser the default handler opens it.
        // A failure only appears when the intent is started.
        val webIntent =
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
        return webIntent
    }
}
