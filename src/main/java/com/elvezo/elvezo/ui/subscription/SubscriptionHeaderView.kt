/*
 * Builds the header of the subscription screen: a gold star above a bold title, a price and a
 * muted description, centered in one column with 12dp between items. All text arrives as
 * ready-made strings, so localizing and price formatting are left to the caller. Test tags mark
 * the icon, title and price but not the description. The light and dark previews pass the same
 * sample text.
 */
package com.elvezo.elvezo.ui.subscription

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elvezo.elvezo.ui.theme.AppTheme

/**
 * The strings are shown exactly as given, with no trimming or check for empty text, and an empty
 * one still keeps its 12dp gaps.
 */
@Composable
internal fun SubscriptionHeaderView(
    title: String,
    price: String,
    description: String,
    modifier: Modifier = Modifier
) {
    // The top padding is applied after the caller's modifier, so it adds 16dp inside whatever
    // bounds the caller sets.
    Column(
        modifier = modifier
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Icon
        Icon(
            imageVector = Icons.Default.Star,
            contentDescription = "Star",
            modifier = Modifier
                .size(50.dp)
                .testTag("SubscriptionScreen_crown_icon"),
            tint = Color(0xFFFFD700) // Gold color
        )

        // Title
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("SubscriptionScreen_title"),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge.copy(
                fontWeight = FontWeight.Bold
            )
        )

        // Price
        Text(
            text = price,
            modifier = Modifier.testTag("SubscriptionScreen_price"),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleMedium.copy(
                fontWeight = FontWeight.Bold
            )
        )

        // Description
        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * This preview uses light mode with a background drawn behind the header.
 */
@Preview(showBackground = true)
@Composable
private fun SubscriptionHeaderViewPreview() {
    AppTheme {
        SubscriptionHeaderView(
            title = "UNLOCK PRO VERSION",
            price = "€2.99/month",
            description = "Get unlimited access to all premium features"
        )
    }
}

/**
 * This dark preview turns off the background, unlike the light one, so the header draws with
 * nothing behind it.
 */
@Preview(showBackground = false, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun SubscriptionHeaderViewDarkPreview() {
    AppTheme {
        // The sample strings match the light preview, so the two previews differ only in night
        // mode and background.
        SubscriptionHeaderView(
            title = "UNLOCK PRO VERSION",
            price = "€2.99/month",
            description = "Get unlimited access to all premium features"
        )
    }
}
