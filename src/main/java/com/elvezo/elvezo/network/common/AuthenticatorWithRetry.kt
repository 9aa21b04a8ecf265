/*
 * OkHttp authenticator that answers a 401 by retrying the request once, with a bearer token
 * obtained from TokenManager. It counts the chain of prior responses so it stops after that single
 * retry. If the retried request still fails with 401, it gives up and tells TokenManager the token
 * expired, on its own IO coroutine scope.
 */
package com.elvezo.elvezo.network.common

import com.elvezo.elvezo.network.account.TokenManager
import com.elvezo.elvezo.util.CustomLogger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@Singleton
class AuthenticatorWithRetry @Inject constructor(
    private val tokenManager: TokenManager
) : Authenticator {

    private val LOGTAG = "AuthenticatorWithRetry"
    /**
     * SupervisorJob keeps one failed notification from cancelling the scope for later ones.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Counts this response plus every prior one: a first failure gives 1, and a failure after one
     * retry gives 2.
     */
    private fun Response.responseCount(): Int {
        var result = 1
        var response = this.priorResponse
        while (response != null) {
            result++
            response = response.priorResponse
        }
        return result
    }

    override fun authenticate(route: Route?, response: Response): Request? {

        val responseCount = response.responseCount()

        // A count of 2 or more means the request was already retried once, so returning null stops
        // OkHttp from retrying again.
        if (responseCount >= 2) {
            CustomLogger.d(LOGTAG, "[authenticate] Failed request after 2 attempts, code = ${response.code}")
            if (response.code == 401) {
                // Launched rather than called directly, so authenticate returns null without
                // waiting on the notification.
                coroutineScope.launch {
                    try {
                        tokenManager.notifyTokenExpired()
                    } catch (e: Exception) {
                        CustomLogger.e(LOGTAG, "[authenticate] ${e.stackTraceToString()}")
                    }
                }
            }
            return null
        }

        return when (response.code) {
            401 -> {
                // Waits up to 3000 ms for a token. A null token, or a null token string, cancels
                // the retry by returning null.
                val accessToken =
                    tokenManager.getActiveAccessTokenOrRenewWithTimeout(3000L) ?: return null
                response.request.newBuilder().header(
                    "Authorization",
                    "Bearer ${accessToken.token ?: return null}"
                ).build()
            }

            else -> null
        }
    }
}
