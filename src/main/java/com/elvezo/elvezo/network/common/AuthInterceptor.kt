package com.elvezo.elvezo.network.common

import com.elvezo.elvezo.network.account.TokenManager
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class AuthInterceptor @Inject constructor(
    private val tokenManager: TokenManager
) : Interceptor {

    /**
     * Adds the active access token (renewed if expired, waiting up to 3 s) as a Bearer header; with
     * no token the request goes out without one and a 401 goes to AuthenticatorWithRetry.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = tokenManager.getActiveAccessTokenOrRenewWithTimeout(3000L)?.token
        val request = chain.request()
        if (token == null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
