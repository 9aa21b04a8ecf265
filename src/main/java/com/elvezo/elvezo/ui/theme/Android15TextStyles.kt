package com.elvezo.elvezo.ui.theme

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// =============================================================================
// ANDROID 15 TEXT STYLE OPTIMIZATIONS
// =============================================================================

/**
 * Create TextStyle with Android 15 optimizations
 */
val Android15BaseTextStyle = TextStyle(
    platformStyle = PlatformTextStyle(
        includeFontPadding = false
    ),
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None
    )
)

/**
 * Default TextStyle with Android 15 improvements
 */
val Android15TextStyle = Android15BaseTextStyle.copy(
    fontSize = 16.sp,
    lineHeight = 1.4.em,
    fontFamily = FontFamily.Default
)

/**
 * Optimized TextStyle for dynamic content
 */
val Android15DynamicTextStyle = Android15BaseTextStyle.copy(
    fontSize = 16.sp,
    lineHeight = 1.5.em,
    fontFamily = FontFamily.Default,
    fontWeight = FontWeight.Normal
)

/**
 * Optimized TextStyle for user input fields
 */
val Android15InputTextStyle = Android15BaseTextStyle.copy(
    fontSize = 16.sp,
    lineHeight = 1.6.em,
    fontFamily = FontFamily.Default
)

/**
 * Optimized TextStyle for small text
 */
val Android15SmallTextStyle = Android15BaseTextStyle.copy(
    fontSize = 14.sp,
    lineHeight = 1.3.em,
    fontFamily = FontFamily.Default
)

/**
 * Enhanced TextStyle for headings
 */
val Android15HeadingTextStyle = Android15BaseTextStyle.copy(
    fontSize = 20.sp,
    lineHeight = 1.3.em,
    fontFamily = FontFamily.Default,
    fontWeight = FontWeight.Bold
)

/**
 * Extension function to apply Android 15 optimizations to any TextStyle,
 * defaulting an unspecified line height to 1.5em
 */
fun TextStyle.withAndroid15DynamicOptimizations(): TextStyle {
    // Only an unspecified line height becomes 1.5em, so a 16sp style ends up with 24sp lines,
    // while an explicit value such as 20sp is kept. Any platformStyle or lineHeightStyle the
    // receiver already had is replaced.
    return this.copy(
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        ),
        lineHeight = if (this.lineHeight == TextUnit.Unspecified) 1.5.em else this.lineHeight
    )
}

/**
 * Extension function to apply Android 15 optimizations to any TextStyle
 */
fun TextStyle.withAndroid15Optimizations(): TextStyle {
    // Same font padding and centering as the dynamic variant, but the line height is left exactly
    // as the receiver has it, even when unspecified.
    return this.copy(
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    )
}
