/*
 * Retrofit API that posts a coin test request with a lang query parameter and returns the raw
 * Response so callers can check the status.
 */
package com.elvezo.elvezo.network.cointest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface CoinTestService {
    @POST("/v4/coin-test")
    suspend fun checkCoin(
        @Query("lang") lang: String,
        @Body data: CoinTestRequest
    ): Response<CoinTestResponse>
}
