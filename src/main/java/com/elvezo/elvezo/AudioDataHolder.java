/*
 * Stores audio samples as floats in an array whose capacity is fixed at construction, with _size
 * counting the samples in use; clear resets only that count. Samples come in through append,
 * copyFrom or the first line of a text file. They go out as raw 4-byte floats in either byte
 * order, or as big-endian bytes compressed with Deflate. getSampleAmplitude sums squared samples
 * over a window.
 */
package com.elvezo.elvezo;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.DeflaterOutputStream;

public class AudioDataHolder {
    /**
     * Capacity is set once by the constructor and never grows. Slots past _size keep old values
     * after clear.
     */
    private float[] _soundData = null;
    private int _size = 0;
    AudioDataHolder(int capacity) {
        this._soundData = new float[capacity];
    }
    public void copyFrom(AudioDataHolder holder) {
        // Copies only the other holder's used samples. This holder's capacity must be at least
        // holder.getSize(), or System.arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(holder.getSoundData(), 0, _soundData, 0, holder.getSize());
        _size = holder.getSize();
    }
    public boolean append(float[] newAdd, int addSize) {
        // The buffer may fill to its full capacity. An append that does not
        // fit is rejected whole: with capacity 100 and size 95, adding 10 fails and copies
        // nothing.
        if (_size + addSize <= _soundData.length) {
            System.arraycopy(newAdd, 0, _soundData, _size, addSize);
            _size += addSize;
            return true;
        }
        return false;
    }
    public void clear() {
        _size = 0;
    }
    public float[] getSoundData() {
        // Returns the backing array itself, including slots past getSize(), so callers must bound
        // reads with getSize().
        return _soundData;
    }
    public int getSize() {
        return _size;
    }
    public byte[] getBytes(boolean bigEndian) {
        return floats2bytes(_soundData, _size, bigEndian);
    }
    /**
     * Sums squares from startSamplePosition up to startSamplePosition + samplesToBeScan, stopping
     * at the end of the array. Example: the samples 0.5 and -0.5 give 0.25 + 0.25 = 0.5.
     */
    public float getSampleAmplitude(int startSamplePosition, int samplesToBeScan) {
        float sum = 0;
        int currentSample = 0;
        if (startSamplePosition + samplesToBeScan < _soundData.length)
            currentSample = startSamplePosition + samplesToBeScan;
        else
            currentSample = _soundData.length;
        for (int i = startSamplePosition; i < currentSample; ++i) {
            sum += _soundData[i] * _soundData[i];
        }
        return sum;
    }
    /**
     * Refills the buffer from index 0 using only the first line of the file, split on runs of
     * whitespace. I/O errors are printed, and the samples parsed before the error are kept. A
     * token that is not a float throws NumberFormatException, which is not caught here.
     */
    private void readFromFile(String path) {
        File file = new File(path);
        String delimiter = "\\s+";  //Defined delimiter as regex.
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(file));
            String text;
            clear();
            if ((text = bufferedReader.readLine()) != null) {    //Fetch the first line only.
                //Separate floats with delimiter as regex.
                String[] floats = text.split(delimiter);
                // The first column is skipped.
                for (int i = 1; i < floats.length; i++) {
                    _soundData[_size] = Float.parseFloat(floats[i].trim());
                    ++_size;
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
            }
        }
    }
    public byte[] getCompressedData() {
        try {
            // Always compresses big-endian bytes. An IOException yields an empty array instead of
            // an exception.
            return compressByDeflater(floats2bytes(_soundData, _size, true));
        } catch (IOException e) {
            return new byte[0];
        }
    }
    private static float[] bytes2floats(byte[] content, boolean bigEndian) {
        // Whole floats only: 10 bytes of content give 2 floats, and the last 2 bytes are ignored.
        float[] floats = new float[content.length / Float.BYTES];
        ByteBuffer.wrap(content).asFloatBuffer().get(floats);
        return floats;
    }
    private static byte[] floats2bytes(float[] floats, int size, boolean bigEndian) {
        // Example: size 3 gives 12 bytes. Samples past size are not written.
        byte[] content = new byte[size * Float.BYTES];
        ByteBuffer buffer=ByteBuffer.wrap(content);
        // A ByteBuffer is big-endian by default, so only little-endian order has to be set.
        if (!bigEndian)
            buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The float view shares content's storage, so writing through it fills the returned array.
        buffer.asFloatBuffer().put(floats, 0, size);
        return content;
    }
    private static byte[] compressByDeflater(byte[] content) throws IOException {
        //each sample of soundData is of float type (4 bytes)
        ByteArrayOutputStream byteArrayOutputStream=new ByteArrayOutputStream();
        DeflaterOutputStream zipStream=new DeflaterOutputStream(byteArrayOutputStream);
        zipStream.write(content,0,content.length);
        // Closing finishes the deflate stream. Without it, the final compressed bytes would be
        // missing from the output.
        zipStream.close();
        byte[] zipBytes=byteArrayOutputStream.toByteArray();
        return zipBytes;
    }
}
