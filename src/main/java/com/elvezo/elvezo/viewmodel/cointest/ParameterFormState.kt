/*
 * Holds one optional error text for each parameter field.
 */
package com.elvezo.elvezo.viewmodel.cointest

import androidx.compose.runtime.Stable

@Stable
data class ParameterFormState(
    var diameterError: String? = null,
    var massError: String? = null,
    var purityError: String? = null,

    ) {
    /**
     * A null error means that field passed, and the value is recomputed on every read.
     */
    val isDataValid: Boolean
        get() = diameterError == null && massError == null && purityError == null
}
