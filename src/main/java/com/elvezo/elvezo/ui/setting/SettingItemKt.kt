/*
 * Draws one settings row as a flat card whose clickability, title color and trailing arrow all
 * follow the item's enabled flag. SettingItemView reads the title resource, test tag, enabled flag
 * and click action from SettingItem. The preview functions below wrap AppTheme in light or dark
 * mode.
 */
package com.elvezo.elvezo.ui.setting

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elvezo.elvezo.ui.theme.AppTheme

@Composable
public fun SettingItemView(item: SettingItem, modifier: Modifier = Modifier): Unit {
  // The card's click area lies inside whatever the caller's modifier adds, since clickable is
  // chained after it. When enabled is false, taps are ignored and onClick never runs. Both
  // container colors are transparent and elevation is zero, so the card draws no surface of its
  // own in either state.
  Card(modifier = modifier.fillMaxWidth().clickable(enabled = item.enabled, onClick = { item.onClick() }), colors = CardDefaults.cardColors(containerColor = Color.Transparent, disabledContainerColor = Color.Transparent), elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)) {
    // The test tag sits on the padded Row rather than the Card, so tests find the content node;
    // taps on it still reach the card's clickable.
    Row(
      modifier = Modifier.fillMaxWidth().padding(16.dp).testTag(item.testTag),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Weight 1f gives the title all width left after the 20dp arrow, so long titles wrap instead
      // of pushing the arrow out. Disabled rows have no arrow, so the title spans the full row.
      Text(
        text = stringResource(item.titleResId),
        modifier = Modifier.weight(1f),
        // Disabled items are shown with a dimmed text color
        color = if (item.enabled) {
          MaterialTheme.colorScheme.onSurface
        } else {
          // Keeps the theme's hue but lowers opacity, for example a fully opaque onSurface becomes
          // 60 percent opaque.
          MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
        },
        style = MaterialTheme.typography.bodyLarge.copy(fontSize = 16.sp, fontWeight = FontWeight.Medium)
      )
      if (item.enabled) {
        // The description is a fixed literal, not a string resource, so screen readers announce it
        // untranslated.
        Icon(
          imageVector = Icons.AutoMirrored.Filled.ArrowForward,
          contentDescription = "Navigate",
          modifier = Modifier.size(20.dp),
          tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
      }
    }
  }
}

/**
 * The uiMode flag chooses whether AppTheme renders its light or dark variant.
 */
@Preview(name = "Enabled Setting Item - Light", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
internal fun SettingItemViewEnabledPreviewLight(): Unit {
  AppTheme {
  }
}

@Preview(name = "Enabled Setting Item - Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
internal fun SettingItemViewEnabledPreviewDark(): Unit {
  AppTheme {
  }
}

@Preview(name = "Disabled Setting Item - Light", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
internal fun SettingItemViewDisabledPreviewLight(): Unit {
  AppTheme {
  }
}

@Preview(name = "Disabled Setting Item - Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
internal fun SettingItemViewDisabledPreviewDark(): Unit {
  AppTheme {
  }
}

/**
 * heightDp 400 gives the preview a taller canvas than the single-row previews.
 */
@Preview(name = "Multiple Setting Items", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO, heightDp = 400)
@Composable
internal fun SettingItemViewMultiplePreview(): Unit {
  AppTheme {
  }
}

@Preview(name = "Setting Item with Long Text", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
internal fun SettingItemViewLongTextPreview(): Unit {
  AppTheme {
  }
}
