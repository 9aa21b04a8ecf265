/*
 * Builds a coin-test fingerprint by passing the recorded samples and coin properties to a native
 * library through JNI. It then maps the native return code to an app error code and trims the
 * output buffer. The companion loads the library before any native call can run, and Hilt shares
 * one instance.
 */
package com.elvezo.elvezo.data.audio

import com.elvezo.elvezo.model.cointest.CoinTestErrorCode
import com.elvezo.elvezo.model.cointest.FingerPrintResult
import com.elvezo.elvezo.util.CustomLogger

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SoundAnalyserImpl @Inject constructor(): SoundAnalyser {

    private val LOGTAG = "CoinTestLog"
    /**
     * Only bits 24 to 27 of the native result pick the error code, and the lower bits are ignored.
     * For example, res = 0x02000123 masks to 0x2000000, which maps to NO_SOUND.
     */
    private val kFREQ_DETECTION_MASK = 0x0F000000  // errorCode is separated from fingerprint results


    /* PUBLIC functions */

    override fun buildFingerprint(
        testID: Long,
        coinID: Int,
        metal: Int,
        fineness: Float,
        mass: Float,
        diameter: Float,
        soundData: FloatArray,
        sampleRate: Int): FingerPrintResult
    {
        // build  fingerprint via native C/C++ call
        val fingerprint = ByteArray(1024)
        // Holds the fingerprint length in bytes. Arrays are passed to JNI by reference, so the
        // native code writes this length into element 0 and the bytes into the fingerprint buffer.
        val fingerprintSize = IntArray(1)
        // User IDs are always sent as 0, and the sample count comes from the array itself. The
        // version string is fixed here.
        val res = buildFingerPrintJNI("2.3.9",                 // versionStr
                                0L,        // userID0
                                0L,        // userID1
                                testID,        // testID
                                coinID,        // coinID
                                metal,         // metal,
                                fineness,      // fineness,
                                mass,          // mass,
                                diameter,      // diameter,
                                soundData,     // soundData,
                                soundData.size,// soundDataSize,
                                sampleRate,    // sampleRate
                                fingerprint,
                                fingerprintSize)

        val errorCode = when(res and kFREQ_DETECTION_MASK) {
            0x0 -> CoinTestErrorCode.NO_ERROR.code
            0x2000000 -> CoinTestErrorCode.NO_SOUND.code
            0x5000000 -> CoinTestErrorCode.COIN_TOO_THICK.code
            0x6000000 -> CoinTestErrorCode.COIN_TOO_THIN.code
            else -> CoinTestErrorCode.UNKNOWN_ERROR.code
        }

        CustomLogger.d(LOGTAG, "Fingerprint res = $res, size = ${fingerprintSize[0]}")

        // Keeps only the bytes the native code reported writing. A reported size of 0 gives an
        // empty fingerprint.
        return FingerPrintResult(fingerprint = fingerprint.sliceArray(0..<fingerprintSize[0]), res = errorCode)
    }

    /**
     * Implemented in the native library and declared without a Kotlin body.
     */
    external override fun getLibVersionJNI(): Int

    external fun buildFingerPrintJNI(versionStr: String?,
                              userID0 : Long,
                              userID1 : Long,
                              testID : Long,
                              coinID : Int,
                              metal : Int,
                              fineness : Float,
                              mass : Float,
                              diameter : Float,
                              soundData : FloatArray?,
                              soundDataSize: Int,
                              sampleRate: Int,
                              fingerprint : ByteArray,
                              fingerprintSize : IntArray): Int

    companion object {
        // Used to load the 'native-lib' library on application startup.
        init {
            // Runs when the class is first initialized, so the library is loaded before either
            // external method is called. If the library cannot be found, loading fails here with
            // UnsatisfiedLinkError.
            System.loadLibrary("native-lib")
        }
    }
}
