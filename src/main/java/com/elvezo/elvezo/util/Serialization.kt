package com.elvezo.elvezo.util

import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.network.common.CommonNetworkErrorCode
import com.elvezo.elvezo.network.common.RequestFailureResponse
import com.google.gson.Gson
import java.io.IOException
import java.text.NumberFormat
import java.util.Locale
import retrofit2.Response

/**
 * Parses an input string to a Float value using the specified locale.
 *
 * This function attempts two approaches:
 * 1. Direct conversion via `toFloatOrNull()` if the string is already in a valid numeric format.
 * 2. Parsing using a `NumberFormat` instance configured for the given locale, which correctly handles
 *    locale-specific formatting such as grouping separators and decimal separators.
 *
 * @param input The string representing a numeric value.
 * @param locale The locale used to interpret the numeric format of [input].
 * @return The parsed Float value if successful; `null` if the input is `null` or cannot be parsed.
 */
fun parseFloatLocaleSafe(input: String?, locale: Locale): Float? {
    // A null input returns null before any parsing is tried.
    if (input == null) return null

    // First, try a straightforward conversion (this works if input is in a valid numeric format)
    input.toFloatOrNull()?.let { return it }

    // If that fails, use a NumberFormat configured for the given locale
    val format = NumberFormat.getInstance(locale)
    // toFloatOrNull runs first, so "1.500" under a German locale gives 1.5, not 1500.
    // NumberFormat.parse reads from the start and stops at the first character it cannot use, so
    // "12abc" gives 12. Any exception it throws ends in null.
    return try {
        // The parse() method parses the locale-specific representation (e.g. "4.000,56" -> 4000.56)
        format.parse(input)?.toFloat()
    } catch (e: Exception) {
        CustomLogger.d("parseDoubleLocaleSafe", "Error parsing double: $input, with local format: $format")
        null
    }
}

/**
 * Outcomes: a 2xx response with a body gives Success, and a 2xx response without one gives Error.
 * An error body that Gson can read gives FailureWithMessage. Anything else gives FailureWithCode
 * chosen by the HTTP status.
 */
inline fun <reified T> processResponse(
    response: Response<T>
): OperationResult<T> {

    if (response.isSuccessful) {
        // Response is successful
        val body = response.body()

        // Retrofit leaves the body null for empty replies such as 204, so those count as errors
        // here.
        return if (body != null) {
            // Response body is OK
            OperationResult.Success(body)
        } else {
            // Response body is null in a successful response
            OperationResult.Error(IOException("Null reply from server"))
        }
    } else {
        // Response is not successful

        // Error body can be read ONLY ONCE
        val errorBody = response.errorBody()?.string()

        // The error body is logged from the string read above, because the stream cannot be read a
        // second time.
        CustomLogger.d("processResponse", "errorBody: $errorBody")
        CustomLogger.d("processResponse", "response.body(): ${response}.body()")

        // A missing error body goes straight to the status-code mapping.
        if (errorBody != null) {
            try {
                // Any exception here, including malformed JSON, drops through to the status-code
                // mapping below.
                val errorObject: RequestFailureResponse = Gson().fromJson(
                    errorBody,
                    RequestFailureResponse::class.java
                )
                val operationResult = OperationResult.FailureWithMessage(
                    details = errorObject
                )
                return operationResult
            } catch (e: Exception) {
                CustomLogger.e("processResponse", "Error parsing error body: $errorBody")
                // Unable to parse, fall back to the status code
            }
        }

        // Only 408, 502, 503 and 504 are retryable. 500, 401, 403, 404 and every unlisted code are
        // non-retryable. The message takes the form "503: Service Unavailable".
        val operationResult = when (response.code()) {
            // RETRYABLE ERRORS
            // No response from server
            408 -> OperationResult.FailureWithCode(
                details = RequestFailureResponse(
                    code = CommonNetworkErrorCode
                        .RETRYABLE_NETWORK_ERROR
                        .code,
                    message = "${response.code()}: " +
                            "Client Timeout"
                )
            )

            // Temporary server-side issue
            502 -> OperationResult.FailureWithCode(
                details = RequestFailureResponse(
                    code = CommonNetworkErrorCode
                        .RETRYABLE_NETWORK_ERROR
                        .code,
                    message = "${response.code()}: " +
                            "Bad Gateway"
                )
            )

            // Temporary server-side issue
            503 -> OperationResult.FailureWithCode(
                details = RequestFailureResponse(
                    code = CommonNetworkErrorCode
                        .RETRYABLE_NETWORK_ERROR
                        .code,
                    message = "${response.code()}: " +
                            "Service Unavailable"
                )
            )

            // Temporary server-side issue
            504 -> OperationResult.FailureWithCode(
                details = RequestFailureResponse(
                    code = CommonNetworkErrorCode
                        .RETRYABLE_NETWORK_ERROR
                        .code,
                    message = "${response.code()}: " +
                            "Gateway Timeout"
                )
            )

            // NON-RETRYABLE ERRORS
            // Request not authenticated
            401 -> OperationResult.FailureWithCode(
                details = RequestFailureResponse(
                    code = CommonNetworkErrorCode
                        .NON_RETRYABLE_NETWORK_ERROR
                        .code,
                    message = "${response.code()}: " +
                            "Unauthorized"
                )
            )

            // Requester does not have rights to instigate the request
            403 -> OperationResult.FailureWithCode(
                details = RequestFailureResponse(
                    code = CommonNetworkErrorCode
                        .NON_RETRYABLE_NETWORK_ERROR
                        .code,
                    message = "${response.code()}: " +
                            "Forbidden"
                )
            )

            // URI does not exist at server
            404 -> OperationResult.FailureWithCode(
                details = RequestFailureResponse(
                    code = CommonNetworkErrorCode
                        .NON_RETRYABLE_NETWORK_ERROR
                        .code,
                    message = "${response.code()}: " +
                            "Not Found"
                )
            )

            // Server-side error on a given URI
            500 -> OperationResult.FailureWithCode(
                details = RequestFailureResponse(
                    code = CommonNetworkErrorCode
                        .NON_RETRYABLE_NETWORK_ERROR
                        .code,
                    message = "${response.code()}: " +
                            "Internal Server Error"
                )
            )

            // Default
            else -> OperationResult.FailureWithCode(
                details = RequestFailureResponse(
                    code = CommonNetworkErrorCode
                        .NON_RETRYABLE_NETWORK_ERROR
                        .code,
                    message = "${response.code()}: " +
                            "Unmanaged server error"
                )
            )
        }

        return operationResult
    }
}

/**
 * Uses a fresh Gson with default settings, so null fields are left out of the output.
 */
fun Any.toJson(): String {
    return Gson().toJson(this)
}
