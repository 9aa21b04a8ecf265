/*
 * Maps each TextFeeling to a theme color. HAPPY becomes green, CAUTIOUS and WTF become red, and
 * NORMAL reaches the else branch and becomes black.
 */
@file:JvmName("StringResourceWithFeelingKt")

package com.elvezo.elvezo.ui.common

import androidx.compose.ui.graphics.Color
import com.elvezo.elvezo.ui.theme.ThemeColors

fun feeling2Color(feeling: TextFeeling) : Color {
    return when (feeling) {
        TextFeeling.HAPPY -> ThemeColors.greenPrimary
        TextFeeling.CAUTIOUS -> ThemeColors.redPrimary
        TextFeeling.WTF -> ThemeColors.redPrimary
        else -> ThemeColors.blackPrimary
    }
}
