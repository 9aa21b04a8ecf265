/*
 * Drives the sign-in screen. It mirrors the stored account email as the username, holds the typed
 * password, and either signs in or resumes an account that is marked for deletion. The constructor
 * reads the current account status once to choose between those two paths, and that choice also
 * picks the hint text. loginOrResume checks the password, runs the chosen repository call inside
 * executeLongOperation, sends a navigation event on success, and turns every outcome into the
 * status message held by the parent class. Navigation goes through a buffered channel, so each
 * event reaches one collector and is not replayed.
 */
package com.elvezo.elvezo.viewmodel.auth

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elvezo.elvezo.R
import com.elvezo.elvezo.data.Constants
import com.elvezo.elvezo.model.account.AccountRepository
import com.elvezo.elvezo.model.account.UserStatus
import com.elvezo.elvezo.model.common.LogManager
import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.model.common.UIResult
import com.elvezo.elvezo.network.account.SignInResponse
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

@HiltViewModel
class SignInViewModel @Inject constructor(
    app: Application,
    private val accountRepository: AccountRepository,
    logManager: LogManager
) : ProgressBarViewModel(app, logManager) {

    private val LOGTAG = "AuthActivityLog"

    /**
     * Starts eagerly, so a value is ready as soon as the view model exists. A null account or a
     * missing email falls back to KEMAIL_MISSING_MESSAGE, which is also the initial value.
     */
    val username: StateFlow<String?> = accountRepository.basicInfoFlow.map {
        it?.userEmail ?: Constants.KEMAIL_MISSING_MESSAGE
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Constants.KEMAIL_MISSING_MESSAGE)

    private val _password = MutableStateFlow("")
    val password: StateFlow<String> = _password.asStateFlow()

    /**
     * With BUFFERED capacity, send does not suspend while no screen is collecting, up to the
     * buffer size. With receiveAsFlow, each event goes to a single collector.
     */
    private val _navigationEvents = Channel<SignInNavigationEvent>(Channel.BUFFERED)
    val navigationEvents = _navigationEvents.receiveAsFlow()

    /**
     * Set only in init. It decides whether loginOrResume calls resumeAccount or signIn, and which
     * hint showInitialHint shows.
     */
    private var resumeFlow = false

    init {
        // The default sign-in hint is written first, so in the resume case showInitialHint
        // overwrites it.
        _statusProperties2.value = UITextWithFeeling(
            uiText = UIText.ResText(R.string.sign_in_hint),
            feeling = TextFeeling.NORMAL
        )

        // Check status of user. If user is on any of the technical deletion statuses in local database,
        // then show the "resume flow" and not the "sign in flow".
        val user = accountRepository.basicInfoFlow.value
        // The status is read once from the repository's current value, so a status change after
        // construction does not switch flows. A null user or null status keeps the sign-in flow.
        user?.status?.let { status ->
            if (status == UserStatus.DELETION_REQUESTED || status == UserStatus.AUTOMATIC_DELETION) {
                resumeFlow = true
                showInitialHint()
            }
        }
    }

    fun forgotPassword() {
        viewModelScope.launch {
            _navigationEvents.send(SignInNavigationEvent.NavigateToResetPassword)
        }
    }

    /**
     * Depends only on the username. The password is checked later, in loginOrResume.
     */
    fun isForgetPasswordButtonEnabled(): Boolean {
        return isUserNameValid(username.value ?: "")
    }

    fun isSignInButtonEnabled(): Boolean {
        return isUserNameValid(username.value ?: "")
    }

    /**
     * Both repository calls share the same suspend signature, so the one chosen by resumeFlow can
     * be called the same way below.
     */
    fun loginOrResume() {
        // Determine the operation to call based on the resumeFlow state.
        // suspend (email: String, password: String) -> OperationResult<SignInResponse>
        val op: suspend (email: String, password: String) -> OperationResult<SignInResponse> =
            if (resumeFlow) {
                CustomLogger.d(LOGTAG, "Resuming account")
                accountRepository::resumeAccount
            } else {
                CustomLogger.d(LOGTAG, "Signin account")
                accountRepository::signIn
            }

        // A password that fails validation only sets the wrong_password message, and no repository
        // call is made.
        if (!isPasswordValid(password.value)) {
            _statusProperties2.value = UITextWithFeeling(
                UIText.ResText(R.string.wrong_password),
                TextFeeling.WTF
            )
        } else {
            // On success, the NavigateToMain event is sent before the result is turned into a
            // status message. Every result branch, success or failure, ends by setting the status
            // message.
            executeLongOperation(
                operation = {
                    val result = op(username.value!!, password.value)
                    CustomLogger.d(LOGTAG, "[loginOrResume] result: $result")
                    if (result is OperationResult.Success) {
                        _navigationEvents.send(SignInNavigationEvent.NavigateToMain)
                        CustomLogger.d(LOGTAG, "[loginOrResume] emit event")
                    }

                    // Now, convert the OperationResult into a UIResult for display.
                    val uiResponse: UIResult<String> = when (result) {
                        is OperationResult.Success -> UIResult.Success(result.data.message)
                        is OperationResult.FailureWithMessage -> UIResult.FailureMessage(result.details.message)
                        is OperationResult.FailureWithCode -> {
                            // Maps error codes to messages. For example, a RETRYABLE or MISSING
                            // network code shows cannot_reach_server. A NON_RETRYABLE code, or any
                            // other code, shows apperror.
                            when (result.details.code) {
                                CommonNetworkErrorCode.RETRYABLE_NETWORK_ERROR.code -> UIResult.FailureMessageCode(R.string.cannot_reach_server)
                                CommonNetworkErrorCode.NON_RETRYABLE_NETWORK_ERROR.code -> UIResult.FailureMessageCode(R.string.apperror)
                                CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code -> UIResult.FailureMessageCode(R.string.cannot_reach_server)
                                else -> UIResult.FailureMessageCode(R.string.apperror)
                            }
                        }
                        is OperationResult.Error -> UIResult.FailureMessageCode(R.string.apperror)
                    }
                    // Update UI state based on the UIResult
                    _statusProperties2.value = when(uiResponse) {
                        is UIResult.Success -> UITextWithFeeling(
                            UIText.StringText(uiResponse.data),
                            TextFeeling.NORMAL
                        )
                        is UIResult.FailureMessage -> UITextWithFeeling(
                            UIText.StringText(uiResponse.message),
                            TextFeeling.WTF
                        )
                        is UIResult.FailureMessageCode -> UITextWithFeeling(
                            UIText.ResText(uiResponse.code),
                            TextFeeling.WTF
                        )
                        is UIResult.FailureMessageCodeArgs -> UITextWithFeeling(
                            UIText.ResTextWithArgs(uiResponse.code, uiResponse.args),
                            TextFeeling.WTF
                        )
                    }
                },
                logTag = LOGTAG,
                operationName = "loginOrResume",
                severityLevel = ErrorReport.SEVERITY_LEVEL.MEDIUM
            )
        }
    }

    /**
     * Public, so the screen can restore the hint after an error message. The resume hint uses the
     * WTF feeling and the sign-in hint uses NORMAL.
     */
    fun showInitialHint() {
        _statusProperties2.value = if (resumeFlow) {
            UITextWithFeeling(
                uiText = UIText.ResText(R.string.resume_hint),
                feeling = TextFeeling.WTF
            )
        } else {
            UITextWithFeeling(
                uiText = UIText.ResText(R.string.sign_in_hint),
                feeling = TextFeeling.NORMAL
            )
        }
    }

    /**
     * Only stores the text. Validation waits until loginOrResume.
     */
    fun updatePassword(newPassword: String) {
        _password.value = newPassword
    }
}
