/*
 * Holds the change-password screen's state: the signed-in user's email, the old and new password
 * inputs, and a one-shot success event. The screen writes the two inputs through the setters, then
 * calls changePassword, which runs the repository request through the inherited
 * executeLongOperation. The returned OperationResult becomes a UIResult, then a UITextWithFeeling
 * written to the inherited status flow. Only a successful result also fires the success event.
 */
package com.elvezo.elvezo.viewmodel.account

import android.app.Application

import androidx.lifecycle.viewModelScope

import logging.ResultLogger

import com.elvezo.elvezo.R
import com.elvezo.elvezo.data.Constants
import com.elvezo.elvezo.model.account.AccountRepository
import com.elvezo.elvezo.model.common.Event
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

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    app: Application,
    private val accountRepository: AccountRepository,
    logManager: LogManager
) : ProgressBarViewModel(app, logManager) {

    /**
     * Shared tag for both the ResultLogger entry and the logTag given to executeLongOperation, so
     * both logs from one request land under the same tag.
     */
    private val LOGTAG = "AuthActivityLog"

    // 현재 로그인한 유저의 이메일 (읽기 전용)
    val username: StateFlow<String> = accountRepository.basicInfoFlow
        .map { it?.userEmail ?: Constants.KEMAIL_MISSING_MESSAGE }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Constants.KEMAIL_MISSING_MESSAGE)

    /**
     * Starts empty and changes only through setOldPassword; changePassword reads whatever value is
     * current when it runs.
     */
    private val _oldPassword = MutableStateFlow("")
    val oldPassword: StateFlow<String> get() = _oldPassword

    /**
     * Starts empty and changes only through setNewPassword.
     */
    private val _newPassword = MutableStateFlow("")
    val newPassword: StateFlow<String> get() = _newPassword

    /**
     * Stays null until the first successful change; after that it holds the Event from the latest
     * success.
     */
    private val _changePasswordEvent = MutableStateFlow<Event<Unit>?>(null)
    val changePasswordEvent: StateFlow<Event<Unit>?> get() = _changePasswordEvent


    /**
     * 비밀번호 변경 요청
     */
    fun changePassword() {
        executeLongOperation(
            {
                // Sends both inputs exactly as stored, with no checks here, so an empty string
                // goes to the repository unchanged.
                val result = accountRepository.changePassword(
                    oldPassword = oldPassword.value,
                    newPassword = newPassword.value
                )
                ResultLogger.logResult(
                    "[changePassword] result: ",
                    result,
                    CustomLogger,
                    LOGTAG
                )
                val uiResult = when (result) {
                    is OperationResult.Success -> {
                        val data = result.data
                        // Set only on this branch, so failures update the status text but never
                        // fire the success event.
                        _changePasswordEvent.value = Event(Unit)
                        UIResult.Success(data.message)
                    }

                    is OperationResult.FailureWithMessage -> {
                        // The server-supplied message is shown as-is, unlike the coded failures
                        // below, which use string resources.
                        UIResult.FailureMessage(result.details.message)
                    }

                    is OperationResult.Error, is OperationResult.FailureWithCode -> {
                        // An Error carries no code, so the safe cast yields null and the elvis
                        // falls back to apperror. A FailureWithCode maps its code, e.g.
                        // RETRYABLE_NETWORK_ERROR becomes cannot_reach_server.
                        val failMsgCode = (result as? OperationResult.FailureWithCode)
                            ?.details?.let { errorDet ->
                                when (errorDet.code) {
                                    // Retryable and missing network errors share the
                                    // cannot-reach-server text; non-retryable and unknown codes
                                    // both fall to apperror.
                                    CommonNetworkErrorCode.RETRYABLE_NETWORK_ERROR.code -> R.string.cannot_reach_server
                                    CommonNetworkErrorCode.NON_RETRYABLE_NETWORK_ERROR.code -> R.string.apperror
                                    CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code -> R.string.cannot_reach_server
                                    else -> R.string.apperror
                                }
                            }
                            ?: R.string.apperror
                        UIResult.FailureMessageCode(failMsgCode)
                    }
                }
                // 성공은 NORMAL, 실패는 WTF 로 상태 메시지 표시
                val newStatus = when (uiResult) {
                    is UIResult.Success -> UITextWithFeeling(
                        UIText.StringText(uiResult.data),
                        TextFeeling.NORMAL
                    )

                    is UIResult.FailureMessage -> UITextWithFeeling(
                        UIText.StringText(uiResult.message),
                        TextFeeling.WTF
                    )

                    is UIResult.FailureMessageCode -> UITextWithFeeling(
                        UIText.ResText(uiResult.code),
                        TextFeeling.WTF
                    )

                    is UIResult.FailureMessageCodeArgs -> UITextWithFeeling(
                        UIText.ResTextWithArgs(uiResult.code, uiResult.args),
                        TextFeeling.WTF
                    )
                }
                // Every outcome overwrites this inherited status, so the latest attempt's message
                // replaces any earlier one.
                _statusProperties2.value = newStatus
            },
            logTag = LOGTAG,
            operationName = "changePassword",
            severityLevel = ErrorReport.SEVERITY_LEVEL.MEDIUM,
        )
    }

    /**
     * Stores the raw text with no trimming or validation.
     */
    fun setNewPassword(password: String) { _newPassword.value = password }

    /**
     * Stores the raw text with no trimming or validation.
     */
    fun setOldPassword(password: String) { _oldPassword.value = password }
}
