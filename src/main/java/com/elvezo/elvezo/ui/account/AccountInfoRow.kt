/*
 * Lays out one line of account information as a full-width row, with the label at the start edge,
 * the value at the end edge, and both centred vertically.
 */
package com.elvezo.elvezo.ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * A label on the left and its value on the right; the test tag goes on the value.
 */
@Composable
fun AccountInfoRow(
  label: String,
  value: String,
  testTag: String,
  modifier: Modifier = Modifier
) {
  // The caller's modifier comes first, so fillMaxWidth and the 8 dp vertical padding are added
  // after whatever it sets.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .padding(vertical = 8.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The muted onSurfaceVariant colour and smaller style keep the label visually below the value.
    Text(
      text = label,
      color = MaterialTheme.colorScheme.onSurfaceVariant,
      style = MaterialTheme.typography.bodyMedium
    )
    Text(
      text = value,
      modifier = Modifier.testTag(testTag),
      color = MaterialTheme.colorScheme.onSurface,
      style = MaterialTheme.typography.bodyLarge
    )
  }
}
