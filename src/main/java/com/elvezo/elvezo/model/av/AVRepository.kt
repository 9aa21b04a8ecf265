/*
 * Declares the audio contract: suspend recording into a float array, playback of the last take,
 * stop, and state flows for amplitude and recording progress.
 */
package com.elvezo.elvezo.model.av

import kotlinx.coroutines.flow.StateFlow

interface AVRepository {

    suspend fun record(stopInSeconds: Long): FloatArray

    suspend fun playLastRecord()

    fun stop()

    fun hasLastRecord(): StateFlow<Boolean>

    val amplitudeFlow: StateFlow<Float>

    val recordingPercentageFlow: StateFlow<Int>

    val sampleRate: Int

    @get:Throws(CloneNotSupportedException::class)
    val WAVData: ByteArray
}
