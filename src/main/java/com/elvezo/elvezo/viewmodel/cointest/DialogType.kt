/*
 * Models the dialogs a screen can show as a closed set of variants. Each variant carries the
 * string resource ids for its title and message, plus whatever data it needs, such as a price or a
 * confirm callback.
 */
package com.elvezo.elvezo.viewmodel.cointest

import androidx.compose.runtime.Immutable

import com.elvezo.elvezo.R
import com.elvezo.elvezo.ui.common.UIText

@Immutable
sealed class DialogType {
    @Immutable
    data class ConsumeCreditsForCoin(
        val coinPrice: Int,
        val coinName: UIText?,
        val onConfirm: () -> Unit,
    ) : DialogType() {
        /**
         * These ids sit in the class body rather than the constructor, so equals, hashCode and
         * copy ignore them and they are fixed for each variant.
         */
        val titleResId = R.string.credit_will_be_consumed
        val messageResId = R.string.credit_will_be_consumed_msg
    }

    @Immutable
    data class UnlockNeededForCoin(
        val coinName: UIText?,
    ) : DialogType() {
        val titleResId = R.string.subscription_needed_title
        val messageResId = R.string.subscription_needed
    }

    /**
     * This warning needs no data, so every use refers to the same single instance.
     */
    @Immutable
    data object CustomizationWarning : DialogType() {
        val titleResId = R.string.Attention
        val messageResId = R.string.custom_param_notice
    }
}
