/*
 * Forwards every call and property, from record through WAVData, to the injected SoundDataSource,
 * and holds no state of its own. Being a Singleton, all injection points share one instance, so
 * the flows read through it are the data source's own flows.
 */
package com.elvezo.elvezo.model.av

import com.elvezo.elvezo.data.audio.SoundDataSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.StateFlow

@Singleton
class AVRepositoryImpl @Inject constructor(
    private val soundDataSource: SoundDataSource
) : AVRepository {
    override suspend fun record(stopInSeconds: Long): FloatArray {
        return soundDataSource.record(stopInSeconds)
    }

    override suspend fun playLastRecord() {
        soundDataSource.playLastRecord()
    }

    override fun stop() {
        soundDataSource.stop()
    }

    override fun hasLastRecord(): StateFlow<Boolean> {
        return soundDataSource.hasLastRecord()
    }

    override val amplitudeFlow: StateFlow<Float>
        get() = soundDataSource.amplitudeFlow

    override val recordingPercentageFlow: StateFlow<Int>
        get() = soundDataSource.recordingPercentageFlow

    override val sampleRate: Int
        get() = soundDataSource.sampleRate

    /**
     * Repeats the interface's Throws annotation so Java callers of the getter still see
     * CloneNotSupportedException declared.
     */
    @get:Throws(CloneNotSupportedException::class)
    override val WAVData: ByteArray
        get() = soundDataSource.WAVData
}
