/*
 * Pairs a file name with raw sound bytes, and compares and hashes the bytes by content, so two
 * copies holding equal bytes are equal.
 */
package com.elvezo.elvezo.model.cointest

import androidx.compose.runtime.Immutable

@Immutable
data class SharableSoundData(
    val fileName: String,
    val soundData: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SharableSoundData

        if (fileName != other.fileName) return false
        // Data class equality alone would compare the arrays by reference.
        if (!soundData.contentEquals(other.soundData)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fileName.hashCode()
        // Hashes the array by content to stay consistent with equals.
        result = 31 * result + soundData.contentHashCode()
        return result
    }
}
