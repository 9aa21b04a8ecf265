/*
 * Declares how coin properties and recorded samples become a fingerprint result, and how the
 * native library's version is read.
 */
package com.elvezo.elvezo.data.audio

import com.elvezo.elvezo.model.cointest.FingerPrintResult

interface SoundAnalyser {
    fun buildFingerprint(
        testID: Long,
        coinID: Int,
        metal: Int,
        fineness: Float,
        mass: Float,
        diameter: Float,
        soundData: FloatArray,
        sampleRate: Int
    ) : FingerPrintResult

    fun getLibVersionJNI(): Int
}
