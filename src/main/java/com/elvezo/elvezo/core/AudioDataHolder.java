/*
 * Keeps audio samples in a float array whose capacity is fixed at construction, plus a count of
 * how many leading entries are filled. Samples come in by appending chunks or by copying another
 * holder's filled prefix, and clear only resets the count. The filled prefix can be turned into
 * four bytes per sample in either byte order, or into deflate-compressed big-endian bytes. A sum
 * of squares gives the energy of any index range.
 */
package com.elvezo.elvezo.core;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.zip.DeflaterOutputStream;

public class AudioDataHolder {
    private float[] _soundData = null;
    private int _size = 0;

    AudioDataHolder(int bufferSize) {
        _soundData = new float[bufferSize];
    }

    /**
     * Copies only the source's first getSize() samples to the start of this buffer, and later
     * entries keep their old values. A source size larger than this buffer's capacity makes
     * arraycopy throw.
     */
    public void copyFrom(AudioDataHolder holder) {
        System.arraycopy(holder.getSoundData(), 0, _soundData, 0, holder.getSize());
        _size = holder.getSize();
    }

    /**
     * Example: with capacity 1024 and 1000 samples held, a 24-sample chunk fits and brings the
     * size to 1024, but a 25-sample chunk returns false.
     */
    public boolean append(@NonNull float[] data, int size) {
        // A chunk may fill the buffer to its full length. On false, nothing is copied.
        if (_size + size <= _soundData.length) {
            System.arraycopy(data, 0, _soundData, _size, size);
            _size += size;
            return true;
        }
        return false;
    }

    public void clear() {
        _size = 0;
    }
    public float[] getSoundData() { return _soundData; }
    public int getSize() { return _size; }
    /**
     * true gives big-endian bytes and false gives little-endian bytes.
     */
    public byte[] getBytes(boolean defaultEndianess) {
        return floats2bytes(_soundData, _size, defaultEndianess);
    }
    /**
     * Returns the plain sum of squares, with no root or averaging. The range end is clamped to the
     * array capacity, not to getSize(). Example: capacity 100, skip 90 and count 20 give indexes
     * 90 to 99.
     */
    public float getSampleAmplitude(int sampleToSkip, int numberOfSamples) {
        float amplitude = 0.0f;
        int totalLength = numberOfSamples + sampleToSkip;
        if (totalLength >= _soundData.length) {
            totalLength = _soundData.length;
        }
        for (int index = sampleToSkip; index < totalLength; index++) {
            float sampleData = _soundData[index];
            amplitude += sampleData * sampleData;
        }
        return amplitude;
    }
    private void readFromFile(String soundFile) {
        File file = new File(soundFile);
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String soundText = "";
            clear();
            if ((soundText = reader.readLine()) != null) {
                // Split the numbers
                String soundNumbers[] = soundText.split("\\s+");
                for (int loop = 1; loop < soundNumbers.length; loop++)
                {
                    _soundData[_size] = Float.parseFloat(soundNumbers[loop].trim());
                    _size++;
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null)
                try {
                    reader.close();
                } catch (IOException e) {}
        }
    }

    /**
     * Uses big-endian bytes of the filled samples. An IOException gives an empty array.
     */
    public byte[] getCompressedData() {
        try {
            return compressByDeflater(floats2bytes(_soundData, _size, true));
        } catch (IOException ex) {
            // FixME: should all exception be logged here?
        }
        return new byte[0];
    }

    private static float[] bytes2floats(@NonNull final byte[] bytes, boolean bigEndian) {
        float[] floats = new float[bytes.length / 4];
        ByteBuffer.wrap(bytes).asFloatBuffer().get(floats);
        return floats;
    }

    /**
     * The byte order must be set before asFloatBuffer, because the view takes the buffer's order
     * when it is created. Writes through the view land in the bytes array. Example: 3 samples give
     * 12 bytes.
     */
    private static byte[] floats2bytes(@NonNull final float[] floats, int inputSize, boolean bigEndian) {
        byte[] bytes = new byte[inputSize * 4];
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        if (!bigEndian)
            buffer.order(ByteOrder.LITTLE_ENDIAN);
        FloatBuffer floatBuffer = buffer.asFloatBuffer();
        floatBuffer.put(floats, 0, inputSize);

        return bytes;
    }

    /**
     * Closing the deflater stream finishes the zlib-wrapped output. If the array were read before
     * close, the stream would be incomplete.
     */
    private static byte[] compressByDeflater(@NonNull final byte[] input) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream);
        deflaterOutputStream.write(input, 0, input.length);
        deflaterOutputStream.close();
        return byteArrayOutputStream.toByteArray();
    }
}
