/*
 * Hilt view model that asks the injected IntentProvider for the demo-video intent. An
 * ActivityNotFoundException from that call becomes a null result.
 */
package com.elvezo.elvezo.viewmodel.auth

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import com.elvezo.elvezo.navigation.IntentProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AuthActivityViewModel @Inject constructor(
    app: Application,
    private val intentProvider: IntentProvider,
) : AndroidViewModel(app) {

    fun getDemoIntent(): Intent? {
        return try {
            intentProvider.createPlayVideoIntent()
        } catch (e: ActivityNotFoundException) {
            // Null tells the caller that no demo intent is available.
            null
        }
    }
}
