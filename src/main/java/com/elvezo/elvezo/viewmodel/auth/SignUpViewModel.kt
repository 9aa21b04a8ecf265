/*
 * Drives the sign-up screen. It holds the typed password and sponsor code, and takes the username
 * from the account e-mail in the repository's basic-info flow. The sign-up button is enabled only
 * when both username and password pass validation. signUp runs the repository call through the
 * inherited executeLongOperation, logs the result, maps it to a UIResult and then to the shared
 * status text with a feeling. A success also queues a one-shot navigation event on a channel that
 * the UI collects through navigationEvents.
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
import com.elvezo.elvezo.network.account.SignUpResponse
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
import kotlinx.coroutines.flow.Flow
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
class SignUpViewModel @Inject constructor(
    app: Application,
    private val accountRepository: AccountRepository,
    logManager : LogManager
) : ProgressBarViewModel(app,logManager) {
    private val LOGTAG = "AuthActivityLog"

    /**
     * Starts the status line on the sign-up hint so the screen shows guidance before any attempt;
     * signUp later overwrites it with the outcome.
     */
    init{
        _statusProperties2.value = UITextWithFeeling(
            UIText.ResText(R.string.sign_up_hint),
            TextFeeling.NORMAL
        )
    }

    // This username is hidden for the user; it is the account's e-mail,
    // or KEMAIL_MISSING_MESSAGE when no e-mail is known
    val username: StateFlow<String> = accountRepository.basicInfoFlow
        .map { it?.userEmail ?: Constants.KEMAIL_MISSING_MESSAGE }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = Constants.KEMAIL_MISSING_MESSAGE
        )

    private val _password = MutableStateFlow("")
    val password: StateFlow<String> = _password.asStateFlow()

    /**
     * Buffered, so a success event waits in the channel until the UI collects it instead of being
     * dropped; receiveAsFlow hands each event to one collector only.
     */
    private val _navigationEvents = Channel<SignUpNavigationEvent>(Channel.BUFFERED)

    val navigationEvents: Flow<SignUpNavigationEvent> = _navigationEvents.receiveAsFlow()

    private val _sponsorCode = MutableStateFlow("")
    val sponsorCode: StateFlow<String> = _sponsorCode.asStateFlow()

    /**
     * Worked out afresh on each read from the current flow values; it is not observable itself, so
     * the UI has to read it again after the password or username changes.
     */
    val isSignUpButtonEnabled: Boolean
        get() = isPasswordValid(password.value) && isUserNameValid(username.value)

    /**
     * An empty password counts as no error even though it fails validation, so the field is not
     * flagged before the user types anything.
     */
    fun passwordHasError(): Boolean =
        password.value.isNotEmpty() && !isPasswordValid(password.value)


    /**
     * Sends the values of username, password and sponsor code as they are when the operation runs;
     * an empty sponsor code is sent as it stands.
     */
    fun signUp() {

        executeLongOperation({
            val result = accountRepository.signUp(
                username = username.value,
                password = password.value,
                sponsorCode = sponsorCode.value
            )

            // Log the result
            ResultLogger.logResult("[signUp] result: ", result, CustomLogger, LOGTAG)

            // Handle the result
            val statusProperties = when (result) {
                is OperationResult.Success -> {
                    // Navigate to the verification screen
                    viewModelScope.launch {
                        // Launched as its own coroutine in viewModelScope, so queuing the event
                        // does not hold up the status update that follows.
                        _navigationEvents.send(SignUpNavigationEvent.NavigateToVerification)

                    }
                    // Show success message
                    UIResult.Success(result.data.message)
                }
                is OperationResult.FailureWithMessage -> {
                    UIResult.FailureMessage(result.details.message)
                }
                is OperationResult.FailureWithCode -> {
                    // Both the retryable code and the missing-network code show
                    // cannot_reach_server, while the non-retryable code and any unknown code show
                    // the generic apperror.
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

            // Turns the UIResult into the shared status text: success uses the NORMAL feeling and
            // every failure branch uses WTF.
            when (statusProperties) {
                is UIResult.Success<*> -> {
                    // The cast relies on the Success built above carrying the response message.
                    _statusProperties2.value = UITextWithFeeling(
                        UIText.StringText(statusProperties.data as String),
                        TextFeeling.NORMAL
                    )
                }
                is UIResult.FailureMessage -> {
                    // The server's own failure text is shown verbatim, not a local resource
                    // string.
                    _statusProperties2.value = UITextWithFeeling(
                        UIText.StringText(statusProperties.message),
                        TextFeeling.WTF
                    )
                }
                is UIResult.FailureMessageCode -> {
                    _statusProperties2.value = UITextWithFeeling(
                        UIText.ResText(statusProperties.code),
                        TextFeeling.WTF
                    )
                }
                is UIResult.FailureMessageCodeArgs -> {
                    _statusProperties2.value = UITextWithFeeling(
                        UIText.ResTextWithArgs(statusProperties.code, statusProperties.args),
                        TextFeeling.WTF
                    )
                }
            }
        },
            logTag = LOGTAG,
            operationName = "signUp",
            severityLevel = ErrorReport.SEVERITY_LEVEL.MEDIUM,
        )
    }

    /**
     * A plain setter: passwordHasError and isSignUpButtonEnabled pick up the new value on their
     * next read.
     */
    fun updatePassword(newPassword: String) {
        _password.value = newPassword
    }

    /**
     * The stored value is sent by the next signUp call.
     */
    fun updateSponsorCode(newSponsorCode: String) {
        _sponsorCode.value = newSponsorCode
    }
}
