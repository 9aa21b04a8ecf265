package com.elvezo.elvezo.network.account

import retrofit2.Response
import retrofit2.http.POST

interface AnonymousLoginService {
    /** POST /v1/auth/anonymous — Get an access token for a device without an account; only
     * access_token is read from the reply */
    @POST("/v1/auth/anonymous")
    suspend fun getAccessToken(): Response<AccountInfoWithTokensDto>
}
