package com.elvezo.elvezo.network.misc

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface FeedbackService {
    /** POST /v1/feedback — Upload a test report: the test fields as form parts plus the WAV file */
    @Multipart
    @POST("/v1/feedback")
    suspend fun uploadFeedback(
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part wavFile: MultipartBody.Part
    ): Response<Unit>
}
