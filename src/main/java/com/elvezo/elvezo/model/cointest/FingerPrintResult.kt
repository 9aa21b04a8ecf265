package com.elvezo.elvezo.model.cointest

import androidx.compose.runtime.Immutable

/*
 * wrapper for audio fingerprint representation and result data class
 */
@Immutable
data class FingerPrintResult(
    val fingerprint: ByteArray,
    val res: Int
)
