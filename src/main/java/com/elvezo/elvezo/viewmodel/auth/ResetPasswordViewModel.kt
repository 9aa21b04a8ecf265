/*
 * Backs the reset-password screen by exposing the account email, the typed new password and the
 * verification code as StateFlows, and by running two repository calls through the inherited
 * executeLongOperation. sendCode asks the repository to send a code for the current username, and
 * resetPassword submits username, password and code together. Both turn the repository's
 * OperationResult into a UIResult and then into a UITextWithFeeling written to the inherited
 * _statusProperties2, so the screen shows one status line. A successful reset also queues a
 * NavigateToSignIn event on a buffered channel. The button checks read each flow's current value
 * at the moment they are called.
 */
package com.elvezo.elvezo.viewmodel.auth

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elvezo.elvezo.R
import com.elvezo.elvezo.data.Constants
import com.elvezo.elvezo.model.account.AccountRepository
import com.elvezo.elvezo.model.common.LogManager
import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.model.common.UIResult
import com.elvezo.elvezo.network.account.OnlyMessageResponse
import com.elvezo.elvezo.network.common.CommonNetworkErrorCode
import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.ui.common.TextFeeling
import com.elvezo.elvezo.ui.common.UIText
import com.elvezo.elvezo.ui.common.UITextWithFeeling
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.viewmodel.common.ProgressBarViewModel
import com.elvezo.elvezo.viewmodel.common.isPasswordValid
import com.elvezo.elvezo.viewmodel.common.isUserNameValid
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.ResultLogger

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    app: Application,
    private val accountRepository: AccountRepository,
    logManager: LogManager
) : ProgressBarViewModel(app, logManager) {

    /**
     * Tag passed to both ResultLogger and executeLongOperation, so both calls log under the same
     * name.
     */
    private val LOGTAG = "AuthActivityLog"

    /**
     * Falls back to Constants.KEMAIL_MISSING_MESSAGE when basic info is null or has no email.
     * Eagerly starts collecting at once, so username.value is already current when sendCode,
     * resetPassword or the button checks read it.
     */
    val username: StateFlow<String> = accountRepository.basicInfoFlow
        .map { it?.userEmail ?: Constants.KEMAIL_MISSING_MESSAGE }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Constants.KEMAIL_MISSING_MESSAGE)

    /**
     * Starts empty, which passwordHasError treats as no error yet.
     */
    private val _password = MutableStateFlow("")
    val password: StateFlow<String> = _password.asStateFlow()

    /**
     * Empty until typed; isCodeValid only requires it to be non-empty.
     */
    private val _code = MutableStateFlow("")
    val code: StateFlow<String> = _code.asStateFlow()

    /**
     * BUFFERED lets resetPassword send without waiting for a collector. receiveAsFlow hands each
     * event to a single collector once, so a navigation is not replayed.
     */
    internal val _navigationEvents = Channel<ResetPasswordNavigationEvent>(Channel.BUFFERED)
    val navigationEvents = _navigationEvents.receiveAsFlow()

    /**
     * Shows the reset hint with NORMAL feeling until a sendCode or resetPassword result replaces
     * it.
     */
    init {
        // Set default status
        _statusProperties2.value = UITextWithFeeling(
            uiText = UIText.ResText(R.string.reset_password_hint),
            feeling = TextFeeling.NORMAL
        )
    }

    /**
     * パスワードを更新
     * @param newPassword 新しいpassword
     */
    fun updatePassword(newPassword: String) {
        _password.value = newPassword
    }

    /**
     * コードを更新
     * @param newCode 新しいコード
     */
    fun updateCode(newCode: String) {
        _code.value = newCode
    }

    // ローディング中でなく、password・コード・usernameがすべて条件を満たすか
    fun isResetButtonEnabled(): Boolean {
        // isLoading comes from ProgressBarViewModel; while it is true the button stays disabled
        // whatever the field values are.
        return !isLoading.value && isPasswordValid(password.value)
                && isCodeValid() && isUserNameValid(username.value)
    }

    // "resend code"ボタンが押下できるか
    fun isResendButtonEnabled(): Boolean {
        return isUserNameValid(username.value)
    }

    // passwordがエラー状態か
    fun passwordHasError(): Boolean {
        // An empty field is not flagged, so the error appears only after typing. For example, ""
        // gives false, while a non-empty value that isPasswordValid rejects gives true.
        return password.value.isNotEmpty() && !isPasswordValid(password.value)
    }

    // コードがisValidか
    fun isCodeValid(): Boolean {
        // Any non-empty code passes, for example "1"; no length or format check is made here.
        return code.value.isNotEmpty()
    }

    /**
     * Requests a new code for username.value. The result only changes the status line and never
     * triggers navigation.
     */
    fun sendCode() {
        executeLongOperation(
            operation = {
                val result = accountRepository.forgotPassword(username.value)
                ResultLogger.log("[sendCode] result: ", result, CustomLogger, LOGTAG)
                val uiResult = when (result) {
                    is OperationResult.Success<*> -> {
                        // Success is expected to carry an OnlyMessageResponse, whose message
                        // becomes the status text.
                        val response = result.data as OnlyMessageResponse
                        // This message is later shown with NORMAL feeling, while every failure
                        // branch ends up with WTF feeling.
                        UIResult.Success(data = response.message)
                    }

                    is OperationResult.FailureWithMessage -> {
                        UIResult.FailureMessage(result.details.message)
                    }

                    is OperationResult.FailureWithCode -> {
                        // RETRYABLE and MISSING network errors both map to cannot_reach_server;
                        // NON_RETRYABLE and any other code map to the generic apperror.
                        when (result.details.code) {
                            CommonNetworkErrorCode.RETRYABLE_NETWORK_ERROR.code -> {
                                UIResult.FailureMessageCode(R.string.cannot_reach_server)
                            }

                            CommonNetworkErrorCode.NON_RETRYABLE_NETWORK_ERROR.code -> {
                                UIResult.FailureMessageCode(R.string.apperror)
                            }
                            // Network-specific error handling
                            CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code -> {
                                UIResult.FailureMessageCode(R.string.cannot_reach_server)
                            }

                            // General error handling
                            else -> UIResult.FailureMessageCode(R.string.apperror)
                        }
                    }

                    is OperationResult.Error -> {
                        // Error results get the generic apperror text, and no detail from the
                        // result is shown.
                        UIResult.FailureMessageCode(R.string.apperror)
                    }
                }
                _statusProperties2.value = when (uiResult) {
                    is UIResult.Success<*> -> UITextWithFeeling(
                        uiText = UIText.StringText(uiResult.data as String),
                        feeling = TextFeeling.NORMAL
                    )

                    is UIResult.FailureMessage -> UITextWithFeeling(
                        uiText = UIText.StringText(uiResult.message),
                        feeling = TextFeeling.WTF
                    )

                    is UIResult.FailureMessageCode -> UITextWithFeeling(
                        uiText = UIText.ResText(uiResult.code),
                        feeling = TextFeeling.WTF
                    )

                    is UIResult.FailureMessageCodeArgs -> UITextWithFeeling(
                        uiText = UIText.ResTextWithArgs(uiResult.code, uiResult.args),
                        feeling = TextFeeling.WTF
                    )
                }
            },
            logTag = LOGTAG,
            operationName = "sendCode",
            severityLevel = ErrorReport.SEVERITY_LEVEL.MEDIUM
        )
    }

    /**
     * Submits username, new password and code in one call. On success it queues navigation to
     * sign-in and shows the server message; on failure it maps errors exactly as sendCode does.
     */
    fun resetPassword() {
        executeLongOperation(
            operation = {
                val result = accountRepository.resetPassword(
                    username.value,
                    password.value,
                    code.value
                )
                ResultLogger.log("resetPassword result: ", result, CustomLogger, LOGTAG)
                val uiResult = when (result) {
                    is OperationResult.Success<*> -> {
                        val response = result.data as OnlyMessageResponse
                        // Navigate to sign-in screen
                        viewModelScope.launch {
                            // Sent from a separate coroutine so the operation does not suspend on
                            // the channel; thanks to the buffer, the event waits until the screen
                            // collects it.
                            _navigationEvents.send(ResetPasswordNavigationEvent.NavigateToSignIn)
                        }
                        // The success message is still written to the status line below, even
                        // though navigation has already been queued.
                        UIResult.Success(data = response.message)
                    }

                    is OperationResult.FailureWithMessage -> {
                        UIResult.FailureMessage(result.details.message)
                    }

                    is OperationResult.FailureWithCode -> {
                        when (result.details.code) {
                            CommonNetworkErrorCode.RETRYABLE_NETWORK_ERROR.code -> {
                                UIResult.FailureMessageCode(R.string.cannot_reach_server)
                            }

                            CommonNetworkErrorCode.NON_RETRYABLE_NETWORK_ERROR.code -> {
                                UIResult.FailureMessageCode(R.string.apperror)
                            }
                            // Network-specific error handling
                            CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code -> {
                                UIResult.FailureMessageCode(R.string.cannot_reach_server)
                            }

                            // General error handling
                            else -> UIResult.FailureMessageCode(R.string.apperror)
                        }
                    }

                    is OperationResult.Error -> {
                        UIResult.FailureMessageCode(R.string.apperror)
                    }
                }
                _statusProperties2.value = when (uiResult) {
                    is UIResult.Success<*> -> UITextWithFeeling(
                        uiText = UIText.StringText(uiResult.data as String),
                        feeling = TextFeeling.NORMAL
                    )

                    is UIResult.FailureMessage -> UITextWithFeeling(
                        uiText = UIText.StringText(uiResult.message),
                        feeling = TextFeeling.WTF
                    )

                    is UIResult.FailureMessageCode -> UITextWithFeeling(
                        uiText = UIText.ResText(uiResult.code),
                        feeling = TextFeeling.WTF
                    )

                    is UIResult.FailureMessageCodeArgs -> UITextWithFeeling(
                        uiText = UIText.ResTextWithArgs(uiResult.code, uiResult.args),
                        feeling = TextFeeling.WTF
                    )
                }
            },
            logTag = LOGTAG,
            operationName = "resetPassword",
            severityLevel = ErrorReport.SEVERITY_LEVEL.MEDIUM
        )
    }
}
