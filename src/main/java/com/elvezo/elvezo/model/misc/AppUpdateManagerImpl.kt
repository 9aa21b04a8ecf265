/*
 * Wraps the Play Core update client to report immediate updates and launch them. checkForUpdates
 * fetches AppUpdateInfo asynchronously and routes it to one of three callbacks. The caller then
 * passes that info, with an activity and request code, to startUpdateFlow, which always requests
 * the IMMEDIATE type.
 */
package com.elvezo.elvezo.model.misc

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppUpdateManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context
): AppUpdateManager {

    /**
     * Created once per instance; because the class is a singleton, all calls share this one
     * client.
     */
    private val appUpdateManager = AppUpdateManagerFactory.create(context)

    override fun checkForUpdates(
        onUpdateAvailable: (AppUpdateInfo) -> Unit,
        onUpdateInProgress: (AppUpdateInfo) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // The task completes later, so callbacks fire from its listeners after this method has
        // returned.
        val updateInfoTask = appUpdateManager.appUpdateInfo

        updateInfoTask
            .addOnSuccessListener { updateInfo: AppUpdateInfo ->
                when (updateInfo.updateAvailability()) {
                    UpdateAvailability.UPDATE_AVAILABLE -> {
                        // Only immediate updates are offered
                        if (updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            onUpdateAvailable(updateInfo)
                        }
                    }
                    // An update the app already started and did not finish is handed back so its
                    // flow can be started again with startUpdateFlow.
                    UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS ->
                        onUpdateInProgress(updateInfo)
                }
            }
            .addOnFailureListener { e -> onError(e) }
    }

    @Throws(IntentSender.SendIntentException::class)
    override fun startUpdateFlow(
        appUpdateInfo: AppUpdateInfo,
        activity: Activity,
        requestCode: Int
    ) {
        val options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            activity,
            options,
            requestCode
        )
    }
}
