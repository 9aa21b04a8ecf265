/*
 * Shows a fixed, stacked list of four subscription benefits, each a localized string read from
 * resources and passed to FeatureRow in a set order. It keeps no state, and callers shape it only
 * through the modifier. Two previews wrap it in AppTheme, one in light and one in night mode.
 */
package com.elvezo.elvezo.ui.subscription

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elvezo.elvezo.R
import com.elvezo.elvezo.ui.theme.AppTheme

@Composable
internal fun SubscriptionFeaturesView(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so the 4dp/20dp inset sits inside the caller's bounds. UI
    // tests locate the list by its tag.
    Column(
        modifier = modifier
            .padding(horizontal = 4.dp, vertical = 20.dp)
            .testTag("SubscriptionScreen_features"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Rows appear top to bottom in call order, 8dp apart.
        FeatureRow(stringResource(R.string.iap_coin_database))
        FeatureRow(stringResource(R.string.iap_full_customizable))
        FeatureRow(stringResource(R.string.iap_unlimited_tests))
        FeatureRow(stringResource(R.string.iap_priority_support))
    }
}

/**
 * This preview renders in light mode with a background behind it.
 */
@Preview(showBackground = true)
@Composable
private fun SubscriptionFeaturesViewPreview() {
    AppTheme {
        SubscriptionFeaturesView()
    }
}

@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun SubscriptionFeaturesViewDarkPreview() {
    AppTheme {
        SubscriptionFeaturesView()
    }
}
