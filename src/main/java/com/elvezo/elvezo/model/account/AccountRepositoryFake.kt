/*
 * Implements AccountRepository with fixed answers. Every operation returns
 * OperationResult.Success: the sign-in style calls give a fake account DTO from FakeAccountData,
 * and the message-only calls answer "success". The constructor values only seed the basic info and
 * privilege flows. The update and refresh calls do nothing, so no call changes what the flows
 * show, and each flow getter builds a new flow on every read.
 */
package com.elvezo.elvezo.model.account

import com.elvezo.elvezo.model.common.AccountInfoBasic
import com.elvezo.elvezo.model.common.AccountInfoPrivileges
import com.elvezo.elvezo.model.common.Event
import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.network.account.CreditBalance
import com.elvezo.elvezo.network.account.OnlyMessageResponse
import com.elvezo.elvezo.network.account.SignInResponse
import com.elvezo.elvezo.network.account.SignUpResponse
import com.elvezo.elvezo.network.account.UserStatusResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Both arguments default to null. A null privilege value is replaced in privilegeContentFlow by an
 * empty subscription and credit, while a null basic info is passed through as is.
 */
class AccountRepositoryFake(
    private val initialBasicInfo: AccountInfoBasic? = null,
    private val initialPrivilegeContent: AccountInfoPrivileges? = null,
) : AccountRepository {

    override suspend fun signUp(
        username: String,
        password: String,
        sponsorCode: String
    ): OperationResult<SignUpResponse> {
        return OperationResult.Success(
            SignUpResponse
                (
                userID = "fake_user_id",
                publicID = "public_id",
                message = "success"
            )
        )
    }

    /**
     * Ignores the credentials. A new FakeAccountData is built per call, so each result holds a
     * fresh basicFakeUserAccountInfo with free credit 100 and the fake access and refresh tokens.
     */
    override suspend fun signIn(
        username: String,
        password: String
    ): OperationResult<SignInResponse> {
        return OperationResult.Success(
            SignInResponse(
                accountInfo = FakeAccountData().basicFakeUserAccountInfo,
                message = ""
            )
        )
    }

    override suspend fun createNomadAccount(): OperationResult<SignInResponse> {
        return OperationResult.Success(
            SignInResponse(
                accountInfo = FakeAccountData().basicFakeUserAccountInfo,
                message = ""
            )
        )
    }

    override suspend fun anonymousSignIn(): OperationResult<SignInResponse> {
        return OperationResult.Success(
            SignInResponse(
                accountInfo = FakeAccountData().basicFakeUserAccountInfo,
                message = ""
            )
        )
    }

    override suspend fun resumeAccount(
        username: String,
        password: String
    ): OperationResult<SignInResponse> {
        return OperationResult.Success(
            SignInResponse(
                accountInfo = FakeAccountData().basicFakeUserAccountInfo,
                message = ""
            )
        )
    }

    override suspend fun confirmEmail(
        username: String,
        code: String
    ): OperationResult<OnlyMessageResponse> {
        return OperationResult.Success(OnlyMessageResponse("success"))
    }

    override suspend fun resendCode(
        username: String
    ): OperationResult<OnlyMessageResponse> {
        return OperationResult.Success(OnlyMessageResponse("success"))
    }

    override suspend fun forgotPassword(username: String): OperationResult<OnlyMessageResponse> {
        return OperationResult.Success(OnlyMessageResponse("success"))
    }

    override suspend fun resetPassword(
        username: String,
        password: String,
        code: String
    ): OperationResult<OnlyMessageResponse> {
        return OperationResult.Success(OnlyMessageResponse("success"))
    }

    override suspend fun changePassword(
        oldPassword: String,
        newPassword: String
    ): OperationResult<OnlyMessageResponse> {
        return OperationResult.Success(OnlyMessageResponse("success"))
    }

    override suspend fun deleteAccount(): OperationResult<OnlyMessageResponse> {
        return OperationResult.Success(OnlyMessageResponse("success"))
    }

    override suspend fun signOut(): OperationResult<OnlyMessageResponse> {
        return OperationResult.Success(OnlyMessageResponse("success"))
    }

    /**
     * Reports the status string "UNREGISTERED" for any username, spelled the same as
     * UserStatus.UNREGISTERED.
     */
    override suspend fun getUserStatus(username: String): OperationResult<UserStatusResponse> {
        return OperationResult.Success(
            UserStatusResponse(
                status = "UNREGISTERED",
                message = "success"
            )
        )
    }

    /**
     * The getter creates a new MutableStateFlow on every access, each starting at
     * initialBasicInfo, so two reads give different flow objects holding the same value.
     */
    override val basicInfoFlow: StateFlow<AccountInfoBasic?>
        get() = MutableStateFlow(initialBasicInfo)

    /**
     * A fresh MutableSharedFlow on each read that nothing emits into, so collectors never receive
     * a logout event.
     */
    override val logOutEventFlow: SharedFlow<Event<LogOutReason>>
        get() = MutableSharedFlow()

    /**
     * Declared non-null, which the override allows because StateFlow is covariant. With no
     * initialPrivilegeContent, the flow holds zero free and zero paid credit and a subscription
     * with every field blank.
     */
    override val privilegeContentFlow: StateFlow<AccountInfoPrivileges>
        get() = MutableStateFlow(initialPrivilegeContent ?: AccountInfoPrivileges(
            subscription = FakeAccountData().emptyAccountSubscription,
            credit = FakeAccountData().emptyCreditBalance
        ))

    /**
     * Does nothing, so the privilege flow keeps its initial value.
     */
    override fun getAccountInfo(){

    }

    override fun updateCredit(remainCredit: CreditBalance){
        // nothing to do here
    }

    override suspend fun refreshCredit() {
        // nothing to do here
    }
}
