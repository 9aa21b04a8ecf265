package com.elvezo.elvezo.network.privilege

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface SubscriptionService {
    /** GET /v2/subscription — Current subscription status of the account */
    @GET("/v2/subscription")
    suspend fun getSubscriptionStatus(
        @Header("Request-Id") requestId: String,
        @Query("lang") lang: String
    ): Response<IAPPermissionResult>

    /** POST /v2/subscription/quote — Ask for a quote to buy the subscription with credit */
    @POST("/v2/subscription/quote")
    suspend fun getSubscriptionQuote(
        @Header("Request-Id") requestId: String,
        @Query("lang") lang: String,
        @Body data: SubscriptionQuoteRequest
    ): Response<SubscriptionQuoteResponse>

    /** POST /v2/subscription/quote/finalize — Accept a quote: the credit is spent */
    @POST("/v2/subscription/quote/finalize")
    suspend fun finalizeSubscriptionQuote(
        @Header("Request-Id") requestId: String,
        @Query("lang") lang: String,
        @Body data: SubscriptionQuoteFinalizationRequest
    ): Response<SubscriptionQuoteFinalizationResponse>
}
