/*
 * Wraps two remote services for a coin test. getTestResult packs the fingerprint into a
 * CoinTestRequest and turns the reply into an OperationResult through processResponse.
 * uploadFeedbackInfo sends the attributes as text parts and the recording as a multipart file. The
 * two handle failure differently: the first returns a failure value and the second throws.
 */
package com.elvezo.elvezo.model.cointest

import android.util.Base64
import com.elvezo.elvezo.data.core.CoinType
import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.network.cointest.CoinTestRequest
import com.elvezo.elvezo.network.cointest.CoinTestResponse
import com.elvezo.elvezo.network.cointest.CoinTestService
import com.elvezo.elvezo.network.common.CommonNetworkErrorCode
import com.elvezo.elvezo.network.common.RequestFailureResponse
import com.elvezo.elvezo.network.misc.FeedbackService
import com.elvezo.elvezo.util.processResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Sends fingerprints to the coin-test service and test reports (WAV plus attributes) to the
 * feedback service.
 */
@Singleton
class CoinTestDataSource @Inject constructor(
    private val coinTestService: CoinTestService,
    private val feedbackService: FeedbackService
) {
    /**
     * The fingerprint travels Base64-encoded. A network failure gives MISSING_NETWORK_ERROR.
     */
    suspend fun getTestResult(
        testUUID: String,
        clientTestID: Long,
        canUseCredit: Boolean,
        libVersion: Int,
        fingerPrintByteArray: ByteArray,
        locale: String
    ): OperationResult<CoinTestResponse> {
        // testUUID becomes testId and clientTestID becomes stamp. NO_WRAP keeps the Base64 text on
        // a single line with no line breaks.
        val request = CoinTestRequest(
            testId = testUUID,
            stamp = clientTestID,
            cVersion = libVersion,
            data = Base64.encodeToString(fingerPrintByteArray, Base64.NO_WRAP),
            useCreditGranted = canUseCredit
        )
        // Only IOException is caught; any other exception reaches the caller.
        return try {
            processResponse(coinTestService.checkCoin(locale, request))
        } catch (e: IOException) {
            OperationResult.FailureWithCode(RequestFailureResponse(
                CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                "No network connection: ${e.javaClass.simpleName}"
            ))
        }
    }

    /**
     * Throws when the upload fails, so callers can log it.
     */
    suspend fun uploadFeedbackInfo(
        testUUID: String,
        clientTestID: Long,
        coinId: Int,
        coinType: CoinType,
        purity: Float,
        mass: Float,
        diameter: Float,
        sampleRate: Int,
        info: String,
        wavData: ByteArray,
        locale: String
    ) {
        // Every value becomes text through toString, and the coin type is sent as its id. For
        // example, a purity of 0.999 is sent as the text 0.999.
        val fields = mapOf(
            "test_id" to testUUID, "stamp" to clientTestID, "coin_id" to coinId, "coin_type" to coinType.id,
            "purity" to purity, "mass" to mass, "diameter" to diameter, "sample_rate" to sampleRate, "info" to info, "lang" to locale
        ).mapValues { it.value.toString().toRequestBody("text/plain".toMediaType()) }
        // The file part is named wav, and its file name is the test UUID followed by .wav.
        val wav = MultipartBody.Part.createFormData(
            "wav", "$testUUID.wav", wavData.toRequestBody("audio/wav".toMediaType())
        )
        val response = feedbackService.uploadFeedback(fields, wav)
        // Any status outside the 2xx range counts as failure; the response body is not read.
        if (!response.isSuccessful) throw IOException("Feedback upload failed: ${response.code()}")
    }
}
