package com.elvezo.elvezo.network.account

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

// ============================================================================
// MARK: - Retrofit Service Interface
// ============================================================================

interface AccountService {

    /** GET /v1/credits — Get the latest credit balance */
    @GET("/v1/credits")
    suspend fun getLatestCreditInfo(): Response<CreditResponse>

    // ── Sign Up / Sign In ──

    /** POST /v1/users/signup — Register a new user */
    @Headers("Content-Type: application/json")
    @POST("/v1/users/signup")
    suspend fun signUp(@Body signUpRequest: SignUpRequest): Response<SignUpResponse>

    /** POST /v1/users/signup/verify — Verify sign-up code */
    @POST("/v1/users/signup/verify")
    suspend fun verifySignUp(@Body verificationRequest: VerificationRequest): Response<OnlyMessageResponse>

    /** POST /v1/users/signin — Sign in an existing user */
    /** Headers -> H: Content-Type: application/json */
    @Headers("Content-Type: application/json")
    @POST("/v1/users/signin")
    suspend fun signIn(@Body signInRequest: SignInRequest): Response<SignInResponse>

    /** POST /v1/users/resume — Resume an existing account */
    @POST("/v1/users/resume")
    suspend fun resumeAccount(@Body signInRequest: SignInRequest): Response<SignInResponse>

    // ── Instance ──

    /** PUT /v1/instances — Login existing instance */
    /** Headers -> H: Content-Type: application/json */
    @Headers("Content-Type: application/json")
    @PUT("/v1/instances")
    suspend fun loginInstance(@Body loginInstanceRequest: LoginInstanceRequest): Response<SignInResponse>

    /** POST /v1/instances — Login or create a new instance */
    /** Headers -> H: Content-Type: application/json */
    @Headers("Content-Type: application/json")
    @POST("/v1/instances")
    suspend fun loginOrCreateInstance(@Body loginInstanceRequest: LoginInstanceRequest): Response<SignInResponse>

    // ── Email / Verification ──

    /** POST /v1/users/signup/verify/code-request — Resend email verification code */
    /** Headers -> H: Content-Type: application/json */
    @Headers("Content-Type: application/json")
    @POST("/v1/users/signup/verify/code-request")
    suspend fun resendEmailVerificationCode(@Body requestWithEmail: RequestWithEmail): Response<OnlyMessageResponse>

    // ── Password ──

    /** POST /v1/users/password/reset — Request password reset email */
    @POST("/v1/users/password/reset")
    suspend fun forgotPassword(@Body requestWithEmail: RequestWithEmail): Response<OnlyMessageResponse>

    /** PUT /v1/users/{user_id}/password — Change password (logged in) */
    @PUT("/v1/users/{user_id}/password")
    suspend fun changePassword(
        @Path("user_id") userId: String,
        @Body changePasswordRequest: ChangePasswordRequest
    ): Response<OnlyMessageResponse>

    /** POST /v1/users/password/reset/verify — Verify password reset code */
    @POST("/v1/users/password/reset/verify")
    suspend fun resetPassword(@Body passwordResetVerificationRequest: PasswordResetVerificationRequest): Response<OnlyMessageResponse>

    // ── User ──

    /** GET /v1/users/{user_id} — Get user information */
    @GET("/v1/users/{user_id}")
    suspend fun getUserInfo(@Path("user_id") userId: String): Response<AccountInfoResponse>

    /** POST /v1/users/{user_id}/delete-mark — Mark account for deletion */
    @POST("/v1/users/{user_id}/delete-mark")
    suspend fun markForDelete(
        @Path("user_id") userId: String,
        @Body requestWithEmail: RequestWithEmail
    ): Response<OnlyMessageResponse>

    /** POST /v1/users/status — Get user status. Header: Content-Type: application/json. */
    @Headers("Content-Type: application/json")
    @POST("/v1/users/status")
    suspend fun getUserStatus(@Body userStatusRequest: RequestWithEmail): Response<UserStatusResponse>
}
