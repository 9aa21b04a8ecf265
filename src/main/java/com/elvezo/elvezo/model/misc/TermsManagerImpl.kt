/*
 * Persists terms consent in the preferences named default_prefs, storing the accepted version as
 * an int under a constant key.
 */
package com.elvezo.elvezo.model.misc

import android.content.SharedPreferences
import androidx.core.content.edit
import com.elvezo.elvezo.data.Constants
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class TermsManagerImpl @Inject constructor(
    @Named("default_prefs") private val sharedPreferences: SharedPreferences
) : TermsManager {
    /**
     * Returns 0 when nothing has been saved, so a user who never consented reads as version 0.
     */
    override val consentedVersion: Int
        get() = sharedPreferences.getInt(Constants.KCONSENT_TO_TERMS, 0)

    override fun saveConsentToLatestTerm() {
        // The edit extension applies the change asynchronously by default.
        sharedPreferences.edit {
            putInt(Constants.KCONSENT_TO_TERMS, Constants.KCURRENT_TERMS_VERSION)
        }
    }
}
