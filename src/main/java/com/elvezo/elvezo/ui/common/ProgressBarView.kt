/*
 * Draws a full-screen loading overlay: a translucent box in the surface color that takes every
 * tap, with a centered spinner and an optional message below it. It goes on top of other content
 * while work runs. The preview renders it with no message inside the app theme.
 */
package com.elvezo.elvezo.ui.common

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elvezo.elvezo.ui.theme.AppTheme

/**
 * A messageId of 0 is the default and means no message. Any other value must be a real string
 * resource, since stringResource resolves it.
 */
@Composable
fun ProgressBarView(@StringRes messageId: Int = 0) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.7f)) // Semi-transparent overlay
            .clickable(
                enabled = true,
                onClick = {},
                // Consumes clicks so the content underneath can't be interacted with
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator()
            // With the default 0, only the spinner shows, with neither the spacer nor the text.
            if (messageId != 0) {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(messageId),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}

/**
 * Uses the default messageId, so only the spinner appears.
 */
@Preview(name = "ProgressBar Screen Preview", showBackground = true, showSystemUi = true)
@Composable
fun ProgressBarViewPreview() {
    AppTheme {
        ProgressBarView()
    }
}
