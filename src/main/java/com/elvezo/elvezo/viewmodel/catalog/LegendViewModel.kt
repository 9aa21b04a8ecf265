/*
 * Looks up a coin's external link in the catalog repository, wrapped in the progress-bar base
 * class's executeLongOperation, and reports the outcome to observers as an Event holding a
 * SimpleResult. A found link becomes a Success. A null link or an error becomes a FailureMessage,
 * with different text for each.
 */
package com.elvezo.elvezo.viewmodel.catalog

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elvezo.elvezo.model.catalog.CatalogRepository
import com.elvezo.elvezo.model.common.Event
import com.elvezo.elvezo.model.common.LogManager
import com.elvezo.elvezo.model.common.SimpleResult
import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.viewmodel.common.ProgressBarViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LegendViewModel @Inject constructor(
    app: Application,
    private val catalogRepository: CatalogRepository,
    logManager: LogManager
) :
    ProgressBarViewModel(app, logManager) {

    private val LOGTAG = "LegendViewModel"

    /**
     * The mutable source stays private, so only this view model can post results; observers read
     * them through externalLinkResultEvent.
     */
    private val _externalLinkResultEvent = MutableLiveData<Event<SimpleResult>>()
    val externalLinkResultEvent: LiveData<Event<SimpleResult>> =
        _externalLinkResultEvent

    /**
     * There is no return value; callers learn the outcome by observing externalLinkResultEvent.
     */
    fun getExternalLinkByCoinId(coinId: Int) {
        executeLongOperation(
            operation = {
                val externalLink =
                    catalogRepository.getExternalLinkByCoinId(coinId)

                CustomLogger.d(LOGTAG, "External link: $externalLink")

                if (externalLink != null) {
                    // postValue works from any thread, so this write does not depend on which
                    // thread the operation block runs on.
                    _externalLinkResultEvent.postValue(Event(SimpleResult.Success(externalLink)))
                } else {
                    // A null lookup result gets this message, which is different from the "App
                    // error" message that onError posts when an error occurs.
                    _externalLinkResultEvent.postValue(Event(SimpleResult.FailureMessage("Cannot find external link.")))
                }
            },
            onError = {
                _externalLinkResultEvent.postValue(Event(SimpleResult.FailureMessage("App error")))
            },
            true,
            LOGTAG,
            "getExternalLinkByCoinId",
            ErrorReport.SEVERITY_LEVEL.LOW
        )
    }
}
