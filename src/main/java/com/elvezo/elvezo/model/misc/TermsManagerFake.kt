/*
 * In-memory TermsManager: consent starts at version 0 and saving sets it to the current terms
 * version.
 */
package com.elvezo.elvezo.model.misc

import com.elvezo.elvezo.data.Constants

class TermsManagerFake: TermsManager {
    var consentVersion: Int = 0

    override val consentedVersion: Int
        get() = consentVersion

    override fun saveConsentToLatestTerm() {
        consentVersion = Constants.KCURRENT_TERMS_VERSION
    }
}
