/*
 * Runs suspend operations on the IO dispatcher inside the view model scope, and exposes a loading
 * flag and a status text as state flows. Each executeLongOperation call first bumps the shared
 * coroutine tracker and, when setLoading is true, raises the loading flag. The launched
 * coroutine's finally block undoes both, so they balance whether the operation returns, throws or
 * is cancelled. Failures are reported through the log manager.
 */
package com.elvezo.elvezo.viewmodel.common

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.elvezo.elvezo.R
import com.elvezo.elvezo.model.common.LogManager
import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.ui.common.TextFeeling
import com.elvezo.elvezo.ui.common.UIText
import com.elvezo.elvezo.ui.common.UITextWithFeeling
import com.elvezo.elvezo.util.CoroutineTracker
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.util.NoOpOperationTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
open class ProgressBarViewModel @Inject constructor(
    app: Application,
    val logManager: LogManager
): AndroidViewModel(app) {

    var showLoadingText = false

    val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Starts as empty text with NORMAL feeling. Only the generic-exception path below overwrites
     * it, and nothing in this class resets it.
     */
    val _statusProperties2 = MutableStateFlow(UITextWithFeeling(UIText.StringText(""), TextFeeling.NORMAL))
    val statusProperties2: StateFlow<UITextWithFeeling> = _statusProperties2.asStateFlow()

    /**
     * Assignable so callers can count running operations. Increment and decrement each go to
     * whichever tracker is current at that moment, so swapping it while an operation runs
     * unbalances the counts.
     */
    var coroutineTracker: CoroutineTracker = NoOpOperationTracker()

    fun executeLongOperation(
        operation: suspend () -> Unit,
        onError: (Exception) -> Unit = {},
        setLoading: Boolean = true,
        logTag: String,
        operationName: String,
        severityLevel: ErrorReport.SEVERITY_LEVEL
    ) {
        coroutineTracker.increment()
        if (setLoading) {
            this._isLoading.value = true
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                operation()
            } catch (e: CancellationException) {
                CustomLogger.d(logTag, "[startTimer] Job was cancelled: ${e.message}")
                logManager.sendErrorLog(ErrorReport(ErrorReport.SEVERITY_LEVEL.LOW.toString(), "$logTag.$operationName.0", "Job was cancelled", e))
            } catch (e: Exception) {
                logManager.sendErrorLog(ErrorReport(severityLevel.toString(), "${logTag}.${operationName}.1", "Error in $operationName", e.stackTraceToString()))
                CustomLogger.e(logTag, "[$operationName]" + "${e.stackTraceToString()}")
                this@ProgressBarViewModel._statusProperties2.value = UITextWithFeeling(UIText.ResText(R.string.apperror), TextFeeling.WTF)
                onError(e)
            } finally {
                coroutineTracker.decrement()
                if (setLoading) {
                    this@ProgressBarViewModel._isLoading.value = false
                }
            }
        }
    }

}
