/*
 * Contract for one coin test. It holds the current coin and the attributes last used, issues a
 * test id, sends sound for analysis and uploads the report.
 */
package com.elvezo.elvezo.model.cointest

import com.elvezo.elvezo.data.core.Coin
import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.network.cointest.CoinTestResponse
import com.elvezo.elvezo.viewmodel.cointest.CoinAttributesToTest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface CoinTestRepository {
    suspend fun analyze(
        locale: String,
        coinAttributes: CoinAttributesToTest,
        soundData: FloatArray,
        sampleRate: Int,
        canUseCredit: Boolean
    ): OperationResult<CoinTestResponse>

    /**
     * Returns nothing; the new id is read back through getTestUUID and getShortTestID.
     */
    fun createTestID()

    suspend fun getAnalyseResult(locale: String, canUseCredit: Boolean): OperationResult<CoinTestResponse>

    /**
     * Mutable, so callers can write the attributes as well as observe them.
     */
    fun getAttributesLastUsed(): MutableStateFlow<CoinAttributesToTest?>

    fun getCoin(): StateFlow<Coin?>

    fun getFileNameForReport(): String

    fun getShortTestID(): String

    fun getTestUUID(): String

    fun setCoin(coin: Coin?)

    suspend fun uploadToServer(info: String, locale: String, wavData: ByteArray)
}
