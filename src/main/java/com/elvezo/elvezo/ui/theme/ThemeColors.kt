/*
 * Holds fixed accent color constants, each a packed ARGB literal, in one singleton object read by
 * property name.
 */
package com.elvezo.elvezo.ui.theme

import androidx.compose.ui.graphics.Color

object ThemeColors {
    // Accent colors
    val bluePrimary = Color(0xFF3871A6)
    val goldPrimary = Color(0xFFD4AF37)
    val silverPrimary = Color(0xFFC0C0C0)
    val greenPrimary = Color(0xFF4A7F4E)
    val redPrimary = Color(0xFFA63E3E)
    val blackPrimary = Color(0xFF1E1E1E)
    val silverLight = Color(0xFFE0E0E0)
    val silverDark = Color(0xFF9E9E9E)
}
