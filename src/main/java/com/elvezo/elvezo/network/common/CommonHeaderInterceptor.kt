/*
 * OkHttp interceptor that stamps every request with identity, device, version, request-id and
 * language headers before passing it on. Instance and user IDs come from the current value of the
 * shared account flow. Requests made while that flow is null carry NA and an empty user ID.
 */
package com.elvezo.elvezo.network.common

import com.elvezo.elvezo.data.Constants
import com.elvezo.elvezo.model.common.AccountInfoBasic
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class CommonHeaderInterceptor @Inject constructor(
    @param:Named("account_basic_info_flow")
    private val accountBasicInfoFlow: MutableStateFlow<AccountInfoBasic?>,
) : Interceptor {

    /**
     * Keeps only tab and printable ASCII from space through tilde, since OkHttp rejects other
     * characters in header values; a model name with an accented letter loses that letter.
     */
    private fun String.sanitizeHeaderValue(): String {
        return this
            .filter { it == '\t' || it in ' '..'~' } // letters, numbers, punctuation, space, tab
            .trim()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val instanceID = accountBasicInfoFlow.value?.instanceID ?: "NA"
        val userID = accountBasicInfoFlow.value?.userID ?: ""
        val originalRequest = chain.request()
        val languageCode = Locale.getDefault().toLanguageTag()
        // An existing Request-Id is kept, so a request rebuilt from an earlier one reuses its id.
        // Otherwise a new upper-case UUID is generated.
        val requestId = originalRequest.header("Request-Id") ?: run {
            UUID.randomUUID().toString().uppercase(Locale.ROOT)
        }
        val deviceVersion =
            String.format("%s | %s", Constants.KDEVICE_MODEL, Constants.KDEVICE_OS)
        // header() replaces any existing value of the same name instead of adding a second one.
        val requestBuilder = originalRequest.newBuilder()
            .header("Instance-Id", instanceID)
            .header("User-Id", userID)
            .header("Distributor", Constants.KDISTRIBUTOR)
            .header("Device-Os", deviceVersion.sanitizeHeaderValue())
            .header("App-Version", "2.3.9")
            .header("Db-Version", Constants.kDATABASE_VERSION.toString())
            .header("Request-Id", requestId)
            .header("Accept-Language", languageCode)
        return chain.proceed(requestBuilder.build())
    }
}
