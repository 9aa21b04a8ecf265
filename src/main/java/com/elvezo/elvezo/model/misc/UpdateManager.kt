/*
 * Contract for fetching update data per user and locales, and for tracking which versions may
 * still prompt the user.
 */
package com.elvezo.elvezo.model.misc

import com.elvezo.elvezo.network.misc.UpdateResponse

interface UpdateManager {
    suspend fun getUpdates(userId: String, locales: String): UpdateResponse?

    suspend fun fetchUpdates(userId: String, locales: String)

    fun canAskForUpdate(version: String): Boolean

    fun doNotAskForUpdateAgain(version: String)
}
