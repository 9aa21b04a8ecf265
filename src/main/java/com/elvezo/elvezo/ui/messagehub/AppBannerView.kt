/*
 * Draws blue, rounded, shadowed banner cards for in-app messages. AppBannerView wraps
 * AppBannerCardContent in a Card and passes it the title, the subtitle as its action title, both
 * callbacks and the prominent flag. SubscriptionBannerView and TopAppBannerView each put that card
 * in a test-tagged Column, using weighted spacers to place it vertically. The preview functions
 * show several variants in light and dark mode.
 */
package com.elvezo.elvezo.ui.messagehub

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elvezo.elvezo.R
import com.elvezo.elvezo.model.messagehub.AppMessage

/**
 * Fixed container color that ignores the theme, so both the light and dark previews show the same
 * blue card.
 */
val IOS_BLUE = Color(0xFF007AFF)

/**
 * Tests find nodes by these exact strings, so renaming a value breaks those lookups. Only this tag
 * and TOP_APP_BANNER are applied in this file.
 */
const val SUBSCRIPTION_APP_BANNER = "SubscriptionAppBannerView"
const val APP_BANNER_VIEW_TEST_TAG = "AppBannerView"
const val APP_BANNER_VIEW_DISMISS_BUTTON = "AppBannerView.dismissButton"
const val APP_BANNER_VIEW_TITLE = "AppBannerView.title"
const val APP_BANNER_VIEW_ACTION_BUTTON = "AppBannerView_action_button"

const val TOP_APP_BANNER = "TopAppBannerView"

@Composable
fun AppBannerView(
    title: String,
    subtitle: String? = "",
    onPrimaryAction: (() -> Unit)? = null,
    onDismissAction: (() -> Unit)? = null,
    isProminent: Boolean = false,
) {
    // The card fills the width, adds no padding of its own and casts a 4dp shadow.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp)
            .shadow(elevation = 4.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = IOS_BLUE
        )
    ) {
        AppBannerCardContent(
            onDismiss = onDismissAction,
            title = title,
            actionTitle = subtitle ?: "",
            onPrimaryAction = onPrimaryAction,
            bigButton = isProminent
        )
    }
}

@Composable
fun SubscriptionBannerView(
    onPrimaryAction: (() -> Unit)? = null,
    onDismissAction: (() -> Unit)? = null,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.testTag(SUBSCRIPTION_APP_BANNER),
    ) {
        // The weighted spacer takes all leftover height above the card, pushing the banner to the
        // bottom of the Column.
        Spacer(modifier = Modifier.weight(1f))
        AppBannerView(
            title = stringResource(R.string.subscription_banner_title),
            subtitle = stringResource(R.string.subscription_banner_action),
            onPrimaryAction = onPrimaryAction,
            onDismissAction = onDismissAction,
            isProminent = true
        )
        // Keeps a fixed 45dp gap between the banner and the bottom edge.
        Spacer(modifier = Modifier.height(45.dp))
    }
}

@Composable
fun TopAppBannerView(
    message: AppMessage,
    onPrimaryAction: (() -> Unit)? = null,
    onDismissAction: (() -> Unit)? = null,
    isProminent: Boolean = false,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.testTag(TOP_APP_BANNER),
    ) {
        AppBannerView(
            title = message.title,
            subtitle = message.actionTitle,
            onPrimaryAction = onPrimaryAction,
            onDismissAction = onDismissAction,
            isProminent = isProminent
        )
        // The weighted spacer sits below the card here, so the banner stays pinned at the top.
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
fun AppBannerPreview() {
    Column(
        Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Positional arguments after subtitle map in order to onPrimaryAction, onDismissAction and
        // isProminent.
        AppBannerView(title = "Hello", subtitle = "Action", {}, {}, false)
        AppBannerView(title = "This is a long title, that will wrap around to the second line", subtitle =  "Action", {}, {}, false)
        AppBannerView(title = "No action title, No action button", subtitle = "", {}, {}, false)
        // Passes a null primary action while keeping the action text.
        AppBannerView(title = "No action, no button", subtitle = "Action", null, {}, false)
        AppBannerView(title = "Big button example", subtitle = "Try Premium", {}, {}, true)
        SubscriptionBannerView({}, {})
    }
}

/**
 * This preview and the dark one share AppBannerPreview and differ only in uiMode.
 */
@Preview(name = "Light mode", showBackground = true, showSystemUi = true, uiMode = UI_MODE_NIGHT_NO)
@Composable
fun AppBannerPreviewLightMode() {
    AppBannerPreview()
}

@Preview(name = "Dark mode", showBackground = true, showSystemUi = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun AppBannerPreviewDarkMode() {
    AppBannerPreview()
}
