/*
 * Renders the verify action's label as 16sp text from string resources. As a RowScope extension it
 * can only be called inside row content, such as a button's content lambda.
 */
package com.elvezo.elvezo.ui.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.elvezo.elvezo.R

@Composable
internal fun RowScope.VerifyButtonLabel() {
    Text(
        text = stringResource(R.string.action_verify),
        fontSize = 16.sp
    )
}
