/*
 * Draws a circular account avatar with a small status badge for signed-in and signed-out states.
 * The two public composables differ only in the icon, colors and accessibility labels they pass to
 * one shared private builder. That builder stacks an 80dp main icon and a 24dp surface-colored
 * disc in a Box, and the disc holds a 20dp badge icon. The optional test tag goes on the main
 * icon, and only when it is non-empty.
 */
package com.elvezo.elvezo.ui.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Help
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.outlined.AccountCircle as OutlinedAccountCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * Filled avatar tinted with the theme primary color. The badge tint is a fixed ARGB green rather
 * than a theme color, so it stays the same in every color scheme.
 */
@Composable
fun LoggedInProfileIcon(
    modifier: Modifier = Modifier,
    testTag: String = ""
) {
    ProfileIconWithBadge(
        vector = Icons.Filled.AccountCircle,
        tint = MaterialTheme.colorScheme.primary,
        badgeVector = Icons.Filled.CheckCircle,
        badgeTint = Color(0xFF4CAF50), // Green
        contentDescription = "Logged in profile",
        badgeDescription = "Logged in",
        modifier = modifier,
        testTag = testTag
    )
}

/**
 * Circular profile icon for non-logged-in state.
 * Uses Outlined.AccountCircle with question mark badge in onSurfaceVariant color.
 */
@Composable
fun NotLoggedInProfileIcon(
    modifier: Modifier = Modifier,
    testTag: String = ""
) {
    // The avatar and the badge share onSurfaceVariant, so the whole signed-out icon reads as
    // muted.
    ProfileIconWithBadge(
        vector = Icons.Outlined.OutlinedAccountCircle,
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
        badgeVector = Icons.Filled.Help,
        badgeTint = MaterialTheme.colorScheme.onSurfaceVariant,
        contentDescription = "Not logged in profile",
        badgeDescription = "Not logged in",
        modifier = modifier,
        testTag = testTag
    )
}

/**
 * Profile icon with a status badge overlay.
 * Contains a main icon (person) and a secondary badge icon at the bottom-right.
 */
@Composable
private fun ProfileIconWithBadge(
    vector: ImageVector,
    tint: Color,
    badgeVector: ImageVector,
    badgeTint: Color,
    contentDescription: String,
    badgeDescription: String,
    modifier: Modifier = Modifier,
    testTag: String = ""
) {
    // The caller's modifier sizes this Box; without constraints it wraps the 80dp icon. The
    // badge's 4dp offset moves it only when drawn, not in layout, so it can spill past the Box's
    // edge.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Main person icon
        Icon(
            imageVector = vector,
            contentDescription = contentDescription,
            modifier = if (testTag.isNotEmpty()) {
                // The tag sits on the main icon node rather than the Box, so tests that look it up
                // get the avatar itself.
                Modifier.size(80.dp).testTag(testTag)
            } else {
                Modifier.size(80.dp)
            },
            tint = tint
        )

        // Status badge at bottom-right
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(x = 4.dp, y = 4.dp)
                .size(24.dp)
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = RoundedCornerShape(12.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // A 20dp icon in the 24dp disc leaves a 2dp surface ring on each side. The 12dp corner
            // radius is half of 24dp, which makes the disc a full circle.
            Icon(
                imageVector = badgeVector,
                contentDescription = badgeDescription,
                modifier = Modifier.size(20.dp),
                tint = badgeTint
            )
        }
    }
}
