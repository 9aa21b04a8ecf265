/*
 * Records mono 32-bit float audio from the microphone, keeps the last recording in memory, and can
 * play it back or export it as a WAV file. record() runs on the IO dispatcher and starts a timer
 * coroutine that calls stop() after the requested number of seconds. stop() only clears the two
 * volatile flags, and the recording and playback loops exit on their next pass. Both loops publish
 * progress and mean absolute amplitude through the same two StateFlows. The finished recording is
 * stored as little-endian float bytes, which WAVData prefixes with a patched 44-byte header and
 * playLastRecord turns back into samples.
 */
package com.elvezo.elvezo.data.audio

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioTrack
import android.media.MediaRecorder
import com.elvezo.elvezo.exception.AudioException
import com.elvezo.elvezo.model.common.LogManager
import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.util.CustomLogger
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.io.use
import kotlin.math.abs
import kotlin.text.toIntOrNull

/**
 * As a singleton, one instance holds the last recording for every caller of record, playLastRecord
 * and WAVData.
 */
@Singleton
class SoundDataSourceImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val logManager: LogManager
) : SoundDataSource {

    internal val LOGTAG = "SoundDataSourceImpl"
    /**
     * SupervisorJob keeps the scope usable if one timer coroutine fails.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Raw little-endian float bytes of the most recent recording, replaced by each call to record.
     */
    private var audioData: ByteArray? = null
    /**
     * Written by stop() from other threads and read by the recording loop on an IO thread, so it
     * is volatile.
     */
    @Volatile
    private var isRecording = false
    @Volatile
    private var isPlaying = false

    private val kDEFAULT_SAMPLE_RATE = 44100
    private val RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_FLOAT
    private val RECORDER_CHANNELS_IN = AudioFormat.CHANNEL_IN_MONO
    private val RECORDER_CHANNELS_OUT = AudioFormat.CHANNEL_OUT_MONO

    /**
     * At most one timer is live, because startTimer cancels the previous one before launching.
     */
    private var timerJob: Job? = null
    private var audioRecord: AudioRecord? = null
    private var audioTrack: AudioTrack? = null
    /**
     * Recording and playback both write these two flows, so collectors see whichever of them ran
     * last.
     */
    private val _amplitudeFlow = MutableStateFlow(0f)
    private val _percentageFlow = MutableStateFlow(0)
    /**
     * Initialised after kDEFAULT_SAMPLE_RATE is declared, so the fallback already holds 44100 when
     * getOptimalSampleRate reads it.
     */
    private var _sampleRate: Int = getOptimalSampleRate()
    private val _hasLastRecord = MutableStateFlow(false)

    /**
     * Fixed fields describe mono IEEE float data at 32 bits per sample, and createWAVHeader fills
     * in the four zeroed slots.
     */
    private val wavHeaderTemplate44Bytes = byteArrayOf(
        /*   0-3  */ 'R'.code.toByte(), 'I'.code.toByte(), 'F'.code.toByte(), 'F'.code.toByte(), // "RIFF"
        /*   4-7  */ 0x00, 0x00, 0x00, 0x00, // <-- totalDataLen will be inserted here
        /*   8-11 */ 'W'.code.toByte(), 'A'.code.toByte(), 'V'.code.toByte(), 'E'.code.toByte(), // "WAVE"
        /*  12-15 */ 'f'.code.toByte(), 'm'.code.toByte(), 't'.code.toByte(), ' '.code.toByte(), // "fmt "
        /*  16-19 */ 16, 0, 0, 0,  // Subchunk1Size (16 for PCM)
        /*  20-21 */ 3, 0,         // AudioFormat (3 = IEEE Float)
        /*  22-23 */ 1, 0,         // NumChannels (1 for mono)
        /*  24-27 */ 0, 0, 0, 0,  // <-- sampleRate will be inserted here (example: 44100)
        /*  28-31 */ 0, 0, 0, 0,  // <-- byteRate will be inserted here - sampleRate * bitsPerSample * numChannels / 8
        /*  32-33 */ 4, 0,         // BlockAlign (Number of bytes per sample - 1 * 4)
        /*  34-35 */ 32, 0,        // BitsPerSample (32-bit float => 0x20 0x00)
        /*  36-39 */ 'd'.code.toByte(), 'a'.code.toByte(), 't'.code.toByte(), 'a'.code.toByte(), // "data"
        /*  40-43 */ 0, 0, 0, 0   // <-- totalAudioLen will be inserted here
    )

    /**
     * Works on a clone so the shared template is never modified.
     */
    private fun createWAVHeader(audioDataSize: Int): ByteArray {
        val wavHeader = wavHeaderTemplate44Bytes.clone()
        // Index 32 holds BlockAlign 4, so at 44100 Hz the byte rate is 44100 * 4 = 176400.
        val byteRate =  _sampleRate * wavHeader[32] * 1 // _sampleRate * BlockAlign * NumberChannels

        // Insert totalDataLen!
        val totalDataLen = audioDataSize + 36
        // All fields are little-endian, written lowest byte first. RIFF size is the data size plus
        // the 36 header bytes after the size field, so 8 s at 44100 Hz gives 1411200 data bytes
        // and 1411236.
        wavHeader[4] = (totalDataLen and 0xff).toByte()
        wavHeader[5] = (totalDataLen shr 8 and 0xff).toByte()
        wavHeader[6] = (totalDataLen shr 16 and 0xff).toByte()
        wavHeader[7] = (totalDataLen shr 24 and 0xff).toByte()

        // Insert totalAudioLen!
        wavHeader[40] = (audioDataSize and 0xff).toByte()
        wavHeader[41] = (audioDataSize shr 8 and 0xff).toByte()
        wavHeader[42] = (audioDataSize shr 16 and 0xff).toByte()
        wavHeader[43] = (audioDataSize shr 24 and 0xff).toByte()

        // Insert sampleRate!
        wavHeader[24] = (_sampleRate and 0xff).toByte()
        wavHeader[25] = (_sampleRate shr 8 and 0xff).toByte()
        wavHeader[26] = (_sampleRate shr 16 and 0xff).toByte()
        wavHeader[27] = (_sampleRate shr 24 and 0xff).toByte()

        // Insert byteRate!
        wavHeader[28] = (byteRate and 0xff).toByte()
        wavHeader[29] = (byteRate shr 8 and 0xff).toByte()
        wavHeader[30] = (byteRate shr 16 and 0xff).toByte()
        wavHeader[31] = (byteRate shr 24 and 0xff).toByte()

        return wavHeader
    }

    /**
     * Uses the device's native output rate when the property is present and numeric, otherwise
     * 44100.
     */
    private fun getOptimalSampleRate(): Int {
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val sampleRateStr = am.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE)
        return sampleRateStr?.toIntOrNull() ?: kDEFAULT_SAMPLE_RATE
    }

    /**
     * Suspends until stop() clears isRecording, either through the timer or an outside call, and
     * then returns every sample read.
     */
    @SuppressLint("MissingPermission")
    override suspend fun record(stopInSeconds: Long): FloatArray {
        return withContext(Dispatchers.IO) {
            isRecording = true
            _percentageFlow.value = 0

            val bufferSize = AudioRecord.getMinBufferSize(
                _sampleRate,
                RECORDER_CHANNELS_IN,
                RECORDER_AUDIO_ENCODING
            )
            // A negative value is an error code from getMinBufferSize for an unsupported rate or
            // format.
            if (bufferSize < 0)
                throw AudioException.NegativeBufferSize(bufferSize)

            audioRecord = AudioRecord.Builder()
                .setAudioSource(MediaRecorder.AudioSource.MIC)
                .setAudioFormat(
                    AudioFormat.Builder()
                        .setEncoding(RECORDER_AUDIO_ENCODING)
                        .setSampleRate(_sampleRate)
                        .setChannelMask(RECORDER_CHANNELS_IN)
                        .build()
                )
                .setBufferSizeInBytes(bufferSize)
                .build()

            // The buffer size is in bytes and reads are in floats, so 3528 bytes gives 882 samples
            // per read.
            val readBufferSize = bufferSize/Float.SIZE_BYTES
            val tempBuffer = FloatArray(readBufferSize)
            startTimer(stopInSeconds)
            // Kept as a float so the percentage division below is not truncated to integer
            // arithmetic.
            val totalSamples = _sampleRate * stopInSeconds.toFloat()
            var totalSamplesRead = 0

            ByteArrayOutputStream().use { stream ->
                audioRecord?.let { record ->
                    record.startRecording()

                    // Also exits if the recorder leaves the recording state on its own.
                    while (isRecording && record.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                        val floatsRead = record.read(tempBuffer, 0, readBufferSize, AudioRecord.READ_BLOCKING)
                        /**
                         * Zero or negative results, which are error codes, are skipped without
                         * updating progress.
                         */
                        if (floatsRead > 0) {
                            val rms: Float = tempBuffer.map{ abs(it) }.average().toFloat() // Mean absolute amplitude of the buffer

                            _amplitudeFlow.value = rms
                            totalSamplesRead += floatsRead
                            // With totalSamples = 352800 (8 s at 44100 Hz), 176400 samples read
                            // gives 50. The result is capped at 100 because reads can run past the
                            // timer.
                            _percentageFlow.value = ((totalSamplesRead * 100) / totalSamples).toInt().coerceAtMost(100)
                            // copy byte array
                            stream.write(tempBuffer.toByteArray())
                        }
                    }
                    // Stop and release the recorder before the stream closes, so the microphone is
                    // freed even when no samples were read.
                    record.stop()
                    record.release()
                }
                // Cleared so no other path holds a released recorder.
                audioRecord = null
                audioData =stream.toByteArray()
                _hasLastRecord.value = (audioData != null)
            }
            // Returns the same bytes decoded back to floats.
            audioData?.toFloatArray() ?: FloatArray(0)
        }
    }
    override val amplitudeFlow: StateFlow<Float>
        get() = _amplitudeFlow.asStateFlow()

    override val recordingPercentageFlow: StateFlow<Int>
        get() = _percentageFlow.asStateFlow()

    /**
     * Calling stop() from inside this coroutine also cancels this timer, which does no harm
     * because no suspension follows it.
     */
    private fun startTimer(stopInSeconds: Long) {
        CustomLogger.d(LOGTAG, "[startTimer] stopInSeconds = $stopInSeconds")
        timerJob?.cancel()
        timerJob = coroutineScope.launch {
            try {
                // The delay is in milliseconds.
                delay(stopInSeconds*1000)
                CustomLogger.d(LOGTAG, "[startTimer] Time up: stop recording")
                stop()
            } catch (e: CancellationException) {
                CustomLogger.d(LOGTAG, "[startTimer] Job was cancelled: ${e.message}")
            } catch (ex: Exception) {
                CustomLogger.d(LOGTAG, ex.stackTraceToString())
                logManager.sendErrorLog(ErrorReport(
                    severityLevel = ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                    source = "$LOGTAG.startCheck.2",
                    title = "[startTimer] Down counter of coin test is broken",
                    tr = ex
                ))
            }
        }
    }

    // Float samples as little-endian bytes
    private fun FloatArray.toByteArray(): ByteArray {
        // Four bytes per float. Little-endian order matches what the WAV data chunk expects.
        val buffer = ByteBuffer.allocate(this.size * 4).order(ByteOrder.LITTLE_ENDIAN)
        buffer.asFloatBuffer().put(this)
        return buffer.array()
    }

    // Little-endian bytes back to float samples
    private fun ByteArray.toFloatArray(): FloatArray {
        // Throws IllegalArgumentException on a truncated sample.
        require(this.size % 4 == 0) { "Byte array length must be a multiple of 4" }
        val buffer = ByteBuffer.wrap(this).order(ByteOrder.LITTLE_ENDIAN).asFloatBuffer()
        val floats = FloatArray(buffer.capacity())
        buffer.get(floats)
        return floats
    }

    override val sampleRate
        get() = _sampleRate

    /**
     * Returns an empty array if nothing has been recorded, otherwise the header followed by the
     * stored bytes.
     */
    override val WAVData: ByteArray
        get() {
            audioData?.let {
                val audioLen = it.size
                val wavHeader = createWAVHeader(audioLen)
                // copyOf pads with zeros up to the full length, and arraycopy then fills that tail
                // with the audio.
                val wavData = wavHeader.copyOf(wavHeader.size + audioLen)
                System.arraycopy(audioData, 0, wavData, wavHeader.size, audioLen)
                return wavData
            }
            return byteArrayOf()
        }

    override fun hasLastRecord(): StateFlow<Boolean> = _hasLastRecord.asStateFlow()

    /**
     * Does nothing when there is no recording, and uses the same sample rate and float format the
     * audio was recorded with.
     */
    override suspend fun playLastRecord() {
        withContext(Dispatchers.IO) {
            audioData?.let {
                val audioSamples = it.toFloatArray()
                // Set before the loop so stop() can end playback early.
                isPlaying = true
                _percentageFlow.value = 0
                val bufferSize = AudioTrack.getMinBufferSize(
                    _sampleRate, RECORDER_CHANNELS_OUT, RECORDER_AUDIO_ENCODING
                )
                if (bufferSize < 0) {
                    throw AudioException.NegativeBufferSize(bufferSize)
                }

                audioTrack = AudioTrack.Builder()
                    .setAudioFormat(
                        AudioFormat.Builder()
                            .setEncoding(RECORDER_AUDIO_ENCODING)
                            .setSampleRate(_sampleRate)
                            .setChannelMask(RECORDER_CHANNELS_OUT)
                            .build()
                    )
                    .setBufferSizeInBytes(bufferSize)
                    .setTransferMode(AudioTrack.MODE_STREAM)
                    .setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY)
                    .build()

                // In stream mode the track plays data as it is written, so play() comes before the
                // first write.
                audioTrack?.play()
                val totalSamples = audioSamples.size
                var samplesWritten = 0
                while (isPlaying && samplesWritten < totalSamples) {
                    val remainingSamples = totalSamples - samplesWritten
                    // Each write is at most one minimum buffer of floats, so progress and
                    // amplitude update once per chunk.
                    val writeSize = minOf(bufferSize/Float.SIZE_BYTES, remainingSamples)
                    val samplesToWrite = audioSamples.sliceArray(samplesWritten until samplesWritten + writeSize)
                    // For float arrays, write returns the number of floats written rather than
                    // bytes, which is why the value is added to samplesWritten.
                    val bytesWritten = audioTrack?.write(samplesToWrite, 0, samplesToWrite.size, AudioTrack.WRITE_BLOCKING)
                    if (bytesWritten != null) {
                        if (bytesWritten > 0) {
                            samplesWritten += bytesWritten
                            // For example, 88200 of 352800 samples written gives 25.
                            _percentageFlow.value = ((samplesWritten.toDouble() / totalSamples) * 100).toInt()
                            val amplitude: Float = samplesToWrite.map { abs(it) }.average().toFloat()
                            _amplitudeFlow.value = amplitude
                        } else if (bytesWritten < 0) {
                            CustomLogger.e(LOGTAG, "Error writing audio data: $bytesWritten")
                            break
                        }
                    }
                }

                // Reached on completion, on stop() or on a write error, so the track is always
                // stopped and released here.
                isPlaying = false
                audioTrack?.stop()
                audioTrack?.release()
                audioTrack = null
            }
        }
    }
    /**
     * Does not touch the recorder or track directly. Each loop notices the cleared flag after its
     * current blocking read or write returns.
     */
    override fun stop() {
        CustomLogger.d(LOGTAG, "[stop] called")
        timerJob?.cancel()
        isRecording = false
        isPlaying = false
    }

    companion object {
        const val kDEFAULT_RECORD_LENGTH: Long = 8
    }
}
