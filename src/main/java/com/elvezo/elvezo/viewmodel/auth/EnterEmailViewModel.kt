/*
 * Holds the email typed on the entry screen, checks it, and looks up the account status for it. At
 * construction the email is seeded from the repository's stored basic info, and updateEmail
 * replaces it on each edit. getUserStatus runs through ProgressBarViewModel's
 * executeLongOperation. After a successful lookup it sends one navigation event on a buffered
 * channel, and for every outcome it writes a UITextWithFeeling to _statusProperties2.
 */
package com.elvezo.elvezo.viewmodel.auth

import android.app.Application
import com.elvezo.elvezo.R
import com.elvezo.elvezo.model.account.AccountRepository
import com.elvezo.elvezo.model.account.UserStatus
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
import com.elvezo.elvezo.viewmodel.common.isUserNameValid
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

// Wyszukuje stan użytkownika i decyduje o następnym kroku nawigacji
@HiltViewModel
open class EnterEmailViewModel @Inject constructor(
    app: Application,
    private val accountRepository: AccountRepository,
    logManager: LogManager
) : ProgressBarViewModel(app, logManager) {
    private val LOGTAG = "AuthActivityLog"

    // Event flow do nawigacji do celu
    private val _navigationEvents = Channel<EnterEmailNavigationEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to a single collector once. BUFFERED lets send continue while
     * nothing is collecting, until the buffer fills.
     */
    val navigationEvents = _navigationEvents.receiveAsFlow()

    /**
     * Starts empty, so emailHasError reports no error before anything is typed.
     */
    private val _email: MutableStateFlow<String> = MutableStateFlow("")
    val email: StateFlow<String> = _email.asStateFlow()

    init {
        // zaciąga wartość początkową z zapamiętanego email
        accountRepository.basicInfoFlow.value?.let {
            it.userEmail?.let { email ->
                if (email.isNotEmpty()) {
                    _email.value = email
                }
            }
        }
    }

    /**
     * Empty input counts as not yet typed, not as invalid: "" gives false, while any non-empty
     * text that fails isUserNameValid gives true.
     */
    fun emailHasError(): Boolean {
        return email.value.isNotEmpty() && !isUserNameValid(email.value)
    }

    fun getUserStatus() {
        // email.value is read again at each use inside the operation, so an edit made while the
        // request is in flight changes the email placed in the event.
        executeLongOperation(
            operation = suspend {
                // 1. Perform the actual network operation
                val result = accountRepository.getUserStatus(username = email.value)
                CustomLogger.d(LOGTAG, "getUserStatus result: $result")

                // 2. Emit the navigation event matching the user's status
                if (result is OperationResult.Success) {
                    // Only a successful lookup navigates. Failures send no event and only set the
                    // status message below.
                    val userStatus = result.data.mappedStatus

                    when (userStatus) {
                        UserStatus.UNREGISTERED -> {
                            _navigationEvents.send(EnterEmailNavigationEvent.NavigateToSignUp(email.value))
                        }
                        UserStatus.PENDING_CONFIRMATION -> {
                            _navigationEvents.send(EnterEmailNavigationEvent.NavigateToVerification(email.value))
                        }
                        // Every status of an existing account, including those marked for
                        // deletion, routes to sign-in.
                        UserStatus.CONFIRMED,
                        UserStatus.LOGGED_IN,
                        UserStatus.LOGGED_OUT,
                        UserStatus.DELETION_REQUESTED,
                        UserStatus.AUTOMATIC_DELETION -> {
                            _navigationEvents.send(EnterEmailNavigationEvent.NavigateToSignIn(email.value))
                        }
                    }
                }

                // 3. Transform result for the UI
                val statusDataResult = when(result) {
                    is OperationResult.Success -> { UIResult.Success(result.data) }
                    is OperationResult.FailureWithMessage -> { UIResult.FailureMessage(result.details.message) }
                    is OperationResult.FailureWithCode -> {
                        // Raw codes are compared with the enum's code values. Retryable and
                        // missing-network errors show the unreachable-server text, and any other
                        // code shows the generic app error.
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
                    is OperationResult.Error -> { UIResult.FailureMessageCode(R.string.apperror) }
                }

                // 4. Finalize the UI status
                val uiStatus = when(statusDataResult) {
                    is UIResult.Success -> { UITextWithFeeling(UIText.StringText(statusDataResult.data.message), TextFeeling.NORMAL) }
                    is UIResult.FailureMessage -> { UITextWithFeeling(UIText.StringText(statusDataResult.message), TextFeeling.WTF) }
                    is UIResult.FailureMessageCode -> { UITextWithFeeling(UIText.ResText(statusDataResult.code), TextFeeling.WTF) }
                    is UIResult.FailureMessageCodeArgs -> {
                        // Like every other failure this is shown with the WTF feeling; only
                        // success uses NORMAL, together with the server's message.
                        UITextWithFeeling(
                            UIText.ResTextWithArgs(
                                statusDataResult.code,
                                statusDataResult.args
                            ), TextFeeling.WTF
                        )
                    }
                }
                // Written after any navigation event has been queued, so the screen may already be
                // leaving when this status appears.
                _statusProperties2.value = uiStatus
            },
            logTag = LOGTAG,
            operationName = "getUserStatus",
            severityLevel = ErrorReport.SEVERITY_LEVEL.HIGH
        )
    }

    /**
     * Unlike emailHasError, empty input fails here, so the button stays disabled until the email
     * passes isUserNameValid.
     */
    fun isConfirmButtonEnabled(): Boolean {
        return isUserNameValid(email.value)
    }

    /**
     * No validation happens here; emailHasError and isConfirmButtonEnabled recompute from this
     * value on each call.
     */
    fun updateEmail(newEmail:String) {
        _email.value = newEmail
    }
}
