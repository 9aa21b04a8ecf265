/*
 * Keeps the latest-version reply from the update endpoint and remembers, per version, whether the
 * user chose not to be asked again. getUpdates calls fetchUpdates only while no reply is held, so
 * the stored reply is reused after that. A failed request is sent to the error log and leaves the
 * stored reply as it was. The skip flags live in the default shared preferences, each under the
 * skip-key prefix joined with the version string.
 */
package com.elvezo.elvezo.model.misc

import android.content.SharedPreferences
import androidx.core.content.edit
import com.elvezo.elvezo.data.Constants
import com.elvezo.elvezo.model.common.LogManager
import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.network.misc.UpdateResponse
import com.elvezo.elvezo.network.misc.UpdateService
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class UpdateManagerImpl @Inject constructor(
    @Named("default_prefs") private val sharedPreferences: SharedPreferences,
    private val updateService: UpdateService,
    private val logManager: LogManager
) : UpdateManager {

    private val LOGTAG = "UpdateManagerImpl"

    /**
     * Set only by fetchUpdates from a successful reply's body, so a successful reply with no body
     * sets it back to null and the next getUpdates fetches again.
     */
    private var updateResponse: UpdateResponse? = null

    /**
     * Fetches on the first call only; later calls return the stored response (null after a failure).
     */
    override suspend fun getUpdates(userId: String, locales: String): UpdateResponse? {
        if (updateResponse == null) fetchUpdates(userId, locales)
        return updateResponse
    }

    /**
     * A failed request is logged and keeps the previous response; network exceptions reach the caller.
     */
    override suspend fun fetchUpdates(userId: String, locales: String) {
        val response = updateService.getUpdates(userId, locales)
        if (response.isSuccessful) {
            updateResponse = response.body()
        } else {
            logManager.sendErrorLog(
                ErrorReport(
                    ErrorReport.SEVERITY_LEVEL.LOW.toString(),
                    "$LOGTAG.getUpdates.1",
                    "Failed while getting updates",
                    "Status Code: ${response.code()}, Error: ${response.errorBody()?.string()}"
                )
            )
        }
    }

    /**
     * A version that doDoNotAskForUpdateAgain never marked reads the false default and can be
     * asked; marking prefix + "2.1.0" true blocks only "2.1.0", not "2.1.1".
     */
    override fun canAskForUpdate(version: String): Boolean =
        !sharedPreferences.getBoolean(Constants.kSKIPPED_VERSION_FOR_UPDATE + version, false)

    override fun doNotAskForUpdateAgain(version: String) {
        sharedPreferences.edit { putBoolean(Constants.kSKIPPED_VERSION_FOR_UPDATE + version, true) }
    }
}
