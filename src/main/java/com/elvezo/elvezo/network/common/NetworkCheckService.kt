package com.elvezo.elvezo.network.common

import retrofit2.Response
import retrofit2.http.GET

interface NetworkCheckService {
    /** GET generate_204 — answers 204 with no body when the host is reachable */
    @GET("generate_204")
    suspend fun checkConnectivity(): Response<Unit>
}
