/*
 * Declares three top-level composable lambdas, typed as RowScope content, that show the OK,
 * confirm and cancel labels.
 */
package com.elvezo.elvezo.ui.subscription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elvezo.elvezo.R

val subscriptionDialogLambda1: @Composable() (RowScope.() -> Unit) = {
    Text(text = stringResource(id = R.string.OK))
}
/**
 * Only this label sets a color; the OK and cancel texts leave it unset and take the enclosing
 * content color.
 */
val subscriptionDialogLambda2: @Composable() (RowScope.() -> Unit) = {
    Text(
        text = stringResource(id = R.string.textConfirm),
        color = MaterialTheme.colorScheme.primary,
    )
}
val subscriptionDialogLambda3: @Composable() (RowScope.() -> Unit) = {
    Text(text = stringResource(id = R.string.cancel))
}
