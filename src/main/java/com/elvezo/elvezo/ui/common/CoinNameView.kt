/*
 * Shows a coin's name as one line of text, cut with an ellipsis and colored by metal type.
 */
package com.elvezo.elvezo.ui.common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.elvezo.elvezo.R
import com.elvezo.elvezo.data.core.Coin
import com.elvezo.elvezo.data.core.CoinType
import com.elvezo.elvezo.ui.theme.ThemeColors

@Composable
fun CoinNameView(
    coin: Coin? = null,
    isCustom: Boolean = false,
    coinType: CoinType,
    style: TextStyle = MaterialTheme.typography.headlineSmall,
    modifier: Modifier = Modifier
) {
    // When isCustom is true the localized custom label is shown even if a coin is passed; with no
    // coin and isCustom false the text is empty.
    val text = if (isCustom) stringResource(R.string.textCustom) else coin?.displayName ?: ""
    // Gold and silver use their own theme colors, while ALL uses the Material primary color.
    val color = when (coinType) {
        CoinType.GOLD -> ThemeColors.goldPrimary
        CoinType.SILVER -> ThemeColors.silverPrimary
        CoinType.ALL -> MaterialTheme.colorScheme.primary
    }

    Text(
        text = text,
        modifier = modifier,
        color = color,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = style
    )
}
