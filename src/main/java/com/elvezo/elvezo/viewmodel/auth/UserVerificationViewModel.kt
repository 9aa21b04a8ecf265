/*
 * Drives an email verification screen: it shows the account email taken from the repository's
 * basic info, holds the code the user types and emits one-shot navigation events. Resending and
 * verifying each run a repository call inside executeLongOperation. The resulting OperationResult
 * is first mapped to a UIResult and then to a status text with a feeling, which is written into
 * the inherited _statusProperties2. Only a successful verification also sends a NavigateToSignIn
 * event, and it does so before the status line is updated.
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
import com.elvezo.elvezo.network.common.CommonNetworkErrorCode
import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.ui.common.TextFeeling
import com.elvezo.elvezo.ui.common.UIText
import com.elvezo.elvezo.ui.common.UITextWithFeeling
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.viewmodel.common.ProgressBarViewModel
import com.elvezo.elvezo.viewmodel.common.isCodeValid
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

/**
 * Hilt injects the application, the account repository and the log manager, and the last two are
 * also passed to ProgressBarViewModel.
 */
@HiltViewModel
class UserVerificationViewModel @Inject constructor(
    app: Application,
    private val accountRepository: AccountRepository,
    logManager: LogManager
) : ProgressBarViewModel(app, logManager) {

    /**
     * Used as the log tag and as the logTag of both long operations, so every message from this
     * screen shares one tag.
     */
    private val LOGTAG = "AuthActivityLog"

    // variables that have UI representation
    val username: StateFlow<String> = accountRepository.basicInfoFlow
        .map { it?.userEmail ?: Constants.KEMAIL_MISSING_MESSAGE }
        .stateIn(
            // scope - this is the viewmodelscope you’re collecting in
            scope        = viewModelScope,
            // how to share when there are no collectors
            started      = SharingStarted.Eagerly,
            // initial default while waiting for the first emission
            initialValue = Constants.KEMAIL_MISSING_MESSAGE
        )

    //dynamic variables
    private val _code = MutableStateFlow("")
    /**
     * Read-only view of the typed code, which changes only through updateCode.
     */
    val code: StateFlow<String> = _code.asStateFlow()

    //navigation events
    private val _navigationEvents = Channel<UserVerificationNavigationEvent>(Channel.BUFFERED)
    /**
     * With a BUFFERED channel, events sent while nothing is collecting wait in the buffer instead
     * of being lost, and receiveAsFlow hands each event to a single collector, so a navigation is
     * consumed once.
     */
    val navigationEvents = _navigationEvents.receiveAsFlow()

    /**
     * Sets the hint before any operation runs, so the status line is never empty when the screen
     * first appears.
     */
    init {
        _statusProperties2.value = UITextWithFeeling(
            UIText.ResText(R.string.email_verification_hint),
            TextFeeling.NORMAL
        )
    }

    /**
     * This is a plain getter, not a flow, so it is recomputed on every read; the UI has to read it
     * again after code or username changes.
     */
    val isVerifyButtonEnabled: Boolean
        get() = isCodeValid(code.value) && isUserNameValid(username.value)

    /**
     * The email is read from username.value when the operation runs, so before the first emission
     * it holds the missing-email constant.
     */
    fun resendVerificationCode() {
        executeLongOperation(
            logTag = LOGTAG,
            operationName = "resendVerificationCode",
            severityLevel = ErrorReport.SEVERITY_LEVEL.MEDIUM,
            operation = {
                val result = accountRepository.resendCode(username.value)
                CustomLogger.d(LOGTAG, "[resendVerificationCode] result: $result")
                val uiResult = when (result) {
                    is OperationResult.Success -> {
                        // On success the repository's own message text is shown as is.
                        UIResult.Success(result.data.message)
                    }

                    is OperationResult.FailureWithMessage -> {
                        UIResult.FailureMessage(message = result.details.message)
                    }

                    is OperationResult.FailureWithCode -> {
                        // Network codes fall into two groups: retryable and missing errors both
                        // become cannot_reach_server, while non-retryable and any other code
                        // become the generic apperror.
                        when (result.details.code) {
                            CommonNetworkErrorCode.RETRYABLE_NETWORK_ERROR.code -> {
                                UIResult.FailureMessageCode(R.string.cannot_reach_server)
                            }

                            CommonNetworkErrorCode.NON_RETRYABLE_NETWORK_ERROR.code -> {
                                UIResult.FailureMessageCode(R.string.apperror)
                            }

                            CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code -> {
                                UIResult.FailureMessageCode(R.string.cannot_reach_server)
                            }

                            else -> {
                                UIResult.FailureMessageCode(R.string.apperror)
                            }
                        }
                    }

                    is OperationResult.Error -> {
                        // An Error result carries no message that is used here, so it always shows
                        // the generic apperror text.
                        UIResult.FailureMessageCode(R.string.apperror)
                    }
                }
                // translate the outcome into the status line shown to the user
                val feeling = when (uiResult) {
                    is UIResult.Success -> {
                        // Success is shown with the NORMAL feeling, and every failure branch below
                        // uses WTF.
                        UITextWithFeeling(UIText.StringText(uiResult.data), TextFeeling.NORMAL)
                    }

                    is UIResult.FailureMessage -> {
                        UITextWithFeeling(UIText.StringText(uiResult.message), TextFeeling.WTF)
                    }

                    is UIResult.FailureMessageCode -> {
                        UITextWithFeeling(UIText.ResText(uiResult.code), TextFeeling.WTF)
                    }

                    is UIResult.FailureMessageCodeArgs -> {
                        // The result of this when is used as a value, so it must cover every
                        // UIResult type, even though the mapping above never produces
                        // FailureMessageCodeArgs.
                        UITextWithFeeling(UIText.ResTextWithArgs(uiResult.code, uiResult.args), TextFeeling.WTF)
                    }
                }
                _statusProperties2.value = feeling
            }
        )
    }

    /**
     * Stores the text without checking it; validity is only judged when isVerifyButtonEnabled is
     * read.
     */
    fun updateCode(code: String) {
        _code.value = code
    }

    /**
     * Sends the current username and code to confirmEmail, both read at the moment the operation
     * body runs.
     */
    fun verifyEmail() {
        executeLongOperation(
            logTag = LOGTAG,
            operationName = "verifyEmail",
            severityLevel = ErrorReport.SEVERITY_LEVEL.MEDIUM,
            operation = {
                val result = accountRepository.confirmEmail(username.value, _code.value)
                CustomLogger.d(LOGTAG, "[verifyEmail] result: $result")

                if (result is OperationResult.Success) {
                    // send suspends if the buffer is full, so the status update below waits until
                    // the event has been queued.
                    _navigationEvents.send(UserVerificationNavigationEvent.NavigateToSignIn)
                    CustomLogger.d(LOGTAG, "[verifyEmail] emit navigation event to signIn")
                }
                val uiResult = when (result) {
                    is OperationResult.Success -> {
                        // On success the message is still written to the status line even though
                        // navigation has already been requested.
                        UIResult.Success(result.data.message)
                    }

                    is OperationResult.FailureWithMessage -> {
                        UIResult.FailureMessage(message = result.details.message)
                    }

                    is OperationResult.FailureWithCode -> {
                        // Uses the same code-to-message mapping as resendVerificationCode, for
                        // example RETRYABLE_NETWORK_ERROR gives cannot_reach_server.
                        when (result.details.code) {
                            CommonNetworkErrorCode.RETRYABLE_NETWORK_ERROR.code -> {
                                UIResult.FailureMessageCode(R.string.cannot_reach_server)
                            }

                            CommonNetworkErrorCode.NON_RETRYABLE_NETWORK_ERROR.code -> {
                                UIResult.FailureMessageCode(R.string.apperror)
                            }

                            CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code -> {
                                UIResult.FailureMessageCode(R.string.cannot_reach_server)
                            }

                            else -> {
                                UIResult.FailureMessageCode(R.string.apperror)
                            }
                        }
                    }

                    is OperationResult.Error -> {
                        UIResult.FailureMessageCode(R.string.apperror)
                    }
                }
                // translate the outcome into the status line shown to the user
                val feeling = when (uiResult) {
                    is UIResult.Success -> {
                        UITextWithFeeling(UIText.StringText(uiResult.data), TextFeeling.NORMAL)
                    }

                    is UIResult.FailureMessage -> {
                        UITextWithFeeling(UIText.StringText(uiResult.message), TextFeeling.WTF)
                    }

                    is UIResult.FailureMessageCode -> {
                        UITextWithFeeling(UIText.ResText(uiResult.code), TextFeeling.WTF)
                    }

                    is UIResult.FailureMessageCodeArgs -> {
                        // This branch is kept only so the when expression covers every UIResult
                        // type, as in resendVerificationCode.
                        UITextWithFeeling(UIText.ResTextWithArgs(uiResult.code, uiResult.args), TextFeeling.WTF)
                    }
                }
                _statusProperties2.value = feeling
            }
        )
    }

}
