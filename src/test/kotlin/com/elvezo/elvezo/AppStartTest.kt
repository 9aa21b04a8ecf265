/*
 * Starts AuthActivity under Robolectric with native graphics, waits for the entrance screen, then
 * prints every text in the semantics tree and writes a PNG of the window. StandInRule is a class
 * rule, so its server is running before the compose rule launches the activity. The steps run in a
 * fixed order: check the application class, wait for the screen's tag, check the anonymous button,
 * wait for the welcome text. Only then are the texts collected and the screenshot drawn, so both
 * show the settled screen.
 */
package com.elvezo.elvezo

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.isRoot
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvezo.elvezo.ui.auth.AuthActivity
import com.elvezo.elvezo.ui.auth.ENTRANCE_SCREEN_ANONYMOUS_BUTTON
import com.elvezo.elvezo.ui.auth.ENTRANCE_SCREEN_TEST_TAG
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: AuthActivity under Robolectric, through the real PCTApp and its Hilt component, shows the
 * entrance screen, with the stand-in server (stubs/) answering its update check and messages. It
 * prints the texts on the screen and saves a screenshot to target/screenshots/, so
 * `mvn test -Dtest=AppStartTest` is also the README's start command.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    companion object { @ClassRule @JvmField val standIn = StandInRule() }

    @get:Rule
    val compose = createAndroidComposeRule<AuthActivity>()

    @Test
    fun authActivityShowsTheEntranceScreen() {
        // Fails at once if the run uses any other Application class, since the screen would then
        // not come from PCTApp's component.
        assertTrue(ApplicationProvider.getApplicationContext<android.content.Context>() is PCTApp)
        compose.waitUntil(10_000) {
            compose.onAllNodesWithTag(ENTRANCE_SCREEN_TEST_TAG).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithTag(ENTRANCE_SCREEN_ANONYMOUS_BUTTON).assertExists()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Welcome to Elvezo").fetchSemanticsNodes().isNotEmpty() }

        // Walks each root level by level: generateSequence yields one list of nodes per level and
        // stops when a level has no children, because ifEmpty turns an empty list into null. The
        // unmerged tree keeps the texts of child nodes apart.
        val texts = compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }
                .flatten().mapNotNull { it.config.getOrNull(SemanticsProperties.Text) }.flatten().map { it.text }.toList()
        }
        println("Screen ${compose.activity.supportActionBar?.title ?: ""}: " + texts.joinToString(" | "))
        val file = File("target/screenshots/entrance.png").apply { parentFile?.mkdirs() }
        val view = compose.activity.window.decorView
        // Draws the decor view into a bitmap of its laid-out size, which relies on the class's
        // native graphics mode. A width or height of zero would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
