/*
 * Coin is an immutable catalogue entry whose defaults describe the full-customisation coin, so
 * Coin() reports isCustomized true and costs 30 credits. Getters recompute display text and flags
 * on every read, comparing method against ordered thresholds.
 */
package com.elvezo.elvezo.data.core

import androidx.compose.runtime.Immutable
import java.util.Locale
import kotlin.math.absoluteValue

@Immutable
data class Coin(
    val id: Int = kFULL_CUSTOMISATION_COIN_ID,
    val method: Int = kGENERIC,
    val popular: Boolean = false,
    val cost: Int = kCUSTOM_COIN_CREDIT,
    val nickname: String = kCUSTOM,
    val name: String = kCUSTOM,
    val type: CoinType = CoinType.GOLD,
    val fineness: Float = 0F,
    val weight: Float = 0F,
    val diameter: Float = 0F,
    val faceValue: Float = 0F,
    val unit: String = "Nan",
    val startMint: Int = -1,
    val endMint: Int = -1,
    val obverseUrl: String? = null,
    val reverseUrl: String? = null,
    val externalLink: String? = null
) {
    val price: Int
        get() = cost

    val isFree: Boolean
        get() = cost == 0

    /**
     * kTHREE_STAR (210) is above kVERIFIED (200), so every coin passing possible3Star also counts
     * as verified.
     */
    val isVerified: Boolean
        get() = method >= kVERIFIED

    val displayYear: String
        get() {
            // Equal mint years give a single year and unequal years give a range: 1900 and 1915
            // give "1900-1915", and the -1 defaults give "-1".
            return if (startMint == endMint)
                startMint.toString()
            else
                "$startMint-$endMint"
        }

    val displayName: String
        get() = nickname

    val isCustomized: Boolean
        get() = id == kFULL_CUSTOMISATION_COIN_ID

    /**
     * The 0.1 tolerance absorbs float error around -1, so -0.95 counts as unknown but the default
     * 0 does not.
     */
    fun finenessIsUnknown(): Boolean = (fineness - kUNKNOWN_FINENESS).absoluteValue < 0.1f

    val displayDetail: String
        get() {
            // Locale.US keeps a dot separator: fineness 90, weight 7.98 and diameter 21 give
            // "90.0% 8g 21mm".
            return if (finenessIsUnknown())
                String.format(Locale.US, "?%% %.0fg %.0fmm", weight, diameter)
            else
                String.format(Locale.US, "%.1f%% %.0fg %.0fmm", fineness, weight, diameter)
        }

    fun possible3Star(): Boolean {
        return method >= kTHREE_STAR
    }

    companion object {
        const val kFULL_CUSTOMISATION_COIN_ID = -1
        const val kCUSTOM = "Full Customization"
        const val kUNKNOWN_FINENESS = -1.0f
        const val kCUSTOM_COIN_CREDIT = 30
        const val kGENERIC = 0
        const val kVERIFIED = 200
        const val kTHREE_STAR = 210
        const val kMINIMUM_USABLE_CREDIT = 20
    }
}
