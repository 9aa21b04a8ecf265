/*
 * Passes the account repository's logout events to the activity as LiveData, and forwards
 * subscription-privilege calls to PrivilegeInfoCoordinator unchanged.
 */
package com.elvezo.elvezo.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.elvezo.elvezo.model.account.AccountRepository
import com.elvezo.elvezo.model.account.LogOutReason
import com.elvezo.elvezo.model.common.Event
import com.elvezo.elvezo.model.iap.PrivilegeInfoCoordinator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    app: Application,
    accountRepository: AccountRepository,
    private val privilegeInfoCoordinator: PrivilegeInfoCoordinator
): AndroidViewModel(app) {

    /**
     * asLiveData collects the repository flow only while this LiveData has active observers.
     */
    val logOutEventFlow: LiveData<Event<LogOutReason>> = accountRepository.logOutEventFlow
        .asLiveData()

    /**
     * This and resumeTimerForPrivilegeInfo return whatever the coordinator returns.
     */
    fun clearSubscriptionInfoAfterLogout() = privilegeInfoCoordinator.clearSubscriptionInfoAfterLogout()

    fun resumeTimerForPrivilegeInfo() = privilegeInfoCoordinator.resumeTimer()
}
