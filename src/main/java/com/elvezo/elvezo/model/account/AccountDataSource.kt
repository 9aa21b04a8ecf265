/*
 * Declares the suspend calls for account operations. Each call returns its response wrapped in
 * OperationResult, so callers handle success and failure through one type. The sign-in style calls
 * (signIn, createNomadAccount, anonymousSignIn, resumeAccount) all yield SignInResponse and take a
 * deviceName. The email, password and deletion calls yield OnlyMessageResponse. Hilt supplies
 * AccountDataSourceImpl wherever this interface is injected.
 */
package com.elvezo.elvezo.model.account

import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.network.account.AccountInfoResponse
import com.elvezo.elvezo.network.account.CreditResponse
import com.elvezo.elvezo.network.account.OnlyMessageResponse
import com.elvezo.elvezo.network.account.SignInResponse
import com.elvezo.elvezo.network.account.SignUpResponse
import com.elvezo.elvezo.network.account.UserStatusResponse

interface AccountDataSource {

    suspend fun signUp(
        username: String,
        password: String,
        sponsorCode: String
    ): OperationResult<SignUpResponse>

    suspend fun signIn(
        username: String,
        password: String,
        deviceName: String
    ): OperationResult<SignInResponse>

    /**
     * user account creation request without username and password
     * */
    suspend fun createNomadAccount(
        deviceName: String
    ): OperationResult<SignInResponse>

    /**
     * Takes only a device name, like createNomadAccount, and returns the same SignInResponse type.
     */
    suspend fun anonymousSignIn(
        deviceName: String
    ): OperationResult<SignInResponse>

    /**
     * resume user account from another device
     * */
    suspend fun resumeAccount(
        username: String,
        password: String,
        deviceName: String
    ): OperationResult<SignInResponse>
    suspend fun confirmEmail(username: String, code: String): OperationResult<OnlyMessageResponse>
    suspend fun resendVerificationEmail(username: String): OperationResult<OnlyMessageResponse>
    suspend fun forgotPassword(username: String): OperationResult<OnlyMessageResponse>
    suspend fun resetPassword(
        username: String,
        password: String,
        code: String
    ): OperationResult<OnlyMessageResponse>
    suspend fun changePassword(
        userId: String,
        oldPassword: String,
        newPassword: String
    ): OperationResult<OnlyMessageResponse>
    suspend fun deleteAccount(userId: String, username: String): OperationResult<OnlyMessageResponse>
    /**
     * Unlike every other call here, returns nothing, so a caller gets no OperationResult to check.
     */
    suspend fun logout()

    suspend fun getAccountInfo(userId: String): OperationResult<AccountInfoResponse>
    /**
     * Takes no user id, unlike getAccountInfo.
     */
    suspend fun getLatestCredit(): OperationResult<CreditResponse>

    suspend fun getUserStatus(username: String): OperationResult<UserStatusResponse>
}
