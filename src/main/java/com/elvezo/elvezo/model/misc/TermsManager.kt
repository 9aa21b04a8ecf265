/*
 * Tracks the terms version the user accepted and records acceptance of the current one.
 */
package com.elvezo.elvezo.model.misc

interface TermsManager {
    val consentedVersion: Int

    fun saveConsentToLatestTerm()
}
