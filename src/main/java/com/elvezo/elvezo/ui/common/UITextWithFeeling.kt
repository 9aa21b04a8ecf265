/*
 * Pairs a UIText with a TextFeeling and sets its color from the feeling.
 */
package com.elvezo.elvezo.ui.common

import androidx.compose.runtime.Stable

@Stable
data class UITextWithFeeling (
    val uiText: UIText,
    val feeling: TextFeeling
) {
    val color = feeling2Color(feeling)
}
