/*
 * Keeps one usable access token for callers. At startup it loads the last saved token into a
 * shared state flow, saves each later valid token, and renews expired ones on a background IO
 * scope. Renewal uses a stored refresh token when there is one and an anonymous login otherwise. A
 * failed user renewal emits a token-expired logout event. Callers block in
 * getActiveAccessTokenOrRenewWithTimeout, which starts one renewal at a time through an atomic
 * flag and then waits on the flow for a usable token.
 */
package com.elvezo.elvezo.network.account

import android.content.SharedPreferences
import com.elvezo.elvezo.model.account.LogOutReason
import com.elvezo.elvezo.model.common.Event
import com.elvezo.elvezo.model.common.LogManager
import com.elvezo.elvezo.network.common.AWSCognitoService
import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.util.CustomLogger
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

@Singleton
class TokenManager @Inject constructor(
    @Named("encrypted_prefs") private val sharedPreferences: SharedPreferences,
    private val cognitoService: AWSCognitoService,
    private val anonymousLoginService: AnonymousLoginService,
    private val logManager: LogManager,
    @Named("logout_trigger_event") private val logOutTriggerFlow: MutableSharedFlow<Event<LogOutReason>>,
    @Named("access_token_flow") private val accessTokenFlow: MutableStateFlow<TokenInfo?>
) {
    private val LOGTAG = "TokenManager"

    /**
     * Makes concurrent callers start only one renewal coroutine. It is cleared in a finally block,
     * so a renewal that throws does not block later ones.
     */
    private val isRenewing = AtomicBoolean(false)
    /**
     * SupervisorJob keeps a failing child, such as a renewal that throws, from cancelling the
     * saving collector launched in init.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    companion object {
        const val ACCESS_TOKEN_KEY = "access_token"
        const val REFRESH_TOKEN_KEY = "refresh_token"
        const val kAUTH_SCOPE = "auth.example/basic"
    }

    init {
        // Initialize accessTokenFlow with stored access token
        val storedAccessToken = sharedPreferences.getString(ACCESS_TOKEN_KEY, null)
        // This is read before the collector starts so the collector can skip it. StateFlow replays
        // its current value to new collectors, so without that comparison the loaded token would
        // be written straight back.
        val initialTokenInfo: TokenInfo? = if(storedAccessToken != null) TokenInfo.fromJson(storedAccessToken) else null
        accessTokenFlow.value = initialTokenInfo
        // save new access tokens to sharedpreferences
        coroutineScope.launch {
            // This collection never ends on its own, so the coroutine lasts as long as the scope.
            // Only the access token is written here; the refresh token is only read. Null and
            // expired values are not saved, so a failed renewal leaves the previously stored token
            // in place.
            accessTokenFlow.collect { tokenInfo ->
                if (    tokenInfo != null
                    &&  !tokenInfo.isExpired
                    &&  tokenInfo != initialTokenInfo
                   ) {

                    CustomLogger.d(LOGTAG, "[init] save token")

                    // put access token
                    sharedPreferences.edit().apply {
                        putString(ACCESS_TOKEN_KEY, tokenInfo.toJson())
                        apply()
                    }
                }
            }
        }
    }

    private fun getRefreshToken(): TokenInfo? {
        val refToken = sharedPreferences.getString(REFRESH_TOKEN_KEY, null)
        return if (refToken != null) TokenInfo.fromJson(refToken) else null
    }

    private suspend fun renewAccessToken() {
        // get refresh token
        val refToken: TokenInfo? = getRefreshToken()
        if (refToken != null) {
            // A null result sets the flow to null, so callers waiting for a usable token keep
            // waiting until their timeout.
            accessTokenFlow.value = renewUserToken(refToken) // how about the refresh token is expired?
        } else {
            CustomLogger.d(LOGTAG, "[renewAccessToken] no refresh token found, renew robot token")
            accessTokenFlow.value = renewRobotToken()
        }
    }

    // get token via AnonymousLogin API (idp)
    private suspend fun renewRobotToken (): TokenInfo? {
        // A failed response and a body without a token both give null, which renewAccessToken then
        // puts into the flow.
        val response = anonymousLoginService.getAccessToken()
        CustomLogger.d(LOGTAG, "[renewRobotToken] response: $response")
        if (response.isSuccessful) {
            val tokenInfo = response.body()
            return tokenInfo?.accessToken
        } else {
            return null
        }

    }

    // get token via AWS cognito (legacy)
    private suspend fun renewRobotToken_legacy(): TokenInfo? {
        val querymap = hashMapOf(
            "grant_type" to "client_credentials",
            "scope" to kAUTH_SCOPE,
            "client_id" to "YOUR_COGNITO_CLIENT_ID"
        )

        val response = cognitoService.robotAuth(fields = querymap)

        CustomLogger.d(LOGTAG, "[renewRobotToken] response: $response")
        if (response.isSuccessful) {
            val cognitoTx = response.body()
            // Builds the token from the response's access token and its expiration time; an empty
            // body gives null.
            return if (cognitoTx != null) TokenInfo(cognitoTx.accessToken, cognitoTx.expirationTimeISO) else null

        } else {
            return null
        }
    }

    private suspend fun renewUserToken(currentRefreshToken: TokenInfo): TokenInfo? {
        // A stored refresh entry without a token string is treated as an ended session: the logout
        // event is emitted and no request is sent.
        if (currentRefreshToken.token == null ) {
            CustomLogger.d(LOGTAG, "[renewUserToken] no refresh token found")
            notifyTokenExpired()
            return null
        }

        val querymap = hashMapOf(
            "grant_type" to "refresh_token",
            "client_id" to "YOUR_USER_COGNITO_CLIENT_ID",
            "refresh_token" to currentRefreshToken.token
        )

        val response = cognitoService.renewUserAccessToken(querymap)

        CustomLogger.d(LOGTAG, "[renewUserToken] response: $response")

        if (response.isSuccessful) {
            val cognitoTx = response.body()
            // Only a successful response with a body gives a token. Every other outcome falls
            // through to the logout notification below.
            if (cognitoTx != null) return TokenInfo(cognitoTx.accessToken, cognitoTx.expirationTimeISO)
        }
        CustomLogger.d(LOGTAG, "[renewUserToken] fail to renew the user token, response code: $response")
        notifyTokenExpired()

        return null

    }

    /**
     * Returns a cached, unexpired token without blocking. Otherwise it blocks the calling thread
     * through runBlocking for up to timeoutMilli milliseconds and returns null on timeout or
     * error, so calling it on the main thread stalls that thread.
     */
    fun getActiveAccessTokenOrRenewWithTimeout(timeoutMilli: Long): TokenInfo? {
        // 1. current access token is not expired
        val currentAccessToken = accessTokenFlow.value
        if (  currentAccessToken != null
            && !currentAccessToken.isExpired
        ) return currentAccessToken

        CustomLogger.d(LOGTAG, "[getActiveAccessTokenOrRenew] current token")

        // 2. access token is expired: renew access token
        return try {
            // Try to update token if not updating.
            if (isRenewing.compareAndSet(false, true)) {
                coroutineScope.launch {
                    try {
                        renewAccessToken()
                    } catch (e: Exception) {
                        CustomLogger.e(LOGTAG, "Error renewing token: ${e.message}")
                        logManager.sendErrorLog(
                            ErrorReport(
                                    ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                                    "$LOGTAG.getActiveAccessTokenOrRenewWithTimeout.2",
                                    "Failed to renew token",
                                    e.stackTraceToString()
                            )
                        )
                    } finally {
                        isRenewing.set(false)
                    }
                }
            }

            // Wait until token is updated or timeout occurs.
            runBlocking {
                withTimeoutOrNull(timeoutMilli) {
                    // If timeoutMilli is 3000 and renewal takes 5000, this returns null. The
                    // renewal still finishes later and sets the flow for the next caller.
                    accessTokenFlow.first { it != null && !it.isExpired }
                }
            }
        } catch (e: Exception) {
            // The timeout itself is absorbed by withTimeoutOrNull. Only other exceptions reach
            // this point, where they are logged and reported, and the method returns null.
            CustomLogger.d(LOGTAG, e.stackTraceToString())
            logManager.sendErrorLog(
                ErrorReport(
                    ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                    "$LOGTAG.getActiveAccessTokenOrRenewWithTimeout.1",
                    "Error",
                    e.stackTraceToString()
                )
            )
            null
        }
    }

    /**
     * Every call emits a new Event, so repeated renewal failures produce repeated logout triggers.
     */
    suspend fun notifyTokenExpired() {
        CustomLogger.d(LOGTAG, "[notifyTokenExpired] notifying: object = $logOutTriggerFlow")
        logOutTriggerFlow.emit(Event(LogOutReason.TOKEN_EXPIRED))
    }



}
