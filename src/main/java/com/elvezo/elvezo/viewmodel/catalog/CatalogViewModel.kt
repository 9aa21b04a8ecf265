/*
 * Drives coin selection on the catalog screen. The selected coin is kept in CoinTestRepository and
 * read back as selectedCoin. Feedback settings decide whether a confirmation modal must appear
 * before navigating. The modal and its checkbox are state flows. Navigation goes out as one-shot
 * events through a channel. A call to handleCoinSelection is expected to come first, then
 * onConfirmationConfirm or onConfirmationCancel if the modal opened.
 */
package com.elvezo.elvezo.viewmodel.catalog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.elvezo.elvezo.data.core.Coin
import com.elvezo.elvezo.model.cointest.CoinTestRepository
import com.elvezo.elvezo.model.cointest.FeedbackRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CatalogViewModel @Inject constructor(
    app: Application,
    private val feedbackRepository: FeedbackRepository,
    private val coinTestRepository: CoinTestRepository
) : AndroidViewModel(app) {

    private val _showConfirmationModal = MutableStateFlow(false)
    val showConfirmationModal: StateFlow<Boolean> = _showConfirmationModal.asStateFlow()
    val selectedCoin: StateFlow<Coin?> = coinTestRepository.getCoin()

    private val _dontShowAgain = MutableStateFlow(false)
    val dontShowAgain: StateFlow<Boolean> = _dontShowAgain.asStateFlow()

    /**
     * A buffered channel keeps an event sent while no collector is active, and receiveAsFlow hands
     * each event to a single collector, so navigation fires once rather than replaying.
     */
    private val _navigationEvents = Channel<CatalogNavigationEvent>(Channel.BUFFERED)
    val navigationEvents: Flow<CatalogNavigationEvent> = _navigationEvents.receiveAsFlow()

    private fun navigateToCoinTest() {
        viewModelScope.launch {
            _navigationEvents.send(CatalogNavigationEvent.NavigateToCoinTest)
        }
    }

    private fun shouldShowConfirmationModal(): Boolean {
        return feedbackRepository.shouldShowConfirmationModal()
    }

    fun handleCoinSelection(coin: Coin) {
        // The coin is stored before the modal check, so it is already selected while the modal
        // shows; cancelling must clear it again.
        coinTestRepository.setCoin(coin)
        // Customized coins skip the modal even when the feedback setting asks for it.
        if (shouldShowConfirmationModal() && !coin.isCustomized) {
            _showConfirmationModal.value = true
            return
        }
        navigateToCoinTest()
    }

    fun onConfirmationCancel() {
        _showConfirmationModal.value = false
        // Clears the coin set in handleCoinSelection and resets the checkbox so the next modal
        // starts unchecked.
        coinTestRepository.setCoin(null)
        _dontShowAgain.value = false
    }

    fun onConfirmationConfirm() {
        // Hands the checkbox value to the feedback repository before hiding the modal and
        // navigating.
        feedbackRepository.skipConfirmationModal(_dontShowAgain.value)
        _showConfirmationModal.value = false
        navigateToCoinTest()
    }

    fun updateDontShowAgain(checked: Boolean) {
        _dontShowAgain.value = checked
    }
}
