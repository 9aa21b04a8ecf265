/*
 * Holds the state of one coin sound test and passes it on to the data source. createTestID sets
 * the UUID, timestamp and random number. analyze stores the attributes and sample rate, checks the
 * range, builds a fingerprint through SoundAnalyser, and then calls getAnalyseResult, which sends
 * that stored fingerprint with both test IDs to CoinTestDataSource. The report file name and
 * uploadToServer read the same stored attributes and stamp, so they describe the most recent
 * analyze call. The selected coin is kept apart in a flow that only setCoin writes.
 */
package com.elvezo.elvezo.model.cointest

import com.elvezo.elvezo.data.audio.SoundAnalyser
import com.elvezo.elvezo.data.core.Coin
import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.network.cointest.CoinTestResponse
import com.elvezo.elvezo.network.common.RequestFailureResponse
import com.elvezo.elvezo.viewmodel.cointest.CoinAttributesToTest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Locale
import java.util.Random
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * There is one instance per singleton component, so every injected caller shares the mutable test
 * state below.
 */
@Singleton
class CoinTestRepositoryImpl @Inject constructor(
    private val soundAnalyser: SoundAnalyser,
    private val coinTestDataSource: CoinTestDataSource
) : CoinTestRepository {

    private val LOGTAG = CoinTestRepositoryImpl::class.java.simpleName

    //User selected coin
    private val _selectedCoin: MutableStateFlow<Coin?> = MutableStateFlow(null)

    /**
     * getAttributesLastUsed returns this same flow, so callers outside this class can also write
     * to it.
     */
    private var _lastCoinAttributes: MutableStateFlow<CoinAttributesToTest?> = MutableStateFlow(null)
    /**
     * analyze sets this on every call that passes the range check, failed fingerprints included,
     * and getAnalyseResult reads it.
     */
    private var _fingerPrintResult: FingerPrintResult? = null
    /**
     * This is overwritten by each analyze call and sent by uploadToServer.
     */
    private var _lastSampleRate = 1600

    /**
     * It stays "NaN" until createTestID runs, then holds an uppercase UUID.
     */
    private var _testId = "NaN"
    private var _recordRandomNum = 0
    private var _recordingTimeStamp: Long = 0

    /**
     * The random number is below 1000, so it fills the last three decimal digits: timestamp 5000
     * and random 42 give 5000042. Before createTestID runs, the result is 0.
     */
    private fun getTestStamp(): Long {
        return _recordingTimeStamp * kRANDOM_NUMBER_MAX + _recordRandomNum
    }

    private val _testResults: MutableMap<String, String> = mutableMapOf()

    /**
     * The generator is seeded with the current time.
     */
    private val _random = Random(System.currentTimeMillis())
    /**
     * This is the exclusive bound for the random number and also the multiplier in getTestStamp,
     * so the random part never reaches the timestamp digits.
     */
    private val kRANDOM_NUMBER_MAX = 1000

    /**
     * Analyse coin sound
     * @return result of analysing
     */
    override suspend fun analyze(
        locale: String,
        coinAttributes: CoinAttributesToTest,
        soundData: FloatArray,
        sampleRate: Int,
        canUseCredit: Boolean
    ): OperationResult<CoinTestResponse> {

        // Check if the coin attributes are not null and are in range
        _lastCoinAttributes.value = coinAttributes
        // The attributes and sample rate are stored before validation, so even a rejected call
        // replaces what uploadToServer and the file name will use.
        _lastSampleRate = sampleRate
        val lastCoinAttributes =
            _lastCoinAttributes.value ?: return OperationResult.FailureWithCode(
                RequestFailureResponse(
                    code = CoinTestErrorCode.EMPTY_ATTRIBUTES.code,
                    message = "Coin attributes is null"
                )
            )
        if (!lastCoinAttributes.isAttributeInRange()) {
            return OperationResult.FailureWithCode(
                RequestFailureResponse(
                    code = CoinTestErrorCode.ATTRIBUTES_OUT_OF_RANGE.code,
                    message = "Coin attributes is out of range"
                )
            )
        }

        // build the fingerPrint and return a value that indicate the result of the operation
        val fingerPrint = soundAnalyser.buildFingerprint(
         testID = getTestStamp(),
         coinID = lastCoinAttributes.coinId,
         metal = lastCoinAttributes.type.id,
         fineness = lastCoinAttributes.purity,
         mass = lastCoinAttributes.mass,
         diameter = lastCoinAttributes.diameter,
         soundData = soundData,
         sampleRate = sampleRate,
        )
        // The result is stored before res is checked, so a failed fingerprint still replaces the
        // previous one.
        _fingerPrintResult = fingerPrint
        // Check if the fingerPrint generation was successful and is not empty
        if (fingerPrint.res != 0) {
            // A non-zero res from the analyser is passed through unchanged as the failure code.
            return OperationResult.FailureWithCode(
                RequestFailureResponse(
                    code = fingerPrint.res,
                    message = "Frequency detection failed: ${fingerPrint.res} in testID $_testId"
                )
            )
        } else if (fingerPrint.fingerprint.isEmpty()) {
            // A res of zero with an empty fingerprint gets its own error code.
            return OperationResult.FailureWithCode(
                RequestFailureResponse(
                    code = CoinTestErrorCode.NO_SOUND_FINGERPRINT.code,
                    message = "No fingerprint found: ${fingerPrint.res} in testID $_testId"
                )
            )
        }
        // This is reached only with res 0 and a non-empty fingerprint.
        return  getAnalyseResult(
            locale = locale, canUseCredit = canUseCredit
        )
    }

    /**
     * Call this before recording and analysing, so the stamp and UUID belong to the new test. Each
     * call makes a fresh timestamp, random number and UUID.
     */
    override fun createTestID() {
        _recordingTimeStamp = System.currentTimeMillis()
        _recordRandomNum = _random.nextInt(kRANDOM_NUMBER_MAX)
        _testId = UUID.randomUUID().toString().uppercase()
    }

    /**
     * This sends whatever fingerprint analyze stored last, so it expects analyze to have run
     * first. analyze calls it itself after a successful fingerprint.
     */
    override suspend fun getAnalyseResult(locale: String, canUseCredit: Boolean): OperationResult<CoinTestResponse> {
        // If the fingerprint generation was successful, get the test result from the network
        val networkTestResult = coinTestDataSource.getTestResult(
            testUUID = _testId,
            clientTestID = getTestStamp(),
            canUseCredit = canUseCredit,
            libVersion = soundAnalyser.getLibVersionJNI(),
            fingerPrintByteArray = _fingerPrintResult!!.fingerprint,
            locale = locale
        )

        // The result of the analysis
        when (networkTestResult) {
            is OperationResult.Success -> {
                val data = networkTestResult.data
            }
            else -> {} //nothing
        }

        // The data source result is returned as is, whether it succeeded or failed.
        return networkTestResult
    }

    override fun getAttributesLastUsed(): MutableStateFlow<CoinAttributesToTest?> {
        return _lastCoinAttributes
    }

    override fun getCoin(): StateFlow<Coin?> {
        return _selectedCoin
    }

    /**
     * The name joins the UUID tail, stamp, coin id, type name, scaled purity, mass and diameter,
     * and "apk". A null or -1 coin id becomes "NaN", and missing values become "Unknown" or 0.
     */
    override fun getFileNameForReport(): String {
        //File name for the .wav report
        val coinIdString = if (_lastCoinAttributes.value?.coinId == null || _lastCoinAttributes.value?.coinId == -1) "NaN"
            else _lastCoinAttributes.value?.coinId.toString()
        // This keeps the text after the last dash; "NaN" has no dash and stays whole.
        val testId = _testId.split("-").last()
        val timeStamp = getTestStamp()
        val coinType = _lastCoinAttributes.value?.type?.name ?: "Unknown"
        // The value is scaled by 100 and truncated, so 0.999 gives 99 and 31.1 gives 3110.
        val purity = ((_lastCoinAttributes.value?.purity ?: 0.0f) * 100.0).toInt()
        val mass = ((_lastCoinAttributes.value?.mass ?: 0.0f) * 100.0).toInt()
        val diameter = ((_lastCoinAttributes.value?.diameter ?: 0.0f) * 100.0).toInt()
        val agencyName = "apk"

        return String.format(
            Locale.US,
            "%s_%s_%s_%s_%d_%d_%d_%s_android.wav",
            testId,
            timeStamp,
            coinIdString,
            coinType,
            purity,
            mass,
            diameter,
            agencyName
        )
    }

    /**
     * This is the same UUID tail that the report file name uses.
     */
    override fun getShortTestID(): String {
        return _testId.split("-").last()
    }

    override fun getTestUUID(): String {
        return _testId
    }

    override fun setCoin(coin: Coin?) {
        _selectedCoin.value = coin
    }

    /**
     * Does nothing when analyze never stored attributes. The sample rate sent is the one last passed to analyze.
     */
    override suspend fun uploadToServer(info: String, locale: String, wavData: ByteArray) {
        val coinAttributes = _lastCoinAttributes.value
        if (coinAttributes != null) {
            // The test UUID and stamp come from the current fields, so they match the analysed
            // test only if createTestID has not run since then.
            coinTestDataSource.uploadFeedbackInfo(
                testUUID = _testId,
                clientTestID = getTestStamp(),
                coinId = coinAttributes.coinId,
                coinType = coinAttributes.type,
                purity = coinAttributes.purity,
                mass = coinAttributes.mass,
                diameter = coinAttributes.diameter,
                sampleRate = _lastSampleRate,
                info = info,
                wavData = wavData,
                locale = locale,
            )
        }
    }

}
