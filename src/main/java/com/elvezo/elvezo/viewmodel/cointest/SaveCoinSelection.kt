package com.elvezo.elvezo.viewmodel.cointest

import com.elvezo.elvezo.data.core.Coin
import com.elvezo.elvezo.data.core.CoinType

/**
 * Saves the coin selection to the SavedStateHandle for persistence
 */
internal suspend fun CoinTestViewModel.saveCoinSelection(coin: Coin?, type: CoinType, purity: String?, mass: String?, diameter: String?) {
    // A null coin stores a null id, so no selection is restored.
    savedStateHandle["selected_coin_id"] = coin?.id

    // If using custom coin, save its parameters too
    if (coin?.id == -1) {
        savedStateHandle["custom_type"] = type.name
        savedStateHandle["custom_purity"] = purity
        savedStateHandle["custom_mass"] = mass
        savedStateHandle["custom_diameter"] = diameter
    }
}
