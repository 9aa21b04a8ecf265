/*
 * Declares a Retrofit call that posts a validation request and returns the wrapped HTTP response,
 * so callers must check the status themselves.
 */
package com.elvezo.elvezo.network.privilege

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface IAPValidationService {
    @POST("/v2/subscription")
    suspend fun validate(
        @Header("Request-Id") requestId: String,
        @Query("lang") lang: String,
        @Body data: IAPValidationRequest
    ): Response<IAPPermissionResult>
}
