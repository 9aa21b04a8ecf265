/*
 * Records mono float PCM from the microphone into one AudioDataHolder on a worker thread, can play
 * that buffer back through an AudioTrack on another thread, and converts it to WAV bytes in
 * _wav2Log. The volatile _state is the handshake between callers and these threads. startRecord
 * and startPlay set it before starting their thread, and stopRecord and stopPlay set it to IDLE so
 * the loop and the playback setup stop. stopRecord joins the recording thread, so once it returns
 * the buffer and _wav2Log are final and analysis can pass the samples to the native check. One
 * instance is built per process, and its sample rate is fixed at construction.
 */
package com.elvezo.elvezo.core;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import com.elvezo.elvezo.exception.ElveZoException;
import com.elvezo.elvezo.network.APIRequest;
import com.elvezo.elvezo.network.LogService;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class MyAudioPipe {
    private static final String TAG = "MyAudioPipe";
    private static final int RECORDER_CHANNELS_IN = AudioFormat.CHANNEL_IN_MONO;
    private static final int RECORDER_CHANNELS_OUT = AudioFormat.CHANNEL_OUT_MONO;
    private static final int RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_FLOAT;
    /**
     * Used when the reported output rate cannot be parsed, and as the last resort of
     * getValidSampleRates.
     */
    private static final int DEFAULT_SAMPLE_RATE = 44100;
    public static final int kAUDIO_DURATION_MS = 8000;// 8sec Recording Time
    /**
     * Samples per read; also the window size for getReplaySampleAmplitude.
     */
    private static final int _incrementalBufSize = 512; // 11.6ms for 44100Hz, 10.7ms for 48kHz

    /**
     * createWAVHeader overwrites the size, sample-rate and byte-rate fields of a clone of this
     * template; the template itself is never changed.
     */
    private static final byte[] wavHeaderTemplate44Bytes = new byte[] {
            0x52, 0x49, 0x46, 0x46, (byte)0x0, (byte)0x0, (byte)0x0, (byte)0x0, 0x57, 0x41,
            0x56, 0x45, 0x66, 0x6d, 0x74, 0x20, 0x10, (byte)0x0, (byte)0x0, (byte)0x0, 0x3, (byte)0x0,
            0x1, (byte)0x0, (byte)0x0, (byte)0x0, (byte)0x0, (byte)0x0, (byte)0x0, (byte)0x0, (byte)0x0,
            (byte)0x0, 0x4, (byte)0x0, 0x20, (byte)0x0, 0x64, 0x61, 0x74, 0x61, (byte)0x0, 0x0, 0x0, 0x0};

    private int _sampleRate;
    /**
     * Null until the first recording ends; each later recording replaces it.
     */
    public byte[] _wav2Log = null;

    private AudioRecord _audioRecorder = null;
    private Thread _recordingThread = null;
    /**
     * Shared between the playing thread and stopPlay; created and torn down only inside
     * synchronized(this).
     */
    protected AudioTrack _audioTrack = null;
    private Thread _playingThread = null;
    private AudioDataHolder _soundDataHolder;

    enum AudioPipeState {
        IDLE,
        RECORDING,
        PLAYING
    }

    /**
     * Volatile because worker threads poll it while the UI thread changes it.
     */
    private volatile AudioPipeState _state;

    /**
     * Sum of squared samples of the latest 512-sample read; stopRecord and stopPlay put it back to
     * 0.
     */
    public float _amplitudeForDrawing = 0;

    private static volatile MyAudioPipe kSHARED_INSTANCE = null;

    private APIRequest _apiRequest = null;

    /**
     * A positive getMinBufferSize means the recorder accepts the rate. Failing that, the list is
     * tried from 48000 down, so an unaccepted 96000 falls back to 48000. If no rate is accepted it
     * returns 44100 anyway, and startRecord then throws.
     */
    private int getValidSampleRates(int sessionSampleRate) {
        int minBufSize = AudioRecord.getMinBufferSize(sessionSampleRate,
                RECORDER_CHANNELS_IN, RECORDER_AUDIO_ENCODING);
        if (minBufSize > 0) {
            return sessionSampleRate;
        }

        int[] availableRates = {8000, 11025, 16000, 22050, 44100, 48000};
        for(int i = availableRates.length - 1; i >= 0; --i) {
            minBufSize = AudioRecord.getMinBufferSize(availableRates[i],
                    RECORDER_CHANNELS_IN, RECORDER_AUDIO_ENCODING);
            if(minBufSize > 0) {
                return availableRates[i];
            }
        }

        return DEFAULT_SAMPLE_RATE; // if none available
    }

    private MyAudioPipe(Context context) {
        this._apiRequest = APIRequest.getInstance(context);

        int sampleRate = DEFAULT_SAMPLE_RATE;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A null or non-numeric property makes parseInt throw NumberFormatException; that is
        // logged and 44100 is kept.
        String rate = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
        try {
            sampleRate = Integer.parseInt(rate);
        }
        catch (NumberFormatException err) {
            LogService.ErrorReport errorReport = new LogService.ErrorReport(
                    LogService.ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                    "MyAudioPipe.1",
                    "sample rate format error: " + rate,
                    err);
            _apiRequest.sendErrorLogSimple(errorReport);
        }
        setSampleRate(sampleRate);
    }

    public static MyAudioPipe getInstance(Context context) {
        // Double-checked locking on the volatile field builds one instance; only the first
        // caller's context is used.
        if (kSHARED_INSTANCE == null) {
            synchronized (MyAudioPipe.class) {
                if (kSHARED_INSTANCE == null) {
                    kSHARED_INSTANCE = new MyAudioPipe(context);
                }
            }
        }
        return kSHARED_INSTANCE;
    }

    // set the sampleRate, then reset the state and the sound buffer
    private void setSampleRate(int sessionSampleRate) {
        _sampleRate = getValidSampleRates(sessionSampleRate);
        // A logged report shows when the device's rate was swapped for another.
        if (_sampleRate != sessionSampleRate) {
            LogService.ErrorReport errorReport = new LogService.ErrorReport(
                    LogService.ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                    "MyAudioPipe.2",
                    "sessionSampleRate = " + sessionSampleRate + "; sampleRate = " + _sampleRate);
            _apiRequest.sendErrorLogSimple(errorReport);
        }

        _state = AudioPipeState.IDLE;
        // Sized by 9 × _sampleRate, e.g. 396900 at 44100. By the samples × 1000 / rate formula of
        // getReplayDuration, that is 9000 ms.
        _soundDataHolder = new AudioDataHolder(9 * _sampleRate);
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

    public boolean canReplay() {
        // Rebuilds an empty holder, so this returns false rather than failing.
        if (_soundDataHolder == null) {
            LogService.ErrorReport errorReport = new LogService.ErrorReport(
                    LogService.ErrorReport.SEVERITY_LEVEL.MEDIUM.toString(),
                    "MyAudioPipe.3",
                    "_soundDataHolder is null");
            _apiRequest.sendErrorLogSimple(errorReport);
            _soundDataHolder = new AudioDataHolder(9 * _sampleRate);
        }
        return (_soundDataHolder.getSize() != 0);
    }

    // macro -- the usage of the "sampleRate" should be limited to audio util only,
    // not responsible for deducing time

    public long getReplayDuration() {return (_soundDataHolder.getSize() * 1000 / _sampleRate);}

    public float getReplaySampleAmplitude(long ms) {
        // Converts milliseconds to a sample index: 2000 ms at 44100 Hz gives 88200, and the
        // amplitude is taken over the 512 samples from there.
        int position = (int) (ms * (long)_sampleRate / 1000);
        return _soundDataHolder.getSampleAmplitude(position, _incrementalBufSize);
    }

    private void replayAudioData() {
        int audioTrackBufSize = AudioTrack.getMinBufferSize(_sampleRate, RECORDER_CHANNELS_OUT, RECORDER_AUDIO_ENCODING);
        AudioTrack track;
        // If stopPlay ran before this thread got the lock, the state is no longer PLAYING and no
        // track is made.
        synchronized (this) {
            if (!isPlaying()) {
                return;
            }
            _audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, _sampleRate,
                    RECORDER_CHANNELS_OUT, RECORDER_AUDIO_ENCODING, audioTrackBufSize, AudioTrack.MODE_STREAM);
            _audioTrack.play();
            track = _audioTrack;
        }
        // Written outside the lock so stopPlay can take it and stop the track, which ends this
        // blocking write early.
        track.write(_soundDataHolder.getSoundData(), 0, _soundDataHolder.getSize(), AudioTrack.WRITE_BLOCKING);
    }

    //	***************=============> *
    //	This function works with the UI thread
    //	=============> *
    //	***************
    public void startPlay() {
        _playingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                replayAudioData();
            }
        }, "AudioTrack Thread");
        // Set before start() so the isPlaying check inside replayAudioData sees PLAYING.
        _state = AudioPipeState.PLAYING;
        _playingThread.start();
    }

    public synchronized void stopPlay() {
        _amplitudeForDrawing = 0; //记得回0.

        // IDLE is set first so a playing thread still waiting for the lock returns without
        // building a track.
        _state = AudioPipeState.IDLE;

        if (_audioTrack != null) {
            _audioTrack.stop();
            _audioTrack.release();
            _audioTrack = null;
            _playingThread = null;
        }
    }

    /**
     * Throws ElveZoException when the rate has no valid buffer size. The buffer is 4× the
     * minimum, giving room beyond one 512-sample read.
     */
    public void startRecord() throws ElveZoException {
        int minAudioRecBufSize = AudioRecord.getMinBufferSize(_sampleRate, RECORDER_CHANNELS_IN, RECORDER_AUDIO_ENCODING);
        if (minAudioRecBufSize < 0) {
            LogService.ErrorReport errorReport = new LogService.ErrorReport(
                    LogService.ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                    "MyAudioPipe.4",
                    "AudioPipe: Bad Value for \"getMinBufferSize\", code = " + minAudioRecBufSize
                    + ", _sampleRate = " + _sampleRate);
            _apiRequest.sendErrorLogSimple(errorReport);
            throw new ElveZoException(ElveZoException.ExceptionType.MINBUFFERSIZE, "ErrorCode = " + minAudioRecBufSize);
        }
        int audioBufSize = 4 * minAudioRecBufSize;

        // The recorder starts before the reading thread exists. _state turns RECORDING before
        // start(), so the loop in recordAudioData does not exit on its first check.
        _audioRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC, _sampleRate,
                RECORDER_CHANNELS_IN,
                RECORDER_AUDIO_ENCODING, audioBufSize);
        _audioRecorder.startRecording();

        _recordingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                recordAudioData();
            }
        }, "AudioRecorder Thread");

        _state = AudioPipeState.RECORDING;
        _recordingThread.start();
    }

    // ***************=============> *
    // This function works with the UI thread
    // =============> *
    // ***************
    public void stopRecord() {
        // Setting IDLE ends the loop after its current blocking read of at most 512 samples, about
        // 11.6 ms at 44100 Hz. The join then also waits for createWAVData. Must follow a
        // successful startRecord, since it joins _recordingThread.
        _amplitudeForDrawing = 0;
        _state = AudioPipeState.IDLE;

        // blocker to make sure that the loop in recordAudioData ends
        try {
            _recordingThread.join();
        }
        catch (InterruptedException err) {
            LogService.ErrorReport errorReport = new LogService.ErrorReport(
                    LogService.ErrorReport.SEVERITY_LEVEL.MEDIUM.toString(),
                    "MyAudioPipe.5",
                    "cannot join the recording thread.",
                    err);
            _apiRequest.sendErrorLogSimple(errorReport);
        }

        // Released only after the join, so the worker never reads from a stopped recorder.
        if (_audioRecorder != null) {
            _audioRecorder.stop();
            _audioRecorder.release();
            _audioRecorder = null;
            _recordingThread = null;
        }
    }


    private void recordAudioData() {
        int shortsRead = 0;
        float[] internalData = new float[_incrementalBufSize];
        // Each recording starts from an empty buffer, which replaces the previous take.
        _soundDataHolder.clear();

        //write data to the then Buffer
        while (isRecording()) {
            shortsRead = _audioRecorder.read(internalData, 0, _incrementalBufSize, AudioRecord.READ_BLOCKING);
            // The count is in float samples; a zero read appends nothing. Negative error codes are
            // logged and the loop keeps reading.
            if (shortsRead >= 0) {
                _soundDataHolder.append(internalData, shortsRead);
                // Example: a block holding only 0.5 and -0.5 gives 0.25 + 0.25 = 0.5.
                _amplitudeForDrawing = 0;
                for (int i = 0; i < shortsRead; ++i)
                    _amplitudeForDrawing += internalData[i] * internalData[i];
            }
            else {
                LogService.ErrorReport errorReport = new LogService.ErrorReport(
                        LogService.ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                        "MyAudioPipe.6",
                        "AudioPipe: Error: " + shortsRead);
                _apiRequest.sendErrorLogSimple(errorReport);
            }
        }
        // data conversion
        createWAVData();
    }

    //////////////////////////////////////////////////////////////////////
    ///  preprocessing
    //////////////////////////////////////////////////////////////////////

    // Native libraries
    public int analysis(long resultID, int coinID, int coinType,
                     float fineness, float mass, float diameter, byte[] userToken, int[] errorCode) {
        // Passes zero for both seeds, plus the whole recorded buffer, its sample count and the
        // sample rate.
        return check("1.4.4", 0, 0,
                resultID, coinID, coinType, fineness, mass, diameter,
                _soundDataHolder.getSoundData(), _soundDataHolder.getSize(), _sampleRate, userToken, errorCode);
    }

    public native int check(String modelVersion, long seed, long presetAiLogSeqID, long resultID, int coinID, int coinType,
                            float fineness, float weight, float diameter,
                            float[] signal, int signalLen, int sampleRate, byte[] userToken, int[] errorCode);


    /**
     * Works on a clone so the template stays intact. Writes little-endian 36 + dataSize at offset 4,
     * dataSize at 40 and the sample rate at 24. At 28 it writes the sample rate times the byte already at
     * offset 32.
     */
    public byte[] createWAVHeader(int dataSize){
        byte[] wavHeader = wavHeaderTemplate44Bytes.clone();

        //Size field of the RIFF chunk
        byte[] size = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(36 + dataSize).array();
        // Example: dataSize 1000 gives 1036 = 0x40C, stored as bytes 0C 04 00 00.
        wavHeader[4] = size[0];
        wavHeader[5] = size[1];
        wavHeader[6] = size[2];
        wavHeader[7] = size[3];

        //Size of data section
        size = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(dataSize).array();
        wavHeader[40] = size[0];
        wavHeader[41] = size[1];
        wavHeader[42] = size[2];
        wavHeader[43] = size[3];

        //Sample Rate
        int byteRate = _sampleRate * wavHeader[32];
        size = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(_sampleRate).array();
        wavHeader[24] = size[0];
        wavHeader[25] = size[1];
        wavHeader[26] = size[2];
        wavHeader[27] = size[3];

        //Byte Rate
        size = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(byteRate).array();
        wavHeader[28] = size[0];
        wavHeader[29] = size[1];
        wavHeader[30] = size[2];
        wavHeader[31] = size[3];

        return wavHeader;
    }

    public void createWAVData() {
        byte[] wavData = _soundDataHolder.getBytes(false);
        byte[] wavHeader = createWAVHeader(wavData.length);
        // Example: a 44-byte header and 1000 data bytes give 1044 bytes. copyOf zero-pads the
        // tail, and arraycopy then fills it from offset 44.
        _wav2Log = Arrays.copyOf(wavHeader, wavHeader.length + wavData.length);
        System.arraycopy(wavData, 0, _wav2Log, wavHeader.length,  wavData.length);
    }
}
