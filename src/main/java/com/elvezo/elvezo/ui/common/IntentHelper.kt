/*
 * Two functions open Android share choosers. One writes a byte array to the app cache, exposes it
 * through a FileProvider content URI and offers it as a wav attachment addressed to a fixed email,
 * with read access on the URI. The other builds plain text from string resources, an optional
 * title and description, and a results link ending in the test id, then shares it.
 */
package com.elvezo.elvezo.ui.common

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import androidx.core.content.FileProvider
import com.elvezo.elvezo.R
import java.io.File
import java.io.FileOutputStream

fun flagTestResult(
    context: Context,
    isError: Boolean,
    attachmentName: String,
    data: ByteArray
) {
    // The subject's second part is the micerror string when isError is true, otherwise Test.
    val errInfo = "${context.getString(R.string.mailtitle)}: ${context.getString(if (isError) R.string.micerror else R.string.Test)}"
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "audio/wav"
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
    intent.putExtra(Intent.EXTRA_SUBJECT, errInfo)
    val attachment = File(context.cacheDir, attachmentName)
    // FileOutputStream truncates any existing file of the same name, and use closes the stream
    // even if write throws.
    FileOutputStream(attachment).use {
        it.write(data)
    }

    // This authority must match a FileProvider declared for the cache directory, or getUriForFile
    // throws IllegalArgumentException.
    val providerAuthority = "${context.applicationContext.packageName}.provider"
    val uri = FileProvider.getUriForFile(context, providerAuthority, attachment)

    intent.putExtra(Intent.EXTRA_STREAM, uri)
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    val chooser = Intent.createChooser(intent, context.resources.getString(R.string.sendmail))
    // Grant permission to all apps able to handle the intent chosen by user.
    val resInfoList: List<ResolveInfo> =
        context.packageManager.queryIntentActivities(
            chooser,
            PackageManager.MATCH_DEFAULT_ONLY
        )

    for (resInfo in resInfoList) {
        val packageName = resInfo.activityInfo.packageName
        // These grants are not revoked here.
        context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    context.startActivity(chooser)
}

fun shareTestResult(
    context: Context,
    testUUID: String,
    title: String,
    description: String?
) {
    // Create a description
    var intent = context.getString(R.string.share_test_intro)
    // The title block is skipped for an empty title, but a non-empty description is still
    // appended.
    if (title.isNotEmpty()) {
        intent += "\n\n"
        intent += context.getString(R.string.share_test_result)
        intent += title
    }
    if (!description.isNullOrEmpty()) {
        intent += "\n" + description
    }
    // Create a link to test results
    val link =
        context.getString(R.string.share_test_link) + "https://app-site.example/" + context.getString(R.string.server_message_localization) + "/tools/coin-test-results?id="
    intent += "\n\n"
    // testUUID is appended unencoded.
    intent += link + testUUID
    // Show a link to the website
    intent += "\n\n"
    intent += context.getString(R.string.learn_more)
    intent += " "
    intent += context.getString(R.string.websiteURL)

    // Share the link to test results
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_TEXT, intent)

    context.startActivity(
        Intent.createChooser(
            shareIntent,
            context.getString(R.string.share_result)
        )
    )
}
