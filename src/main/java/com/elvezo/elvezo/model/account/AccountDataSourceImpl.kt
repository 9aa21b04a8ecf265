/*
 * Performs the account network calls: each method builds a request body, sends it through the
 * injected AccountService and turns the Retrofit Response into an OperationResult with
 * processResponse. Most methods go through genericRequest or genericRequestWithUserId, which also
 * turn DNS, timeout and socket exceptions into a FailureWithCode carrying the missing-network
 * code. getAccountInfo and getLatestCredit call the service directly, so those exceptions reach
 * their callers instead. getUserStatus also maps the raw status string onto a UserStatus. The
 * class holds no mutable state, so the calls can be made in any order.
 */
package com.elvezo.elvezo.model.account

import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.network.account.AccountInfoResponse
import com.elvezo.elvezo.network.account.AccountService
import com.elvezo.elvezo.network.account.ChangePasswordRequest
import com.elvezo.elvezo.network.account.CreditResponse
import com.elvezo.elvezo.network.account.LoginInstanceRequest
import com.elvezo.elvezo.network.account.OnlyMessageResponse
import com.elvezo.elvezo.network.account.PasswordResetVerificationRequest
import com.elvezo.elvezo.network.account.RequestWithEmail
import com.elvezo.elvezo.network.account.SignInRequest
import com.elvezo.elvezo.network.account.SignInResponse
import com.elvezo.elvezo.network.account.SignUpRequest
import com.elvezo.elvezo.network.account.SignUpResponse
import com.elvezo.elvezo.network.account.UserStatusResponse
import com.elvezo.elvezo.network.account.VerificationRequest
import com.elvezo.elvezo.network.common.CommonNetworkErrorCode
import com.elvezo.elvezo.network.common.RequestFailureResponse
import com.elvezo.elvezo.util.processResponse

import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Response

/**
 * Injected as a single shared instance; its only dependency is the AccountService that performs
 * the HTTP calls.
 */
@Singleton
class AccountDataSourceImpl @Inject constructor(
    private val accountService: AccountService
) : AccountDataSource {

    /*
    Generic methods for requests with and without the specified user id
     */
    private suspend inline fun <T, reified R> genericRequest(
        request: T,
        operation: suspend (T) -> Response<R>
    ): OperationResult<R> {
        // The try covers both the call and processResponse; any exception other than the five
        // caught below, including coroutine cancellation, is rethrown to the caller.
        return try {
            // operation is a service method reference such as accountService::loginInstance, so
            // the request runs in the caller's coroutine.
            val response = operation(request)
            // Being inline with R reified, each call site passes its concrete response type into
            // processResponse.
            processResponse(response)
        } catch (e: UnknownHostException) {
            OperationResult.FailureWithCode(
                RequestFailureResponse(
                    CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                    "No network connection: UnknownHostException"
                )
            )
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is not a SocketException, so it needs its own clause to be
            // reported as a missing network.
            OperationResult.FailureWithCode(
                RequestFailureResponse(
                    CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                    "No network connection: SocketTimeoutException"
                )
            )
        } catch (e: ConnectException) {
            // ConnectException and NoRouteToHostException extend SocketException, so they must be
            // caught before it; otherwise their more specific messages would never be produced.
            OperationResult.FailureWithCode(
                RequestFailureResponse(
                    CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                    "No network connection: ConnectException"
                )
            )
        } catch (e: NoRouteToHostException) {
            OperationResult.FailureWithCode(
                RequestFailureResponse(
                    CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                    "No network connection: NoRouteToHostException"
                )
            )
        } catch (e: SocketException) {
            // Catches the remaining socket failures, such as a reset connection, with the same
            // missing-network code.
            OperationResult.FailureWithCode(
                RequestFailureResponse(
                    CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                    "No network connection: SocketException"
                )
            )
        }
    }

    /**
     * Same exception mapping as genericRequest, but the user id is passed as a separate first
     * argument to the operation instead of inside the request body.
     */
    private suspend inline fun <T, reified R> genericRequestWithUserId(
        userId: String,
        request: T,
        operation: suspend (String, T) -> Response<R>
    ): OperationResult<R> {
        return try {
            val response = operation(userId, request)
            processResponse(response)
        } catch (e: UnknownHostException) {
            OperationResult.FailureWithCode(
                RequestFailureResponse(
                    CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                    "No network connection: UnknownHostException"
                )
            )
        } catch (e: SocketTimeoutException) {
            OperationResult.FailureWithCode(
                RequestFailureResponse(
                    CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                    "No network connection: SocketTimeoutException"
                )
            )
        } catch (e: ConnectException) {
            OperationResult.FailureWithCode(
                RequestFailureResponse(
                    CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                    "No network connection: ConnectException"
                )
            )
        } catch (e: NoRouteToHostException) {
            OperationResult.FailureWithCode(
                RequestFailureResponse(
                    CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                    "No network connection: NoRouteToHostException"
                )
            )
        } catch (e: SocketException) {
            OperationResult.FailureWithCode(
                RequestFailureResponse(
                    CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code,
                    "No network connection: SocketException"
                )
            )
        }
    }

    /*
    Generic methods usage
     */

    override suspend fun anonymousSignIn(
        deviceName: String
    ): OperationResult<SignInResponse> {
        // Only the device name is sent; there are no credentials.
        return genericRequest(LoginInstanceRequest(deviceName), accountService::loginInstance)
    }

    override suspend fun changePassword(
        userId: String,
        oldPassword: String,
        newPassword: String
    ): OperationResult<OnlyMessageResponse> {
        // The user id goes to the service as its own argument, and only the old and new passwords
        // go in the body.
        return genericRequestWithUserId(
            userId,
            ChangePasswordRequest(oldPassword, newPassword),
            accountService::changePassword
        )
    }

    override suspend fun confirmEmail(
        username: String,
        code: String
    ): OperationResult<OnlyMessageResponse> {
        // The username fills the first field of VerificationRequest, next to the code that was
        // sent by email.
        return genericRequest(VerificationRequest(username, code), accountService::verifySignUp)
    }

    override suspend fun createNomadAccount(
        deviceName: String,
    ): OperationResult<SignInResponse> {
        // Builds the same request as anonymousSignIn and differs only in the endpoint,
        // loginOrCreateInstance.
        return genericRequest(LoginInstanceRequest(deviceName), accountService::loginOrCreateInstance)
    }

    override suspend fun deleteAccount(
        userId: String,
        username: String
    ): OperationResult<OnlyMessageResponse> {
        // Marks the account for deletion rather than deleting it, sending the username as the
        // email field under the given user id.
        return genericRequestWithUserId(
            userId,
            RequestWithEmail(username),
            accountService::markForDelete
        )
    }

    override suspend fun forgotPassword(
        username: String
    ): OperationResult<OnlyMessageResponse> {
        // Sends only the username; the reset itself happens later in resetPassword, using the code
        // this call triggers.
        return genericRequest(RequestWithEmail(username), accountService::forgotPassword)
    }

    /*
    Methods without generics used
     */

    override suspend fun getAccountInfo(userId: String): OperationResult<AccountInfoResponse> {
        // No try block here, so a network exception propagates instead of becoming a
        // FailureWithCode.
        val response = accountService.getUserInfo(userId)
        return processResponse(response)
    }

    override suspend fun getLatestCredit(): OperationResult<CreditResponse> {
        // Takes no user argument and, like getAccountInfo, lets network exceptions propagate.
        val response = accountService.getLatestCreditInfo()
        return processResponse(response)
    }

    override suspend fun getUserStatus(username: String): OperationResult<UserStatusResponse> {
        val result = genericRequest(RequestWithEmail(username), accountService::getUserStatus)
        // The when covers all four OperationResult variants, and each failure is passed on with
        // its details or exception unchanged.
        return when (result) {
            is OperationResult.Success -> {
                // Both "active" and "created" map to CONFIRMED, and any unlisted string falls to
                // UNREGISTERED; for example, "unconfirmed" gives PENDING_CONFIRMATION, while
                // "pending" gives UNREGISTERED.
                val status: UserStatus = when (result.data.status) {
                    "deletion_requested" -> UserStatus.DELETION_REQUESTED
                    "active" -> UserStatus.CONFIRMED
                    "unconfirmed" -> UserStatus.PENDING_CONFIRMATION
                    "created" -> UserStatus.CONFIRMED
                    "automatic_deletion" -> UserStatus.AUTOMATIC_DELETION

                    else -> UserStatus.UNREGISTERED
                }

                // The new response keeps the server's raw status and puts the mapped UserStatus's
                // toString in its second field, e.g. "unconfirmed" with the text of
                // PENDING_CONFIRMATION.
                OperationResult.Success(UserStatusResponse(result.data.status, status.toString()))
            }

            is OperationResult.FailureWithCode -> OperationResult.FailureWithCode(result.details)
            is OperationResult.FailureWithMessage -> OperationResult.FailureWithMessage(result.details)
            is OperationResult.Error -> OperationResult.Error(result.exception)
        }

    }


    override suspend fun logout() {

    }

    private val LOGTAG = "AccountLog"

    override suspend fun resendVerificationEmail(
        username: String
    ): OperationResult<OnlyMessageResponse> {
        // Sends the same RequestWithEmail body as forgotPassword, but to the endpoint that resends
        // the verification code.
        return genericRequest(RequestWithEmail(username), accountService::resendEmailVerificationCode)
    }

    override suspend fun resetPassword(
        username: String,
        password: String,
        code: String
    ): OperationResult<OnlyMessageResponse> {
        // The constructor takes username, code, then password, which differs from this method's
        // parameter order, so the arguments are swapped here on purpose.
        return genericRequest(
            PasswordResetVerificationRequest(username, code, password),
            accountService::resetPassword
        )
    }

    override suspend fun resumeAccount(
        username: String,
        password: String,
        deviceName: String
    ): OperationResult<SignInResponse> {
        // Sends the same SignInRequest as signIn to a separate resumeAccount endpoint and returns
        // the same SignInResponse type.
        return genericRequest(SignInRequest(username, password, deviceName), accountService::resumeAccount)
    }

    override suspend fun signIn(
        username: String,
        password: String,
        deviceName: String
    ): OperationResult<SignInResponse> {
        return genericRequest(SignInRequest(username, password, deviceName), accountService::signIn)
    }

    override suspend fun signUp(
        username: String,
        password: String,
        sponsorCode: String
    ): OperationResult<SignUpResponse> {
        // The sponsor code is passed through as given; it is not checked here.
        return genericRequest(SignUpRequest(username, password, sponsorCode), accountService::signUp)
    }

}
