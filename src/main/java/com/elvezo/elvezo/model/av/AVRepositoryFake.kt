package com.elvezo.elvezo.model.av

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A fake implementation of the AVRepository for preview and testing purposes.
 * This implementation simulates recording and audio capabilities without using actual audio source.
 */
class AVRepositoryFake : AVRepository {

    private val _amplitudeFlow = MutableStateFlow(0f)
    /**
     * This never advances on its own. Tests drive it through setRecordingPercentage.
     */
    private val _recordingPercentageFlow = MutableStateFlow(0)
    private val _hasLastRecord = MutableStateFlow(false)

    /**
     * stopInSeconds is ignored. hasLastRecord turns true before returning, so observers see a
     * record even though nothing was captured.
     */
    override suspend fun record(stopInSeconds: Long): FloatArray {
        _hasLastRecord.value = true

        // Return a sample float array that might resemble real audio data
        return FloatArray(1000) { (Math.random() * 100).toFloat() }
    }

    override suspend fun playLastRecord() {
        // Fake implementation doesn't actually play anything
        // The delay simulates playback time
        delay(1000)
    }

    override fun stop() {
        // Fake implementation doesn't actually do anything
    }

    override fun hasLastRecord(): StateFlow<Boolean> {
        return _hasLastRecord.asStateFlow()
    }

    override val amplitudeFlow: StateFlow<Float>
        get() = _amplitudeFlow.asStateFlow()

    override val recordingPercentageFlow: StateFlow<Int>
        get() = _recordingPercentageFlow.asStateFlow()

    // Default sample rate for recording at 44.1KHz
    override val sampleRate: Int
        get() = 44100

    // Backing field for WAVData
    private var _WAVData: ByteArray = ByteArray(1000) { (it % 256).toByte() }
    /**
     * This is a var so tests can swap the bytes. The default is 1000 bytes counting 0 to 255 and
     * then wrapping to 0.
     */
    override var WAVData: ByteArray
        get() = _WAVData
        set(value) {
            _WAVData = value
        }

    // Functions to modify state for testing
    fun setAmplitude(amplitude: Float) {
        _amplitudeFlow.value = amplitude
    }

    fun setRecordingPercentage(percentage: Int) {
        _recordingPercentageFlow.value = percentage
    }

    fun setHasLastRecord(hasRecord: Boolean) {
        _hasLastRecord.value = hasRecord
    }
}
