package com.elvezo.elvezo.network.misc

import com.elvezo.elvezo.model.messagehub.AppMessage
import retrofit2.Response
import retrofit2.http.GET

interface GeneralMessageService {
    /** GET /v1/messages — Messages for every user, in the Accept-Language language */
    @GET("/v1/messages")
    suspend fun loadMessages(): Response<List<AppMessage>>
}
