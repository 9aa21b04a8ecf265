package com.elvezo.elvezo.network.misc

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface UpdateService {
    /** GET /v1/updates — Latest app version; app version, OS and distributor come in the headers */
    @GET("/v1/updates")
    suspend fun getUpdates(
        @Query("user_id") userId: String,
        @Query("lang") lang: String
    ): Response<UpdateResponse>
}
