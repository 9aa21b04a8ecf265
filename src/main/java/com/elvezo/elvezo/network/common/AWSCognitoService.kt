/*
 * Retrofit calls to the OAuth2 token endpoint, both sent as form-encoded POSTs returning an
 * AccessToken.
 */
package com.elvezo.elvezo.network.common

import com.elvezo.elvezo.network.account.AccessToken
import com.elvezo.elvezo.phase.Phase
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface AWSCognitoService {
    @FormUrlEncoded
    @POST("/oauth2/token")
    suspend fun renewUserAccessToken(@FieldMap fields: Map<String, String>): Response<AccessToken>

    /**
     * Uses the same endpoint as renewal, but also sends an Authorization header that defaults to
     * Phase.KROBOT_AUTH_HEADER unless the caller passes one.
     */
    @FormUrlEncoded
    @POST("/oauth2/token")
    suspend fun robotAuth(
        @Header("Authorization") auth: String = Phase.KROBOT_AUTH_HEADER,
        @FieldMap fields: Map<String, String>
    ): Response<AccessToken>
}
