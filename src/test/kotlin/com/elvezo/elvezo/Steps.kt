package com.elvezo.elvezo

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import com.elvezo.elvezo.ui.MainActivity
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput

/** Steps through the app's screens by their test tags (in any root, dialogs included). */
fun ComposeTestRule.await(tag: String) =
    waitUntil(10_000) { onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

fun ComposeTestRule.awaitText(text: String) =
    waitUntil(10_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

/** Taps once no progress overlay (which takes the taps) is showing. */
fun ComposeTestRule.tap(tag: String) {
    await(tag); waitForIdle()
    waitUntil(10_000) { onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).fetchSemanticsNodes().isEmpty() }
    onNodeWithTag(tag).performClick()
}

fun ComposeTestRule.type(tag: String, text: String) {
    await(tag); onNodeWithTag(tag).performTextInput(text)
}

/** Waits until the activity under test has started MainActivity. */
fun ComposeTestRule.awaitMain(scenario: ActivityScenario<out Activity>) = waitUntil(10_000) {
    var started: String? = null
    scenario.onActivity { started = shadowOf(it).peekNextStartedActivity()?.component?.className }
    started == MainActivity::class.java.name
}
