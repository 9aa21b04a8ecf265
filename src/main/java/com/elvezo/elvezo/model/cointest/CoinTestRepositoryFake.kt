/*
 * State lives in two flows and a string. analyze records the attributes before delegating to
 * getAnalyseResult, so observers see them even though the result is a failure.
 */
package com.elvezo.elvezo.model.cointest

import com.elvezo.elvezo.data.core.Coin
import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.network.cointest.CoinTestResponse
import com.elvezo.elvezo.network.common.RequestFailureResponse
import com.elvezo.elvezo.viewmodel.cointest.CoinAttributesToTest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * In-memory version for previews: it keeps the coin and attributes, but never reaches a server, so
 * every analysis fails with NO_SOUND_FINGERPRINT and uploads are dropped.
 */
class CoinTestRepositoryFake : CoinTestRepository {
    private val _coin = MutableStateFlow<Coin?>(null)
    private val _attributesLastUsed = MutableStateFlow<CoinAttributesToTest?>(null)
    /**
     * Until createTestID runs, the id is NaN, so getShortTestID gives NaN and the report name is
     * NaN_fake_android.wav.
     */
    private var _testId = "NaN"

    override suspend fun analyze(
        locale: String,
        coinAttributes: CoinAttributesToTest,
        soundData: FloatArray,
        sampleRate: Int,
        canUseCredit: Boolean
    ): OperationResult<CoinTestResponse> {
        _attributesLastUsed.value = coinAttributes
        return getAnalyseResult(locale, canUseCredit)
    }

    override fun createTestID() {
        // Every call sets the same fixed id, so repeated tests share one id.
        _testId = "00000000-0000-0000-0000-000000000000"
    }

    override suspend fun getAnalyseResult(locale: String, canUseCredit: Boolean): OperationResult<CoinTestResponse> =
        OperationResult.FailureWithCode(RequestFailureResponse(CoinTestErrorCode.NO_SOUND_FINGERPRINT.code, "Fake repository"))

    /**
     * Returns the flow object itself, so writes by callers change this fake's state.
     */
    override fun getAttributesLastUsed(): MutableStateFlow<CoinAttributesToTest?> = _attributesLastUsed

    override fun getCoin(): StateFlow<Coin?> = _coin

    override fun getFileNameForReport(): String = "${getShortTestID()}_fake_android.wav"

    /**
     * Takes the text after the last dash; for a five-group UUID that is the 12-character final
     * group.
     */
    override fun getShortTestID(): String = _testId.split("-").last()

    override fun getTestUUID(): String = _testId

    override fun setCoin(coin: Coin?) {
        _coin.value = coin
    }

    override suspend fun uploadToServer(info: String, locale: String, wavData: ByteArray) {
        //ignore
    }
}
