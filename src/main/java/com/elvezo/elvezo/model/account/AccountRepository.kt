/*
 * Declares the runtime holder of account data. Two StateFlows carry the current privileges
 * (subscription and credit) and the basic user info, and a SharedFlow carries logout events with
 * their reason. The suspend operations return OperationResult, while getAccountInfo and
 * updateCredit return nothing, so their effect can only be seen through the flows. Hilt binds
 * AccountRepositoryImpl to this interface, and AccountRepositoryFake answers with fixed data.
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
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**************************************************************************
 *
 * A repository for holding account data at runtime
 *
 * *************************************************************************
 */
interface AccountRepository {

    /***************   SECTION:  privilegeContent   ******************/
    val privilegeContentFlow: StateFlow<AccountInfoPrivileges?>

    /***************   SECTION:  privilegeContent updating   ******************/

    fun getAccountInfo()

    /**
     * Takes a CreditBalance directly and does not suspend, unlike refreshCredit, so a caller that
     * already holds a balance can pass it in.
     */
    fun updateCredit(remainCredit: CreditBalance)

    suspend fun refreshCredit()

    /***************   SECTION:  operation on account   ******************/

    // user Sign Up operation
    suspend fun signUp(username: String, password: String, sponsorCode: String): OperationResult<SignUpResponse>

    /**
     * Unlike AccountDataSource.signIn, takes no deviceName, and the same holds for the other
     * sign-in style calls below.
     */
    suspend fun signIn(username: String, password: String): OperationResult<SignInResponse>

    /**
     * using this methode the user can create account without username and password
     *  */
    suspend fun createNomadAccount(): OperationResult<SignInResponse>
    suspend fun anonymousSignIn(): OperationResult<SignInResponse>
    suspend fun resumeAccount(username: String, password: String): OperationResult<SignInResponse>

    suspend fun confirmEmail(
        username: String,
        code: String
    ): OperationResult<OnlyMessageResponse>
    /**
     * Named differently from AccountDataSource.resendVerificationEmail but has the same parameter
     * and result types.
     */
    suspend fun resendCode(username: String): OperationResult<OnlyMessageResponse>
    suspend fun forgotPassword(username: String): OperationResult<OnlyMessageResponse>
    suspend fun resetPassword(
        username: String,
        password: String,
        code: String
    ): OperationResult<OnlyMessageResponse>
    /**
     * Takes no userId, unlike AccountDataSource.changePassword, and deleteAccount below takes no
     * arguments at all.
     */
    suspend fun changePassword(
        oldPassword: String,
        newPassword: String,
    ): OperationResult<OnlyMessageResponse>
    suspend fun deleteAccount(): OperationResult<OnlyMessageResponse>

    /**
     * Returns an OperationResult, while AccountDataSource.logout returns nothing.
     */
    suspend fun signOut(): OperationResult<OnlyMessageResponse>

    /***************   SECTION: User basic info  ******************/

    val basicInfoFlow: StateFlow<AccountInfoBasic?>

    suspend fun getUserStatus(username: String): OperationResult<UserStatusResponse>

    /////////////////////// USER Account log out events //////////////////////////////
    /**
     * Use this flow to handle logout.
     * */
    val logOutEventFlow: SharedFlow<Event<LogOutReason>>
}
