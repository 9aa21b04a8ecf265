/*
 * Checks a purity string against the limits for its coin type and returns null when valid, or a
 * ValidationError naming the type's allowed range.
 */
package com.elvezo.elvezo.viewmodel.cointest

import com.elvezo.elvezo.R
import com.elvezo.elvezo.data.Constants
import com.elvezo.elvezo.data.core.CoinType
import com.elvezo.elvezo.model.cointest.isPurityValid
import com.elvezo.elvezo.util.parseFloatLocaleSafe

import java.util.Locale

/**
 * Validates coin purity based on its type
 */
internal suspend fun validatePurity(type: CoinType, purity: String?): CoinTestViewModel.ValidationError? {
    // The text is parsed with the device's default locale, so the decimal separator follows device
    // settings.
    val parsed = parseFloatLocaleSafe(purity, Locale.getDefault())
    return if (isPurityValid(type, parsed)) {
        null
    } else if (type == CoinType.GOLD) {
        CoinTestViewModel.ValidationError(R.string.gold_fineness_invalid, Constants.kMIN_GOLD_FINENESS, Constants.kMAX_FINENESS)
    } else {
        CoinTestViewModel.ValidationError(R.string.silver_fineness_invalid, Constants.kMIN_SILVER_FINENESS, Constants.kMAX_FINENESS)
    }
}
