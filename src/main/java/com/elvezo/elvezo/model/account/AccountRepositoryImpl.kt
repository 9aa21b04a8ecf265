/*
 * Keeps the app's account state in flows and encrypted preferences, and turns each remote account
 * call into updates of that state. At construction it restores basic and privilege info from
 * preferences and starts collectors that write those flows back whenever they change. It also
 * listens for logout triggers and starts an hourly account refresh. Sign-in calls go through the
 * data source and, on success, fill the basic info, test content, privilege and access token flows
 * and store the refresh token. Logout paths first set status to LOGGED_OUT or UNREGISTERED, then
 * clear the rest through cleanForLogout.
 */
package com.elvezo.elvezo.model.account

import android.content.SharedPreferences
import android.os.Build
import android.util.Log

import com.elvezo.elvezo.data.Constants
import com.elvezo.elvezo.model.common.AccountInfoBasic
import com.elvezo.elvezo.model.common.AccountInfoPrivileges
import com.elvezo.elvezo.model.common.AccountInfoTest
import com.elvezo.elvezo.model.common.Event
import com.elvezo.elvezo.model.common.LogManager
import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.network.account.CreditBalance
import com.elvezo.elvezo.network.account.OnlyMessageResponse
import com.elvezo.elvezo.network.account.SignInResponse
import com.elvezo.elvezo.network.account.SignUpResponse
import com.elvezo.elvezo.network.account.TokenInfo
import com.elvezo.elvezo.network.account.UserStatusResponse
import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.util.CustomLogger
import com.google.gson.Gson

import java.util.Timer
import java.util.TimerTask
import java.util.UUID

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The named flows come from injection, so values written here are seen by every other holder of
 * the same instances, and values they write are persisted by the collectors below.
 */
@Singleton
class AccountRepositoryImpl @Inject constructor(
    private val dataSource: AccountDataSource,
    private val logManager: LogManager,

    @Named("encrypted_prefs") private val encryptedPreferences: SharedPreferences,

    @Named("logout_trigger_event") private val logEventTrigger: MutableSharedFlow<Event<LogOutReason>>,

    @Named("account_basic_info_flow") private val accountBasicInfoFlow: MutableStateFlow<AccountInfoBasic?>,

    @Named("cointest_content_flow") private val coinTestContentFlow: MutableStateFlow<AccountInfoTest?>,

    @Named("access_token_flow") private val accessTokenFlow: MutableStateFlow<TokenInfo?>

) : AccountRepository {

    /**
     * Serves both as the log tag and as the prefix of every ErrorReport source string, such as
     * "AccountLog.getAccountInfo.1".
     */
    private val LOGTAG = "AccountLog"

    /**
     * Sent as the device name by resumeAccount and signIn; anonymousSignIn and createNomadAccount
     * build the same string locally.
     */
    private val kDEVICE_NAME = "${Build.MODEL} ${Build.MANUFACTURER}"

    /**
     * Created without replay or buffer. An emit with no collector is dropped, and an emit with
     * collectors suspends until each has received it.
     */
    private val _logOutEventFlow = MutableSharedFlow<Event<LogOutReason>>()

    override val logOutEventFlow: SharedFlow<Event<LogOutReason>>
        get() = _logOutEventFlow.asSharedFlow()

    /**
     * In-memory privilege state. observePrivilegeInfo mirrors each distinct value to preferences
     * and removes the stored key when the value becomes null.
     */
    private val _privilegeContentFlow = MutableStateFlow<AccountInfoPrivileges?>(null)

    override val privilegeContentFlow: StateFlow<AccountInfoPrivileges?>
        get() = _privilegeContentFlow.asStateFlow()

    override val basicInfoFlow: StateFlow<AccountInfoBasic?>
        get() = accountBasicInfoFlow.asStateFlow()

    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling the others. The IO
     * dispatcher carries both the preference writes and the data source calls.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)


    /**
     * The loads run before setupObservers, so the collectors start on the restored values. Because
     * a StateFlow hands its current value to a new collector, the loaded basic info is written
     * straight back. The timer's first run has zero delay, so getAccountInfo fires at once, but it
     * does nothing unless the status is LOGGED_IN with a userID.
     */
    init {
        loadAccountBasicInfo()
        loadPrivilegeInfo()
        setupObservers()
        periodicallyGetAccountInfo()
    }

    /**
     * Callers set the basic info status before calling this; the email and IDs in basic info are
     * left as they are. Nulling privileges makes observePrivilegeInfo delete their stored key, and
     * the refresh token is removed here directly. The emit may suspend until subscribers take the
     * reason, and only then does dataSource.logout run.
     */
    private suspend fun cleanForLogout(reason: LogOutReason) {
        _privilegeContentFlow.value = null

        coinTestContentFlow.value = null

        accessTokenFlow.value = null

        val encryptEditor = encryptedPreferences.edit()
        encryptEditor.remove("refresh_token")
        encryptEditor.apply()

        CustomLogger.d(LOGTAG, "[cleanForLogout] emit LogOutReason: $reason")

        _logOutEventFlow.emit(Event(reason))

        dataSource.logout()
    }

    /**
     * Acts only when contentIfNotHandled returns a reason. The status check makes any later
     * trigger a no-op once the account is LOGGED_OUT.
     */
    private suspend fun listenForLogOutTrigger() {
        logEventTrigger.collect { event ->
            event.contentIfNotHandled?.let { reason ->
                CustomLogger.d(LOGTAG, "[listenForLogOutTrigger] Logout trigger event received: $reason")
                // If basic info is null, its status reads as null, which is not LOGGED_OUT. The
                // copy then leaves the value null, but cleanForLogout still runs.
                if (accountBasicInfoFlow.value?.status != UserStatus.LOGGED_OUT) {
                    accountBasicInfoFlow.value = accountBasicInfoFlow.value?.copy(status = UserStatus.LOGGED_OUT)
                    cleanForLogout(reason)
                }
            }
        }
    }

    /**
     * A missing or empty entry creates an UNREGISTERED record whose only set field is a fresh
     * upper-cased UUID string. The basic info collector then persists that record. Malformed JSON
     * makes Gson throw, and since this runs from init, construction fails.
     */
    private fun loadAccountBasicInfo() {
        val basicInfoJson = encryptedPreferences.getString(Constants.KACCOUNT_BASIC_INFO_KEY, null)
        CustomLogger.d(LOGTAG, "[loadAccountBasicInfo] basicInfoJson = $basicInfoJson")
        if (!basicInfoJson.isNullOrEmpty()) {
            val newValue = Gson().fromJson(basicInfoJson, AccountInfoBasic::class.java)
            accountBasicInfoFlow.value = newValue
        } else {
                accountBasicInfoFlow.value = AccountInfoBasic(UserStatus.UNREGISTERED, null, null,
                    UUID.randomUUID().toString().uppercase(), null)
                CustomLogger.d(LOGTAG, "AccountBasicInfo is not found in the encrypted preferences, new instance")
        }
    }

    /**
     * A missing or empty entry leaves privileges null, so a fresh install starts with no
     * subscription or credit.
     */
    private fun loadPrivilegeInfo() {
        val subscriptionCreditInfoJson =
            encryptedPreferences.getString(Constants.KACCOUNT_PRIVILEGE_INFO_KEY, null)
        CustomLogger.d(LOGTAG, "[loadPrivilegeInfo] existing: privileges = ${_privilegeContentFlow.value}")
        CustomLogger.d(LOGTAG, "[loadPrivilegeInfo] loaded privileges = $subscriptionCreditInfoJson")
        if (!subscriptionCreditInfoJson.isNullOrEmpty()) {
            val newValue =
                Gson().fromJson(subscriptionCreditInfoJson, AccountInfoPrivileges::class.java)
            _privilegeContentFlow.value = newValue
        } else {
             _privilegeContentFlow.value = null
        }
    }

    /**
     * StateFlow skips repeated equal values, so each distinct non-null value is saved once. A null
     * value is not written and leaves the previously stored JSON in place. apply() writes to disk
     * asynchronously.
     */
    private suspend fun observeAccountBasicInfo() {
        accountBasicInfoFlow.asStateFlow().collect { value ->
            if (value == null) {
                return@collect
            } else {
                val accountBasicInfoJson = Gson().toJson(value)
                val editor = encryptedPreferences.edit()
                editor.putString(Constants.KACCOUNT_BASIC_INFO_KEY, accountBasicInfoJson)
                editor.apply()
                CustomLogger.d(LOGTAG, "[observeAccountBasicInfo] AccountBasicInfo is saved")
            }
        }
    }

    /**
     * Unlike the basic info collector, a null value here deletes the stored entry. That is how
     * cleanForLogout and anonymousSignIn clear persisted privileges.
     */
    private suspend fun observePrivilegeInfo() {
        _privilegeContentFlow.asStateFlow().collect { value ->
            if (value == null) {
                CustomLogger.d(LOGTAG, "privilegeContentFlow is null, remove the preference")

                encryptedPreferences.edit().remove(Constants.KACCOUNT_PRIVILEGE_INFO_KEY).apply()

                return@collect
            }

            val subscriptionCreditInfoJson = Gson().toJson(value)
            val editor = encryptedPreferences.edit()
            editor.putString(Constants.KACCOUNT_PRIVILEGE_INFO_KEY, subscriptionCreditInfoJson)
            editor.apply()
            CustomLogger.d(LOGTAG, "PrivilegeInfo is saved")
        }
    }

    /**
     * Runs on a Timer thread at a fixed rate of 3600000 ms, which is one hour. getAccountInfo only
     * launches a coroutine, so the timer thread never waits on the network.
     */
    private fun periodicallyGetAccountInfo() {
        val timerTask = object: TimerTask() {
            override fun run() {
                getAccountInfo()
            }
        }

        // refresh every hour
        Timer().scheduleAtFixedRate(timerTask, 0, 3600000L)
    }

    /**
     * A null token or an empty token string writes nothing, so whatever was stored before stays
     * unless a caller removed it first. Otherwise the TokenInfo is stored as JSON under
     * "refresh_token".
     */
    private fun saveRefreshToken(refreshToken: TokenInfo?) {
        val encryptEditor = encryptedPreferences.edit()

        if (refreshToken?.token.isNullOrEmpty()) {
            CustomLogger.d(LOGTAG, "Refresh token is null or empty")
        } else {
            encryptEditor.putString("refresh_token", refreshToken?.toJson())
        }
        encryptEditor.apply()
    }

    /**
     * Starts three independent collectors. If one throws, it is reported and logged and then ends
     * for good, since nothing restarts it. A failure of the logout listener is reported as HIGH
     * because logout triggers would then go unheard.
     */
    private fun setupObservers() {
        coroutineScope.launch {
            try {
                observeAccountBasicInfo()
            } catch (e: Exception) {
                logManager.sendErrorLog(
                    ErrorReport(
                        severityLevel = ErrorReport.SEVERITY_LEVEL.LOW.toString(),
                        source = "$LOGTAG.observeAccountBasicInfo.1",
                        title = "Error to observeAccountBasicInfo",
                        detail = e.stackTraceToString())
                )
                CustomLogger.e(LOGTAG, e.stackTraceToString())
            }
        }

        coroutineScope.launch {
            try {
                observePrivilegeInfo()
            } catch (e: Exception) {
                logManager.sendErrorLog(
                    ErrorReport(
                        severityLevel = ErrorReport.SEVERITY_LEVEL.LOW.toString(),
                        source = "$LOGTAG.observePrivilegeInfo.1",
                        title = "Error to observePrivilegeInfo",
                        detail = e.stackTraceToString())
                )
                CustomLogger.e(LOGTAG, e.stackTraceToString())
            }
        }

        coroutineScope.launch {
            try {
                listenForLogOutTrigger()
            } catch (e: Exception) {
                logManager.sendErrorLog(
                    ErrorReport(
                        severityLevel = ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                        source = "$LOGTAG.listenForLogOutTrigger.1",
                        title = "Error to listenForLogOutTrigger",
                        detail = e.stackTraceToString())
                )
                CustomLogger.e(LOGTAG, e.stackTraceToString())
            }
        }
    }

    /**
     * Wipes local identity before the call: it removes the refresh token, resets basic info to
     * UNREGISTERED with null email and IDs, and nulls test content and privileges. The access
     * token flow is not touched here. If the call fails, the state stays cleared.
     */
    override suspend fun anonymousSignIn(): OperationResult<SignInResponse> {

        val encryptEditor = encryptedPreferences.edit()
        encryptEditor.remove("refresh_token")
        encryptEditor.apply()

        accountBasicInfoFlow.value = accountBasicInfoFlow.value?.copy(status = UserStatus.UNREGISTERED,
                                                                    userEmail = null,
                                                                    userID = null,
                                                                    publicID = null)

        coinTestContentFlow.value = null

        _privilegeContentFlow.value = null

        CustomLogger.d(LOGTAG, "anonymousSignIn in LoginRepository.kt")

        val deviceName = "${Build.MODEL} ${Build.MANUFACTURER}"
        val result = dataSource.anonymousSignIn(deviceName)

        CustomLogger.d(LOGTAG, "anonymousSignIn result = ${result}")

        if (result is OperationResult.Success) {
            val anonymAccount = result.data
            val newPublicID = anonymAccount.accountInfo.publicID
            val subscription = anonymAccount.accountInfo.subscription
            val credit = anonymAccount.accountInfo.credit

            // Only publicID is taken from the response; the user ID and email stay null for an
            // anonymous account.
            accountBasicInfoFlow.value = accountBasicInfoFlow.value?.copy(status = UserStatus.UNREGISTERED,
                userEmail = null,
                userID = null,
                publicID = newPublicID)

            _privilegeContentFlow.value = AccountInfoPrivileges(subscription, credit)
        }

        return result
    }

    /**
     * Returns an Error without any network call when no userID is stored, for example before
     * sign-in.
     */
    override suspend fun changePassword(
        oldPassword: String,
        newPassword: String,
    ): OperationResult<OnlyMessageResponse> {
        val userId = accountBasicInfoFlow.value?.userID

        return if (userId == null) {
            OperationResult.Error(Exception("UserId is null"))
        } else {
            dataSource.changePassword(
                userId,
                oldPassword,
                newPassword,
            )
        }
    }

    /**
     * On success the status becomes CONFIRMED and the email becomes the username. Both IDs are
     * cleared, so sign-in must run again to get them.
     */
    override suspend fun confirmEmail(
        username: String,
        code: String,
    ): OperationResult<OnlyMessageResponse> {

        val result =
            dataSource.confirmEmail(username, code)

        if (result is OperationResult.Success) {
            accountBasicInfoFlow.value = accountBasicInfoFlow.value?.copy(status = UserStatus.CONFIRMED,
                                                                        userEmail = username,
                                                                        userID = null,
                                                                        publicID = null)
        }

        return result
    }

    /**
     * Same success handling as anonymousSignIn, but nothing is cleared beforehand, so a failed
     * call leaves the existing state unchanged.
     */
    override suspend fun createNomadAccount(): OperationResult<SignInResponse> {

        val deviceName = "${Build.MODEL} ${Build.MANUFACTURER}"
        val result = dataSource.createNomadAccount(deviceName)

        CustomLogger.d(LOGTAG, "createNomadAccount result = ${result}")

        if (result is OperationResult.Success) {
            val nomadAccount = result.data
            val newPublicID = nomadAccount.accountInfo.publicID
            val subscription = nomadAccount.accountInfo.subscription
            val credit = nomadAccount.accountInfo.credit

            accountBasicInfoFlow.value = accountBasicInfoFlow.value?.copy(status = UserStatus.UNREGISTERED,
                userEmail = null,
                userID = null,
                publicID = newPublicID)

            _privilegeContentFlow.value = AccountInfoPrivileges(subscription, credit)
        }

        return result
    }

    /**
     * Both userID and userEmail must be present; otherwise it returns an Error before calling the
     * data source.
     */
    override suspend fun deleteAccount(): OperationResult<OnlyMessageResponse> {
        val id = accountBasicInfoFlow.value?.userID
            ?: return OperationResult.Error(Exception("User ID is not found"))
        val username = accountBasicInfoFlow.value?.userEmail
            ?: return OperationResult.Error(Exception("User email is not found"))

        val result = dataSource.deleteAccount(id, username)

        if (result is OperationResult.Success) {

            // Status becomes UNREGISTERED rather than LOGGED_OUT. A later logout trigger therefore
            // passes the listener's check and runs cleanForLogout again.
            accountBasicInfoFlow.value = accountBasicInfoFlow.value?.copy(status = UserStatus.UNREGISTERED,
                                                                        userEmail = null,
                                                                        userID = null,
                                                                        publicID = null)

            cleanForLogout(LogOutReason.ACCOUNT_DELETED)
        }

        return result
    }

    override suspend fun forgotPassword(username: String): OperationResult<OnlyMessageResponse> {
        return dataSource.forgotPassword(username)
    }

    /**
     * Fire-and-forget: callers get no result back, and a non-success result is ignored without a
     * log. A success replaces test content and privileges only; basic info is not changed. Thrown
     * exceptions are reported as LOW.
     */
    override fun getAccountInfo() {
        coroutineScope.launch {
 
            try {
                if (accountBasicInfoFlow.value?.status != UserStatus.LOGGED_IN) {
                    return@launch
                }

                val id = accountBasicInfoFlow.value?.userID ?: return@launch

                val getAccountInfoResult = dataSource.getAccountInfo(id)
                if (getAccountInfoResult is OperationResult.Success) {
                    val newAccountInfo = getAccountInfoResult.data.accountInfo
                    coinTestContentFlow.value = AccountInfoTest(newAccountInfo.testIDs,
                        newAccountInfo.reportIDs,
                        newAccountInfo.favoriteCoins)
                    _privilegeContentFlow.value = AccountInfoPrivileges(newAccountInfo.subscription, newAccountInfo.credit)
                }
            } catch (e: Exception) {
                logManager.sendErrorLog(
                    ErrorReport(
                        severityLevel = ErrorReport.SEVERITY_LEVEL.LOW.toString(),
                        source = "$LOGTAG.getAccountInfo.1",
                        title = "Error to getAccountInfo",
                        detail = e.stackTraceToString())
                )
                CustomLogger.e(LOGTAG, e.stackTraceToString())
            }
        }
    }

    /**
     * The status comes from the server's mapped value and the email is set to the username. Both
     * IDs are nulled even when the status is LOGGED_IN.
     */
    override suspend fun getUserStatus(username: String): OperationResult<UserStatusResponse> {
        val result = dataSource.getUserStatus(username)

        if (result is OperationResult.Success) {
            accountBasicInfoFlow.value = accountBasicInfoFlow.value?.copy(status = result.data.mappedStatus,
                userEmail = username, userID = null, publicID = null)
        }

        return result
    }

    /**
     * On a non-success result, the error is reported and logged and the stored privileges stay as
     * they were.
     */
    override suspend fun refreshCredit() {
        val creditResponseResult = dataSource.getLatestCredit()
        if (creditResponseResult is OperationResult.Success) {
            updateCredit(creditResponseResult.data.credit)
        } else {
            logManager.sendErrorLog(
                ErrorReport(
                    severityLevel = ErrorReport.SEVERITY_LEVEL.LOW.toString(),
                    source = "$LOGTAG.refreshCredit.1",
                    title = "Failed to get the latest credit",
                    detail = "$creditResponseResult")
            )
            CustomLogger.d(LOGTAG, "Failed to get the latest credit $creditResponseResult")
        }
    }

    override suspend fun resendCode(username: String): OperationResult<OnlyMessageResponse> {
        return dataSource.resendVerificationEmail(username)
    }

    override suspend fun resetPassword(
        username: String,
        password: String,
        code: String,
    ): OperationResult<OnlyMessageResponse> {
        return dataSource.resetPassword(username, password, code)
    }

    override suspend fun resumeAccount(
        username: String,
        password: String,
    ): OperationResult<SignInResponse> {
        // Handles success the same way as signIn: it sets the basic info, test content and
        // privileges, publishes the access token and stores the refresh token.
        val result = dataSource.resumeAccount(username, password, kDEVICE_NAME)

        CustomLogger.d("myAuth", "after login in LoginRepository.kt $result")

        if (result is OperationResult.Success) {
            val resumedAccount = result.data
            val accountInfo = resumedAccount.accountInfo

            accountBasicInfoFlow.value = accountBasicInfoFlow.value?.copy(status = UserStatus.LOGGED_IN,
                                                                        userEmail = username,
                                                                        userID = accountInfo.userID,
                                                                        publicID = accountInfo.publicID)

            coinTestContentFlow.value = AccountInfoTest(
                testIDs = resumedAccount.accountInfo.testIDs,
                reportIDs = resumedAccount.accountInfo.reportIDs,
                favoriteCoins = resumedAccount.accountInfo.favoriteCoins
            )

            _privilegeContentFlow.value = AccountInfoPrivileges(resumedAccount.accountInfo.subscription,
                resumedAccount.accountInfo.credit)

            CustomLogger.d(LOGTAG, "signIn: accountInfo.credit = ${resumedAccount.accountInfo.credit}")

            // The access token lives only in the in-memory flow. Only the refresh token is
            // persisted, through saveRefreshToken.
            accessTokenFlow.value = accountInfo.accessToken

            saveRefreshToken(accountInfo.refreshToken)
        }

        return result
    }

    override suspend fun signIn(
        username: String,
        password: String,
    ): OperationResult<SignInResponse> {
        CustomLogger.d("myAuth", "login in LoginRepository.kt")
        val result = dataSource.signIn(username, password, kDEVICE_NAME)

        CustomLogger.d("myAuth", "after login in LoginRepository.kt $result")

        if (result is OperationResult.Success) {
            val loginData = result.data
            val accountInfo = loginData.accountInfo

            accountBasicInfoFlow.value = accountBasicInfoFlow.value?.copy(status = UserStatus.LOGGED_IN,
                                                                        userEmail = username,
                                                                        userID = accountInfo.userID,
                                                                        publicID = accountInfo.publicID)

            coinTestContentFlow.value = AccountInfoTest(
                testIDs = loginData.accountInfo.testIDs,
                reportIDs = loginData.accountInfo.reportIDs,
                favoriteCoins = loginData.accountInfo.favoriteCoins
            )

            _privilegeContentFlow.value = AccountInfoPrivileges(loginData.accountInfo.subscription, loginData.accountInfo.credit)
            CustomLogger.d(LOGTAG, "signIn: accountInfo.credit = ${loginData.accountInfo.credit}")

            CustomLogger.d(LOGTAG, "signIn: refreshtoken present = ${accountInfo.refreshToken?.token != null}")

            // Set after the other flows, so anything reacting to a new token already sees the new
            // account data.
            accessTokenFlow.value = accountInfo.accessToken

            saveRefreshToken(accountInfo.refreshToken)
        }

        return result
    }

    /**
     * Always returns Success. The only remote call is dataSource.logout inside cleanForLogout.
     * Status is set first so a logout trigger arriving meanwhile sees LOGGED_OUT and skips a
     * second cleanup.
     */
    override suspend fun signOut(): OperationResult<OnlyMessageResponse> {

        accountBasicInfoFlow.value = accountBasicInfoFlow.value?.copy(status = UserStatus.LOGGED_OUT)

        cleanForLogout(LogOutReason.USER_LOGOUT)

        return OperationResult.Success(OnlyMessageResponse(message = "Logged out"))
    }

    override suspend fun signUp(
        username: String,
        password: String,
        sponsorCode: String,
    ): OperationResult<SignUpResponse> {
        Log.d(LOGTAG, "signup in LoginRepository.kt")

        val result =
            dataSource.signUp(username, password, sponsorCode)

        if (result is OperationResult.Success) {
            val signUpData = result.data

            // Stores the IDs returned by sign-up with status PENDING_CONFIRMATION. Privileges,
            // test content and tokens are not changed.
            accountBasicInfoFlow.value = accountBasicInfoFlow.value?.copy(status = UserStatus.PENDING_CONFIRMATION,
                                                                        userEmail = username,
                                                                        userID = signUpData.userID,
                                                                        publicID = signUpData.publicID)

        }

        return result
    }

    /**
     * Applies only when updatedAt is non-empty. For example, a balance with updatedAt null or ""
     * is ignored, while "2024" or any other non-empty text replaces the credit. The current
     * subscription is kept, or is null if there are no privileges yet.
     */
    override fun updateCredit(remainCredit: CreditBalance) {
        CustomLogger.d(LOGTAG, "[updateCredit] remainCredit = $remainCredit")
        try {
            if ((remainCredit.updatedAt?.length ?: 0) > 0) {
                val subscription = _privilegeContentFlow.value?.subscription
                _privilegeContentFlow.value = AccountInfoPrivileges(subscription, remainCredit)
            }
        } catch (e: Exception) {
            logManager.sendErrorLog(
                ErrorReport(
                    severityLevel = ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                    source = "$LOGTAG.updateCredit.1",
                    title = e.message ?: "Cannot modify credit",
                    detail = e.stackTraceToString())
            )
            CustomLogger.e(LOGTAG, e.stackTraceToString())
        }
    }


}
