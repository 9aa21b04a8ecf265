package com.elvezo.elvezo.ui.cointest

import androidx.compose.ui.graphics.Color

/**
 * Fixed colors for the coin screens, each given as ARGB hex with full alpha.
 */
object ThemeColors {
    val silverLight = Color(0xFFF5F5F5)
    val silverDark = Color(0xFF9E9E9E)
    val blackPrimary = Color(0xFF000000)
    val bluePrimary = Color(0xFF006495)
    val blueDark = Color(0xFF004B71)
    val greenPrimary = Color(0xFF4CAF50)
    val redPrimary = Color(0xFFBA1A1A)
    val grayDark = Color(0xFF616161)
}
