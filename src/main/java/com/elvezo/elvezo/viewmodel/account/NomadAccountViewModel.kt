/*
 * Exposes account data to the UI as LiveData and starts account creation. Both public values are
 * mapped from repository flows, so they change whenever those flows emit. generatePublicId runs
 * createNomadAccount through the inherited executeLongOperation helper, passing it the log tag, an
 * operation name and a medium severity level.
 */
package com.elvezo.elvezo.viewmodel.account

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import logging.ResultLogger
import com.elvezo.elvezo.model.account.AccountRepository
import com.elvezo.elvezo.model.common.LogManager
import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.viewmodel.common.ProgressBarViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.map

@HiltViewModel
class NomadAccountViewModel
@Inject
constructor(
    app: Application,
    private val accountRepository: AccountRepository,
    logManager: LogManager
) : ProgressBarViewModel(
    app = app,
    logManager = logManager
) {

    // Shared by the result logger and executeLongOperation, so every log entry from this class
    // carries the same tag.
    private val LOGTAG = "AccountLog"


    /**
     * public id, or an empty string when there is no basic account info
     */
    val publicId: LiveData<String> = accountRepository.basicInfoFlow.map { basicInfo ->
        basicInfo?.publicID ?: ""
    }.asLiveData()


    // Returns nothing; the creation result is only logged here, and publicId shows whatever
    // basicInfoFlow emits afterwards.
    fun generatePublicId() {
        executeLongOperation(
            operation = suspend {
                val result = accountRepository.createNomadAccount()
                ResultLogger.logResult("[generatePublicId] result: ", result, CustomLogger, LOGTAG)
            },
            logTag = LOGTAG,
            operationName = "generatePublicId",
            severityLevel = ErrorReport.SEVERITY_LEVEL.MEDIUM,
        )
    }


    /**
     * Remainder of our credit: free plus paid credit, as a string
     *
     */
    val remainCredit: LiveData<String> = accountRepository.privilegeContentFlow.map { privileges ->
        val credit = privileges?.credit
        ((credit?.freeCredit ?: 0) + (credit?.paidCredit ?: 0)).toString()
    }.asLiveData()

}
