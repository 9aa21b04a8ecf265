/*
 * Stand-in for the device's audio hardware under Robolectric (test sources only); the shadows are
 * registered in src/test/resources/robolectric.properties. The device's primary output runs at 48 kHz,
 * as on most phones (Robolectric reports no rate, and for the app's fallback of 44.1 kHz its AudioRecord
 * shadow gives a float buffer size that AudioRecord rejects). The speaker plays float samples in real
 * time (Robolectric's AudioTrack shadow takes bytes only). The microphone is Robolectric's AudioRecord
 * shadow, fed in real time by Microphone: a coin's ring a second after the recording starts, or silence.
 */
package com.elvezo.stubs

import android.media.AudioRecord
import android.media.AudioSystem
import android.media.AudioTrack
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioSystem
import org.robolectric.shadows.ShadowAudioTrack
import java.util.WeakHashMap
import kotlin.math.PI
import kotlin.math.exp
import kotlin.math.sin

@Implements(AudioSystem::class, isInAndroidSdk = false)
class OutputRateShadow : ShadowAudioSystem() {
    companion object {
        @JvmStatic @Implementation
        fun getPrimaryOutputSamplingRate() = 48000
    }
}

@Implements(AudioTrack::class)
class SpeakerShadow : ShadowAudioTrack() {
    @Implementation
    protected fun native_write_float(data: FloatArray, offset: Int, size: Int, format: Int, blocking: Boolean): Int {
        Thread.sleep(size * 1000L / 48000)
        played += size
        return size
    }

    companion object {
        /** Samples played since the start. */
        @Volatile var played = 0L
    }
}

object Microphone {
    /** Partials of a ring: frequency (Hz), amplitude, decay time (s). */
    fun ring(vararg partials: Triple<Double, Double, Double>) = feed { t ->
        if (t < 1) 0.0 else partials.sumOf { (f, a, d) -> a * exp(-(t - 1) / d) * sin(2 * PI * f * (t - 1)) }
    }

    fun silence() = feed { 0.0 }

    /** Each recording hears the wave from its start. */
    private fun feed(wave: (Double) -> Double) {
        val heard = WeakHashMap<AudioRecord, ShadowAudioRecord.AudioRecordSource>()
        ShadowAudioRecord.setSourceProvider { record -> heard.getOrPut(record) { source(wave) } }
    }

    private fun source(wave: (Double) -> Double) = object : ShadowAudioRecord.AudioRecordSource {
        var at = 0L

        override fun readInFloatArray(buffer: FloatArray, offset: Int, size: Int, blocking: Boolean): Int {
            Thread.sleep(size * 1000L / 48000)
            for (i in 0 until size) buffer[offset + i] = wave((at + i) / 48000.0).toFloat()
            at += size
            return size
        }
    }
}
