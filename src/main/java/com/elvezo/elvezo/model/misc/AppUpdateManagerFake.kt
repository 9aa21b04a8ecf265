/*
 * A no-op AppUpdateManager: checking never invokes any callback and starting a flow does nothing,
 * so callers behave as if no update exists.
 */
package com.elvezo.elvezo.model.misc

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo

class AppUpdateManagerFake: AppUpdateManager {
    override fun checkForUpdates(
        onUpdateAvailable: (AppUpdateInfo) -> Unit,
        onUpdateInProgress: (AppUpdateInfo) -> Unit,
        onError: (Exception) -> Unit
    ) {
    }

    override fun startUpdateFlow(
        appUpdateInfo: AppUpdateInfo,
        activity: Activity,
        requestCode: Int
    ) {
    }
}
