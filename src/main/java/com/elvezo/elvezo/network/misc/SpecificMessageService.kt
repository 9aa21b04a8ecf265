package com.elvezo.elvezo.network.misc

import com.elvezo.elvezo.model.messagehub.AppMessage
import retrofit2.Response
import retrofit2.http.GET

interface SpecificMessageService {
    /** GET /v1/messages/account — Messages for the account of the access token */
    @GET("/v1/messages/account")
    suspend fun loadAccountSpecificMessages(): Response<List<AppMessage>>
}
