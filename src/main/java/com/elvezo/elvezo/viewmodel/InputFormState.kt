/*
 * Holds per-field error Ints, null by default, plus an overall validity flag, initially false.
 */
package com.elvezo.elvezo.viewmodel

import androidx.compose.runtime.Immutable

@Immutable
data class InputFormState(
    val usernameError: Int? = null,
    val passwordError: Int? = null,
    val isDataValid: Boolean = false
)
