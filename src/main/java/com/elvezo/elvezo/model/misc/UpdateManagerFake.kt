/*
 * Inert UpdateManager: getUpdates always returns null, fetchUpdates and doNotAskForUpdateAgain do
 * nothing, and canAskForUpdate is always false, so no update prompt is ever allowed.
 */
package com.elvezo.elvezo.model.misc

import com.elvezo.elvezo.network.misc.UpdateResponse

class UpdateManagerFake : UpdateManager {
    override suspend fun getUpdates(userId: String, locales: String): UpdateResponse? {
        return null
    }

    override suspend fun fetchUpdates(userId: String, locales: String) {
    }

    override fun canAskForUpdate(version: String): Boolean {
        return false
    }

    override fun doNotAskForUpdateAgain(version: String) {
    }
}
