/*
 * Declares how to check for Play in-app updates through callbacks and how to launch an update flow
 * from an activity.
 */
package com.elvezo.elvezo.model.misc

import android.app.Activity
import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo

interface AppUpdateManager {
    fun checkForUpdates(
        onUpdateAvailable: (AppUpdateInfo) -> Unit,
        onUpdateInProgress: (AppUpdateInfo) -> Unit,
        onError: (Exception) -> Unit
    )

    /**
     * Callers must handle SendIntentException, which the update flow may throw when its intent
     * cannot be sent.
     */
    @Throws(IntentSender.SendIntentException::class)
    fun startUpdateFlow(
        appUpdateInfo: AppUpdateInfo,
        activity: Activity,
        requestCode: Int
    )
}
