package com.elvezo.elvezo.viewmodel.cointest

/**
 * Hidden carries no data, so one shared object serves every hidden state.
 */
sealed class DialogState {
    object Hidden : DialogState()  // No dialog visible
    data class Visible(val dialogType: DialogType) : DialogState()  // Dialog visible
}
