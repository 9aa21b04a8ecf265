/*
 * Sealed audio error whose one case embeds the rejected negative size.
 */
package com.elvezo.elvezo.exception

sealed class AudioException(override val message: String) : Exception(message) {
    data class NegativeBufferSize(
        val size: Int
    ) : AudioException("Negative buffer size: size = $size")
}
