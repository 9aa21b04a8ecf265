/*
 * Groups three stored composable lambdas, each typed as RowScope content so it can fill a
 * button-style content slot: a subscribe label with a credit-card icon, a restore-purchase label
 * and a manage-subscription label. They are built once with the object and share no state, so they
 * can be used in any order. The restore-purchase label matches the one in
 * CreditPointsSubscriptionViewSingletons.
 */
package com.elvezo.elvezo.ui.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elvezo.elvezo.R

/**
 * lambda1 wraps its two children in its own Row, so the 8 dp spacing and vertical centering apply
 * to the icon and text whatever the enclosing row's arrangement.
 */
object GoogleIAPSubscriptionViewSingletons {
    // <editor-fold desc="Method: Subscribe now button">
    internal val lambda1: @Composable() (RowScope.() -> Unit) = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon comes first, so it sits to the left of the label.
            Icon(
                imageVector = Icons.Default.CreditCard,
                contentDescription = "Credit Card"
            )
            // The color here is fixed white, while lambda2 and lambda3 take the theme's primary
            // color.
            Text(
                text = stringResource(id = R.string.iap_subscribe_now),
                color = Color.White,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
    // </editor-fold>
    // <editor-fold desc="Method: Restore Purchase Button">
    internal val lambda2: @Composable() (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.iap_restore_purchase),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium
        )
    }
    // </editor-fold>
    // <editor-fold desc="Method: Manage Subscription Button">
    internal val lambda3: @Composable() (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.iap_manage_subscription),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium
        )
    }
    // </editor-fold>
}
