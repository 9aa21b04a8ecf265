/*
 * Shows the result disclaimer string as small, start-aligned text in the theme's dark silver
 * colour, with a preview that renders it inside a default MaterialTheme.
 */
package com.elvezo.elvezo.ui.cointest

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elvezo.elvezo.R
import com.elvezo.elvezo.ui.theme.ThemeColors

@Composable
fun ResultDisclaimerTextView() {
    Text(
        text = stringResource(id = R.string.result_disclaimer),
        modifier = Modifier
            .padding(horizontal = 5.dp)
            .padding(top = 10.dp),
        color = ThemeColors.silverDark,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.bodySmall
    )
}

@Preview(showBackground = true)
@Composable
fun ResultDisclaimerTextViewPreview() {
    MaterialTheme {
        ResultDisclaimerTextView()
    }
}
