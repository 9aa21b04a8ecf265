/*
 * Draws a full-width footer made of a thin divider above body text in the secondary color. The
 * disclaimer variant supplies a fixed localized string and a public test tag so UI tests can find
 * it.
 */
package com.elvezo.elvezo.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elvezo.elvezo.R

/**
 * This tag is public so tests can find the disclaimer footer; other footers get the private
 * default tag.
 */
const val DISCLAIMER_FOOT_VIEW_TEST_TAG = "DisclaimerFootViewTestTag"
private const val FOOT_VIEW_TEST_TAG = "FootViewTestTag"

@Composable
fun DisclaimerFootView() {
    FooterView(
        text = stringResource(R.string.textDisclaimer),
        testTag = DISCLAIMER_FOOT_VIEW_TEST_TAG
    )
}

@Preview(name = "Disclaimer footer Preview", showBackground = true, widthDp = 400)
@Composable
fun DisclaimerFootViewPreview() {
    DisclaimerFootView()
}

@Composable
fun FooterView(
    text: String,
    testTag: String = FOOT_VIEW_TEST_TAG
) {
    // The test tag is set on the Column, so a lookup by tag matches the whole footer, divider
    // included.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp)
            .testTag(testTag)
    ) {
        // The 8dp top padding sets the divider apart from the content above it, and the divider
        // spans the full width.
        HorizontalDivider(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .padding(horizontal = 0.dp),
            thickness = 1.dp
        )
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            color = MaterialTheme.colorScheme.secondary,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
