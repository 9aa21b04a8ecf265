/*
 * Exposes account data and actions to the account screen. Repository flows for basic info and
 * privileges become eagerly collected StateFlows, then are merged with the base class's status
 * text and loading flag into one AccountUiState. Sign-out, account deletion and public-id creation
 * each run through the base class's executeLongOperation with medium severity, and the repository
 * result is only logged. A separate StateFlow holds which dialog is open; showDeleteAccountDialog
 * sets it and hideDialog clears it. hideEmail masks an address for display.
 */
package com.elvezo.elvezo.viewmodel.account

import android.app.Application

import androidx.compose.runtime.Immutable
import androidx.lifecycle.viewModelScope

import com.elvezo.elvezo.model.account.AccountRepository
import com.elvezo.elvezo.model.common.AccountInfoBasic
import com.elvezo.elvezo.model.common.AccountInfoPrivileges
import com.elvezo.elvezo.model.common.Event
import com.elvezo.elvezo.model.common.LogManager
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
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class AccountViewModel @Inject constructor(
    app: Application,
    private val accountRepository: AccountRepository,
    logManager: LogManager
) : ProgressBarViewModel(app, logManager) {
    private val LOGTAG = "AccountLog"

    val basicInfoFlow: StateFlow<AccountInfoBasic?> = run {
        val _basicInfoFlow = accountRepository.basicInfoFlow
        // Reads .value once while the property is initialised, so this log shows only the
        // repository's value at ViewModel creation.
        CustomLogger.d(LOGTAG, "basicInfoFlow: _accountBasicInfoFlow: ${_basicInfoFlow.value}")
        // Eagerly starts collecting in viewModelScope right away, so the value stays current even
        // before any UI collects it; it is null until the first emission.
        _basicInfoFlow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )
    }

    /**
     * Collected eagerly like basicInfoFlow, with null until the repository emits.
     */
    val privilegeContentFlow: StateFlow<AccountInfoPrivileges?> = accountRepository.privilegeContentFlow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    /**
     * Exposed as a StateFlow so outside callers get a read-only type.
     */
    private val _deleteAccountResultEvent: MutableStateFlow<Event<Unit>?> = MutableStateFlow(null)
    val deleteAccountResultEvent: StateFlow<Event<Unit>?> = _deleteAccountResultEvent

    /**
     * Null means no dialog is open; otherwise the value tells the UI which dialog to show.
     */
    private val _dialogState = MutableStateFlow<AccountDialogType?>(null)
    val dialogState = _dialogState.asStateFlow()

    @Immutable
    data class AccountUiState(
        val basicInfo: AccountInfoBasic?,
        val privilegeContent: AccountInfoPrivileges?,
        val deleteAccountResultEvent: Event<Unit>?,

        // ProgressBarViewModel에서 받아오는 상태 추가
        val statusProperties: UITextWithFeeling,
        val isLoading: Boolean,
    ) {
        companion object {
            /**
             * Initial uiState value before combine first emits: no data, an empty NORMAL status
             * text, and not loading.
             */
            val Empty = AccountUiState(
                null, null, null,
                UITextWithFeeling(UIText.StringText(""), TextFeeling.NORMAL),
                false
            )
        }
    }

    /**
     * combine emits only after each of the five flows has a value, then recomputes on any change;
     * the lambda's parameters follow the flow order, so statusProperties2 arrives as
     * statusProperties.
     */
    val uiState: StateFlow<AccountUiState> = combine(
        basicInfoFlow, privilegeContentFlow, deleteAccountResultEvent,
        statusProperties2, isLoading
    ) {
            basicInfo, privilegePackage, deleteAccountResultEvent, statusProperties, isLoading ->
        // AccountUiState 객체를 생성하여 반환합니다.
        AccountUiState(
            basicInfo = basicInfo,
            privilegeContent = privilegePackage,
            deleteAccountResultEvent = deleteAccountResultEvent,
            statusProperties, isLoading
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = AccountUiState.Empty
    )


    fun generatePublicId() {
        // The repository result is only logged; nothing here is pushed into uiState.
        executeLongOperation(
            operation = {
                val result = accountRepository.createNomadAccount()
                CustomLogger.d(LOGTAG, "[generatePublicId] result: $result")
            },
            logTag = LOGTAG,
            operationName = "generatePublicId",
            severityLevel = ErrorReport.SEVERITY_LEVEL.MEDIUM
        )
    }

    fun hideEmail(email: String?): String? {
        var hidedEmail: String? = null
        email?.let {
            val emailParts = email.split("@")
            if (emailParts.size == 2) {
                val firstPart = emailParts.first()
                val lastPart = emailParts.last()

                // 첫파트의 처음과 끝 남기고 숨기기
                if (firstPart.length > 2) {
                    val firstChar = firstPart.first()
                    val lastChar = firstPart.last()
                    hidedEmail = "$firstChar***$lastChar@$lastPart"
                } else {
                    hidedEmail = "***@$lastPart"
                }
            }
        }

        return hidedEmail
    }

    /**
     * Same pattern as generatePublicId, with the sign-out result only logged.
     */
    fun signOut() {
        executeLongOperation(
            operation = {
                val result = accountRepository.signOut()
                CustomLogger.d(LOGTAG, "[signOut] result: $result")
            },
            logTag = LOGTAG,
            operationName = "signOut",
            severityLevel = ErrorReport.SEVERITY_LEVEL.MEDIUM
        )
    }

    /**
     * This method does not check dialogState; confirmation is left to the caller.
     */
    fun deleteAccount() {
        executeLongOperation(
            operation = {
                val result = accountRepository.deleteAccount()
                CustomLogger.d(LOGTAG, "[deleteAccount] result: $result")
            },
            logTag = LOGTAG,
            operationName = "deleteAccount",
            severityLevel = ErrorReport.SEVERITY_LEVEL.MEDIUM
        )
    }

    // region --- Dialog Event Function ---

    /**
     * 계정 삭제 확인 다이얼로그를 표시합니다.
     */
    fun showDeleteAccountDialog() {
        _dialogState.value = AccountDialogType.DeleteAccountConfirmation
    }

    /**
     * 현재 표시 중인 다이얼로그를 숨깁니다.
     */
    fun hideDialog() {
        _dialogState.value = null
    }

    // endregion Dialog
}
