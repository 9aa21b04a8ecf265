/*
 * Captures microphone audio as mono 32-bit float PCM, plays it back, packages it as WAV bytes and
 * hands the samples to a native check routine. The constructor settles on a usable sample rate and
 * sizes the shared AudioDataHolder. startRecord and startPlay each start a worker thread that
 * loops or writes while the volatile _state still matches. stopRecord and stopPlay set _state to
 * IDLE first and then tear the device down. Replay, amplitude queries and analysis all read the
 * holder filled by the last recording.
 */
package com.elvezo.elvezo;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Arrays;

public class MyAudioPipe {
    private static final String TAG = "MyAudioPipe";
    private static final int RECORDER_AUDIO_ENCODING = android.media.AudioFormat.ENCODING_PCM_FLOAT;
    private static final int RECORDER_CHANNELS_IN = android.media.AudioFormat.CHANNEL_IN_MONO; // can be CHANNEL_IN_STEREO
    private static final int RECORDER_CHANNELS_OUT = android.media.AudioFormat.CHANNEL_OUT_MONO;
    public final static int kAUDIO_DURATION_MS = 8000;
    private static final int DEFAULT_SAMPLE_RATE = 44100; // Hz

    private static final String kCRASHLYTICS_SAMPLE_RATE = "SAMPLERATE";
    private static final String kCRASHLYTICS_RETURNED_LENGTH = "RETURNEDLENGTH";
    private static final String kCRASHLYTICS_SOUND_LENGTH = "DATALENGTH";

    // for recording, sample rate will be determined dynamically
    private int _incrementalBufSize;
    /**
     * Rate used for recording, playback, the WAV header and the native check; it may differ from
     * the rate passed to the constructor.
     */
    private int _sampleRate;
    /**
     * Reads per second; each read covers 1/_updateRate of a second of audio.
     */
    private int _updateRate;
    /**
     * Passed unchanged to the native check.
     */
    private int _freqSize = 4096;

    private AudioDataHolder _soundDataHolder;
    /**
     * Header plus PCM of the last recording, rebuilt at the end of each recording thread; null
     * until the first one finishes.
     */
    public byte[] _wav2Log = null;
    private AudioRecord _audioRecorder = null;
    private Thread _recordingThread = null;
    enum AudioPipeState {
        IDLE,
        RECORDING,
        PLAYING
    }
    /**
     * Written by the caller's thread and read by the worker loops, hence volatile; a worker stops
     * once the state leaves its own value.
     */
    private volatile AudioPipeState _state;
    protected AudioTrack _audioTrack = null;
    private Thread _playingThread = null;
    /**
     * Sum of squared samples of the most recent read, not a mean; each stop resets it to zero.
     */
    public float _amplitudeForDrawing = 0.0f;

    public MyAudioPipe(int sessionSampleRate) {
        setSampleRate(sessionSampleRate);
    }

    /**
     * Keeps the requested rate if AudioRecord reports a positive minimum buffer for float mono
     * input at it; otherwise takes the highest of five standard rates that gets one.
     */
    private int getValidSampleRates(int sessionSampleRate) {
        if (AudioRecord.getMinBufferSize(sessionSampleRate, RECORDER_CHANNELS_IN, RECORDER_AUDIO_ENCODING) > 0) {
            return sessionSampleRate;
        }

        int[] sampleRateArray = new int[] {8000, 11025, 16000, 22050, 44100};
        // Walks from the end, so 44100 is tried first and 8000 last.
        for (int index = sampleRateArray.length - 1; index >= 0; index--) {
            if (AudioRecord.getMinBufferSize(sampleRateArray[index], RECORDER_CHANNELS_IN, RECORDER_AUDIO_ENCODING) > 0) {
                return sampleRateArray[index];
            }
        }

        // Reached only when none of the rates above gives a positive minimum buffer size.
        return DEFAULT_SAMPLE_RATE;
    }

    /**
     * Besides choosing the rate, this resets the pipe to IDLE and replaces the sample holder,
     * dropping any captured audio. A substituted rate is logged and recorded as a non-fatal
     * exception, and the final rate is attached to crash reports.
     */
    private void setSampleRate(int sessionSampleRate) {
        _sampleRate = getValidSampleRates(sessionSampleRate);
        if (_sampleRate != sessionSampleRate) {
            FirebaseCrashlytics.getInstance().log("E/AudioPipe: sessionSampleRate = " + sessionSampleRate + "; sampleRate = " + _sampleRate);
            FirebaseCrashlytics.getInstance().recordException( new ElveZoException(ElveZoException.ExceptionType.SAMPLERATE, "sessionSampleRate warning: val = " + sessionSampleRate));
        }
        FirebaseCrashlytics.getInstance().setCustomKey(kCRASHLYTICS_SAMPLE_RATE, _sampleRate);
        _updateRate = 50;
        // Samples per read: at 44100 Hz, 44100 / 50 = 882 samples, or 20 ms.
        _incrementalBufSize = _sampleRate / _updateRate;
        _state = AudioPipeState.IDLE;
        // 9 seconds: the recording duration plus one second of silence before the first sound
        _soundDataHolder = new AudioDataHolder(_sampleRate * 9);
    }

    public boolean isRecording() {
        return _state == AudioPipeState.RECORDING;
    }

    public boolean isPlaying() {
        return _state == AudioPipeState.PLAYING;
    }

    public boolean isIdle() {
        return _state == AudioPipeState.IDLE;
    }

    /**
     * True once a recording has put at least one sample in the holder; a missing holder is
     * reported and replaced by an empty one, which makes the answer false.
     */
    public boolean canReplay() {
        if (_soundDataHolder == null) {
            FirebaseCrashlytics.getInstance().recordException(new ElveZoException(ElveZoException.ExceptionType.NULLPOINTER,"_soundDataHolder is null"));
            _soundDataHolder = new AudioDataHolder(_sampleRate * 9);
        }
        return _soundDataHolder.getSize() != 0;
    }

    /**
     * Milliseconds from the sample count, truncated: 441000 samples at 44100 Hz give 1000 * 441000
     * / 44100 = 10000 ms.
     */
    public long getReplayDuration() {
        return 1000 * _soundDataHolder.getSize()/_sampleRate;
    }

    /**
     * Turns a millisecond timestamp into a sample index and asks the holder for the amplitude over
     * one read-sized window; at 44100 Hz, 500 ms maps to index 22050 with a window of 882 samples.
     */
    public float getReplaySampleAmplitude(long timeStamp) {
        return  _soundDataHolder.getSampleAmplitude((int) (_sampleRate * timeStamp/1000), _incrementalBufSize);
    }

    /**
     * Body of the playback thread. The track is created and started under the lock that stopPlay
     * also takes, and only while _state is still PLAYING. A stop that comes first therefore keeps
     * the track from being created, and a later stop finds it already started.
     */
    private void replayAudioData() {
        int internalBufSize = AudioTrack.getMinBufferSize(_sampleRate,
                RECORDER_CHANNELS_OUT, RECORDER_AUDIO_ENCODING);

        AudioTrack track;
        synchronized (this) {
            if (!isPlaying()) {
                return;
            }
            track = _audioTrack = new AudioTrack(
                AudioManager.STREAM_MUSIC,
                _sampleRate,
                AudioFormat.CHANNEL_OUT_MONO,
                RECORDER_AUDIO_ENCODING,
                internalBufSize,
                AudioTrack.MODE_STREAM
            );
            track.play();
        }
        // The blocking write runs outside the lock, so stopPlay can take the lock and stop the
        // track in the meantime; all captured samples go out in one call.
        track.write(_soundDataHolder.getSoundData(), 0, _soundDataHolder.getSize(), AudioTrack.WRITE_BLOCKING);
    }

    public void startPlay() {
        _playingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                replayAudioData();
            }
        }, "AudioTrack Thread");
        // Set before the thread starts, because replayAudioData returns without playing unless the
        // state is PLAYING.
        _state = AudioPipeState.PLAYING;
        _playingThread.start();
    }

    public void stopPlay() {
        _amplitudeForDrawing = 0.0f;
        // The state changes before the lock is taken, so a playback thread that has not yet
        // created its track sees IDLE and returns; if no track exists yet, _playingThread keeps
        // its value.
        _state = AudioPipeState.IDLE;
        synchronized (this) {
            if (_audioTrack != null) {
                _audioTrack.stop();
                _audioTrack.release();
                _audioTrack = null;
                _playingThread = null;
            }
        }
    }

    public void startRecord() throws ElveZoException {

        int internalBufSize = AudioRecord.getMinBufferSize(_sampleRate,
                RECORDER_CHANNELS_IN, RECORDER_AUDIO_ENCODING);

        // getMinBufferSize reports failure as a negative code, which is logged with the rate and
        // thrown as MINBUFFERSIZE.
        if (internalBufSize < 0) {
            FirebaseCrashlytics.getInstance().log("E/AudioPipe: Bad Value for \"getMinBufferSize\", code = " + internalBufSize + ", _sampleRate = " + _sampleRate);
            throw new ElveZoException(ElveZoException.ExceptionType.MINBUFFERSIZE, "ErrorCode = " + internalBufSize);
        }

        // The recorder's internal buffer is four times the reported minimum.
        _audioRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC,
                _sampleRate, RECORDER_CHANNELS_IN,
                RECORDER_AUDIO_ENCODING, 4 * internalBufSize);

        _audioRecorder.startRecording();

        _recordingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                recordAudioData();
            }
        }, "AudioRecorder Thread");

        _recordingThread.start();
        _state = AudioPipeState.RECORDING;
    }

    public void stopRecord() {
        _amplitudeForDrawing = 0.0f;
        // IDLE ends the recording loop after its current blocking read. The join then waits for
        // that thread to finish, including building _wav2Log, before the recorder it reads from is
        // stopped and released. An interrupted join is recorded, and the teardown goes ahead
        // anyway.
        _state = AudioPipeState.IDLE;
        try {
            _recordingThread.join();
        }
        catch(InterruptedException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
        }

        if (_audioRecorder != null) {
            _audioRecorder.stop();
            _audioRecorder.release();
            _audioRecorder = null;
            _recordingThread = null;
        }
    }

    /**
     * Body of the recording thread: clears the holder, reads chunks of _incrementalBufSize floats
     * until the state leaves RECORDING, then builds the WAV copy of what was captured.
     */
    private void recordAudioData() {

        float [] audioData = new float[_incrementalBufSize];

        _soundDataHolder.clear();
        while (isRecording()) {
            int read = _audioRecorder.read(audioData, 0, audioData.length, AudioRecord.READ_BLOCKING);
            FirebaseCrashlytics.getInstance().setCustomKey(kCRASHLYTICS_RETURNED_LENGTH, read);
            // A negative count is an AudioRecord error code; it is logged and the loop just reads
            // again.
            if (read >= 0 ) {
                _soundDataHolder.append(audioData, read);
                // Recomputed for each chunk as a sum of squares, so samples 0.5, -0.5 and 0.1 give
                // 0.25 + 0.25 + 0.01 = 0.51.
                _amplitudeForDrawing = 0.0f;
                for (int i = 0; i < read; i++) {
                    _amplitudeForDrawing += (audioData[i] * audioData[i]);
                }
            } else {
                FirebaseCrashlytics.getInstance().log("E/AudioPipe: Error: " + read);
            }
        }

        createWAVData();
    }

    /**
     * Attaches the sample count to crash reports, then forwards the caller's coin and device
     * values to the native check with a fixed version string. The holder's samples and count, the
     * rate, the read size and _freqSize go along, and the check's result is returned.
     */
    public int analysis(long delayTime, long coinWeight, long coinDiameter, int faceValue, int countryID,
                                   float deviceStartAmp, float deviceResAmp, float deviceAmp,
                                   byte[] wavDataToLog, int[] status) {
        FirebaseCrashlytics.getInstance().setCustomKey(kCRASHLYTICS_SOUND_LENGTH, _soundDataHolder.getSize());
        return check("0.12.7", delayTime, coinWeight, coinDiameter, faceValue, countryID,
                deviceStartAmp, deviceResAmp, deviceAmp,
                _soundDataHolder.getSoundData(), _soundDataHolder.getSize(), _sampleRate, _incrementalBufSize, _freqSize,
                wavDataToLog, status);
    }

    /**
     * 44-byte little-endian WAV header for mono 32-bit IEEE float; the RIFF size, sample rate,
     * byte rate and data size fields stay zero here and are filled in per recording.
     */
    private static final byte[] wavHeaderTemplate44Bytes = new byte[] {
            'R', 'I', 'F', 'F',             // 'RIFF'
            0, 0, 0, 0,         // size of whole audio data
            'W', 'A', 'V', 'E',
            'f', 'm', 't', ' ',
            16, 0, 0, 0,
            3, 0, 1, 0,     // IEEE float format, 1 channel
            0, 0, 0, 0,         // bytes 24 - 27 represent sample rate, 32 bit int
            0, 0, 0, 0,         // bytes 28 - 31 represent byte rate
            4, 0,    // byte 32 = bytes per sample
            (8 * 4), 0, // byte 34 = bits per sample
            'd', 'a', 't', 'a',
            0, 0, 0, 0  // byte 40 - 43 represent audio length in bytes, 32-bit int
    };

    /**
     * Clones the template so the shared array stays untouched, then writes each 32-bit field low
     * byte first. For 1000 bytes of audio at 44100 Hz, the data size is 1000, the RIFF size 1036
     * and the byte rate 176400.
     */
    public byte[] createWAVHeader(int totalAudioLen) {
        byte[] header = wavHeaderTemplate44Bytes.clone();
        byte b0 = (byte)(totalAudioLen & 0xff);
        byte b1 = (byte)((totalAudioLen >> 8) & 0xff);
        byte b2 = (byte)((totalAudioLen >> 16) & 0xff);
        byte b3 = (byte)((totalAudioLen >> 24) & 0xff);
        // The RIFF size counts everything after its own field: the 44 header bytes minus 8, plus
        // the data.
        int riffLen = totalAudioLen + 36;
        header[4] = (byte)(riffLen & 0xff);
        header[5] = (byte)((riffLen >> 8) & 0xff);
        header[6] = (byte)((riffLen >> 16) & 0xff);
        header[7] = (byte)((riffLen >> 24) & 0xff);
        header[40] = b0;
        header[41] = b1;
        header[42] = b2;
        header[43] = b3;
        // Byte 32 holds the 4-byte block size of one mono float sample, so the byte rate is four
        // times the sample rate.
        int byteRate = header[32] * _sampleRate;
        header[24] = (byte)(_sampleRate & 0xff);
        header[25] = (byte)((_sampleRate >> 8) & 0xff);
        header[26] = (byte)((_sampleRate >> 16) & 0xff);
        header[27] = (byte)((_sampleRate >> 24) & 0xff);
        header[28] = (byte)(byteRate & 0xff);
        header[29] = (byte)((byteRate >> 8) & 0xff);
        header[30] = (byte)((byteRate >> 16) & 0xff);
        header[31] = (byte)((byteRate >> 24) & 0xff);
        return header;
    }

    /**
     * Puts the header followed by the sample bytes in _wav2Log; runs at the end of the recording
     * thread.
     */
    public void createWAVData() {
        byte[] pcmData = _soundDataHolder.getBytes(false);
        byte[] header = createWAVHeader(pcmData.length);
        int totalDataLen = header.length + pcmData.length;
        // copyOf sizes the array to header plus data and zero-fills past the header; the arraycopy
        // then writes the samples into that tail.
        _wav2Log = Arrays.copyOf(header, totalDataLen);
        System.arraycopy(pcmData, 0, _wav2Log, header.length, pcmData.length);
    }

    /**
     * Native method reached through JNI; it gets the raw float samples and their count rather than
     * the WAV bytes.
     */
    public native int check(String version, long delayTime, long coinWeight, long coinDiameter, int faceValue, int countryID,
                            float deviceStartAmp, float deviceResAmp, float deviceAmp,
                            float[] inAudioData, int audioDataSize, int sampleRate, int incrementalBufSize, int freqSize,
                            byte[] wavDataToLog, int[] status);
}
