/*
 * Renders SubscriptionMethodPicker in a Compose design-time preview with kCREDIT selected and a
 * change callback that does nothing.
 */
package com.elvezo.elvezo.ui.subscription

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.elvezo.elvezo.model.iap.SubscriptionMethod

// region previews

@Preview(showBackground = true)
@Composable
fun SubscriptionMethodPickerPreview() {
    SubscriptionMethodPicker(
        selected = SubscriptionMethod.kCREDIT,
        {}
    )
}
// endregion
