package com.elvezo.elvezo.ui.catalog

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elvezo.elvezo.R
import com.elvezo.elvezo.data.core.Coin
import com.elvezo.elvezo.data.core.CoinType
import com.elvezo.elvezo.model.iap.UnlockDBType
import com.elvezo.elvezo.network.common.CoilImageLoader
import com.elvezo.elvezo.ui.common.CoinImageView
import com.elvezo.elvezo.ui.common.CoinNameView
import com.elvezo.elvezo.ui.common.VerticalLegendView
import com.elvezo.elvezo.ui.theme.AppTheme
import com.elvezo.elvezo.ui.theme.ThemeColors

/**
 * Each item's tag is this prefix, an underscore and the coin id, e.g. "CoinListItem_123" for the
 * preview coin. Two coins with the same id get the same tag.
 */
const val COIN_LIST_ITEM_TEST_TAG = "CoinListItem"

/**
 * Reusable Composable for displaying a Coin item in a list format.
 *
 * @param coin The Coin data to display.
 * @param unlockType The current unlock type of the catalog (used for legend display).
 * @param onCoinClick Lambda callback when the coin item is clicked.
 * @param modifier Optional Modifier for this composable.
 */
@Composable
fun CoinListItem(
    coin: Coin,
    unlockType: UnlockDBType,
    onCoinClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Context is read here, inside the composable, and passed to the helpers, which need it for
    // getString and cannot read LocalContext themselves.
    val context = LocalContext.current
    Card(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 60.dp) // Set a reasonable minimum height
            .clickable { onCoinClick() } // Make the entire card clickable
            .testTag("${COIN_LIST_ITEM_TEST_TAG}_${coin.id}"), // Use coin's ID for specific tag
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // The image (120dp), spacer (8dp) and legend (18dp) have fixed widths, so the weighted
        // text column gets whatever width is left.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start // Content flows from left
        ) {
            // The lock appears only when the catalog is KLOCKED and the coin is not free, so free
            // coins stay unlocked even in a locked catalog.
            CoinImageView(
                coin = coin,
                defaultImage = false,
                coinType = coin.type,
                locked = (unlockType == UnlockDBType.KLOCKED) && !coin.isFree, // Show lock if locked and not free
                modifier = Modifier.width(120.dp)
            )

            Spacer(Modifier.width(8.dp)) // Space between image and text

            // Column to hold Name, Year, and Details
            Column(
                modifier = Modifier.weight(1f), // Allow this column to take up remaining space
                verticalArrangement = Arrangement.Top, // Align text to the top
                horizontalAlignment = Alignment.Start // Align text to the start
            ) {
                // Coin Name
                CoinNameView(
                    coin = coin,
                    isCustom = false, // Show the coin's own name
                    coinType = coin.type,
                    style = MaterialTheme.typography.bodyMedium
                )

                // Coin Year
                Text(
                    text = getCoinDisplayYear(context, coin),
                    style =  MaterialTheme.typography.bodySmall,
                    color = if (coin.type == CoinType.GOLD) ThemeColors.goldPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 11.sp, // Set font size explicitly
                    maxLines = 1
                )

                // Coin Details
                Text(
                    text = getCoinDisplayDetails(context, coin),
                    style = MaterialTheme.typography.bodySmall,
                    color = if (coin.type == CoinType.GOLD) ThemeColors.goldPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 11.sp, // Set font size explicitly
                    overflow = TextOverflow.Ellipsis, // Handle long text
                    maxLines = 1
                )
            }

            // Bar legend aligned to the right
            VerticalLegendView(
                coin = coin,
                isUnlocked = false,
                lockType = unlockType,
                modifier = Modifier.width(18.dp)
            )
        }
    }
}

/**
 * Returns the detail text for a coin, or the custom-coin text for a custom coin (id -1).
 */
private fun getCoinDisplayDetails(context: Context, coin: Coin): String {
    // An id of -1 marks a custom coin, which has no catalog detail, so a localized string replaces
    // it; every other id shows displayDetail unchanged.
    return if (coin.id == -1) {
        context.getString(R.string.detailCustom)
    } else {
        coin.displayDetail
    }
}

/**
 * Returns the display name for a coin, or the custom-coin text for a custom coin (id -1).
 */
private fun getCoinDisplayName(context: Context, coin: Coin): String {
    return if (coin.id == -1) {
        context.getString(R.string.textCustom)
    } else {
        coin.displayDetail
    }
}

/**
 * Returns the year text for a coin, or the custom-coin text for a custom coin (id -1).
 */
private fun getCoinDisplayYear(context: Context, coin: Coin): String {
    // A custom coin (id -1) has no catalog year, so the year row shows the localized custom
    // description instead.
    return if (coin.id == -1) {
        context.getString(R.string.describeCustom)
    } else {
        coin.displayYear
    }
}

// --- Previews ---
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO, name = "Light mode")
@Composable
fun CoinListItemPreviewLightMode() {
    CoinListItemPreviewContent()
}

/**
 * Both previews share the same content and differ only in uiMode, so any change to the content
 * shows in light and dark mode alike.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES, name = "Dark mode")
@Composable
fun CoinListItemPreviewDarkMode() {
    CoinListItemPreviewContent()
}

/**
 * The loader is initialized before AppTheme is composed, so CoinImageView can use it when the
 * preview item draws.
 */
@Composable
fun CoinListItemPreviewContent() {
    // Initialize CoilImageLoader for previewing CoinImageView
    CoilImageLoader.initialize(LocalContext.current)

    AppTheme {
        // The preview coin is not free and the catalog is KLOCKED, so the preview shows the lock
        // overlay.
        CoinListItem(
            coin = Coin(
                id = 123,
                type = CoinType.GOLD,
                nickname = "Test Coin"
            ),
            unlockType = UnlockDBType.KLOCKED,
            onCoinClick = { },
            modifier = Modifier.fillMaxWidth(0.9f) // Example: make it take 90% of preview width
        )
    }
}
