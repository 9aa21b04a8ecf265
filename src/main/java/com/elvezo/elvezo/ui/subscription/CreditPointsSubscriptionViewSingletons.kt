/*
 * Holds one stored composable lambda, typed as RowScope content like a Material 3 button's content
 * slot, that shows the restore-purchase label.
 */
package com.elvezo.elvezo.ui.subscription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elvezo.elvezo.R

/**
 * The lambda is built once with the object, so every caller gets the same instance.
 */
object CreditPointsSubscriptionViewSingletons {
    // <editor-fold desc="Method: restore purchase button">
    internal val lambda1: @Composable() (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.iap_restore_purchase),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium
        )
    }
    // </editor-fold>
}
