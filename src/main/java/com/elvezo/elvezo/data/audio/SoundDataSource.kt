/*
 * Records audio samples for a set time and can replay or export the last recording as WAV bytes.
 * It publishes amplitude, progress and last-record availability as state flows.
 */
package com.elvezo.elvezo.data.audio

import kotlinx.coroutines.flow.StateFlow

interface SoundDataSource {

    val amplitudeFlow: StateFlow<Float>

    val sampleRate: Int

    val recordingPercentageFlow: StateFlow<Int>

    @get:Throws(CloneNotSupportedException::class)
    val WAVData : ByteArray

    fun hasLastRecord(): StateFlow<Boolean>

    suspend fun record(stopInSeconds: Long): FloatArray

    suspend fun playLastRecord()

    fun stop()
}
