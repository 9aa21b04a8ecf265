/*
 * Drives AuthActivity's entrance against the StubServer started by the class rule. Version answers
 * set on that server choose a forced update, a skippable one or none, and the terms dialog,
 * anonymous sign-in and a stored signed-in account decide where the activity goes. Each test
 * launches its own ActivityScenario through launch(), which records it. The @After method closes
 * every recorded scenario and resets the server's versions, so that one test's update answer does
 * not carry into the next.
 */
package com.elvezo.elvezo

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvezo.elvezo.ui.auth.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import com.elvezo.elvezo.data.Constants

/** The entrance: update answers of the stand-in, the terms dialog, anonymous sign-in, going straight in. */
@RunWith(AndroidJUnit4::class)
class EntranceTest {
    /**
     * One server is shared by every test in the class, so any state a test changes on it must be
     * put back afterwards.
     */
    companion object { @ClassRule @JvmField val standIn = StandInRule() }

    /**
     * An empty compose rule, because each test first changes the server or the preferences and
     * then launches AuthActivity itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * Every scenario a test starts, kept so that noUpdate can close each one.
     */
    private val started = mutableListOf<ActivityScenario<*>>()
    private fun launch() = ActivityScenario.launch(AuthActivity::class.java).also { started += it }

    @After
    fun noUpdate() {
        // The server outlives each test, so latestVersion and minimumVersion go back to 2.3.9 and
        // 2.0.0, the answers the other tests run with.
        standIn.server.latestVersion = "2.3.9"; standIn.server.minimumVersion = "2.0.0"
        started.forEach { it.close() }
    }

    @Test
    fun forcedUpdateBlocksBeforeTheTerms() {
        // Latest and minimum are both 2.4.0, so the update is required: its dialog shows without a
        // skip button and the terms dialog is never reached.
        standIn.server.latestVersion = "2.4.0"; standIn.server.minimumVersion = "2.4.0"
        launch()
        compose.await(ENTRANCE_SCREEN_UPDATE_DIALOG)
        compose.onNodeWithTag(ENTRANCE_SCREEN_SKIP_UPDATE_BUTTON).assertDoesNotExist()
        compose.onNodeWithTag(ENTRANCE_SCREEN_TERMS_DIALOG).assertDoesNotExist()
    }

    @Test
    fun optionalUpdateAfterTheTermsCanBeSkipped() {
        // Only the latest version is raised, and the minimum stays at 2.0.0, so the update is
        // optional and comes after the terms are agreed.
        standIn.server.latestVersion = "2.4.0"
        launch()
        compose.tap(ENTRANCE_SCREEN_TERMS_AGREE_BUTTON)
        compose.tap(ENTRANCE_SCREEN_SKIP_UPDATE_BUTTON)
        // The skip is stored under a key ending with the skipped version, here 2.4.0. waitUntil
        // polls until that preference is written, and agreeing has already stored consent_to_terms
        // as 1.
        compose.waitUntil { prefs.getBoolean("skipped_version_for_update_2.4.0", false) }
        assertEquals(1, prefs.getInt("consent_to_terms", 0))
    }

    @Test
    fun disagreeingToTheTermsQuits() {
        val scenario = launch()
        compose.tap(ENTRANCE_SCREEN_TERMS_DISAGREE_BUTTON)
        // waitForIdle lets the tap's handling run before the activity is checked for finishing.
        compose.waitForIdle()
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun anonymousSignInReachesMain() {
        val scenario = launch()
        compose.tap(ENTRANCE_SCREEN_TERMS_AGREE_BUTTON)
        compose.tap(ENTRANCE_SCREEN_ANONYMOUS_BUTTON)
        compose.awaitMain(scenario)
        // Each entry in the request log reads as method, path and answered status.
        assertTrue("PUT /v1/instances 200" in standIn.server.requests) // main follows the answered sign-in
    }

    @Test
    fun signedInGoesStraightToMain() {
        // Consent already given and an account stored as LOGGED_IN under account_basic_info_key in
        // fallback_prefs. commit() writes synchronously, so both are in place before launch and
        // the entrance starts MainActivity directly.
        prefs.edit().putInt("consent_to_terms", 1).commit()
        app.getSharedPreferences("fallback_prefs", Context.MODE_PRIVATE).edit().putString("account_basic_info_key",
            """{"status":"LOGGED_IN","userEmail":"bo@mail.example","userID":"u1","instanceID":"I1"}""").commit()
        compose.awaitMain(launch())
    }

    private fun demoUrl(scenario: ActivityScenario<AuthActivity>): String? {
        var url: String? = null
        // Clicks the demo menu item through the Robolectric shadow and reads the data URI of the
        // activity it started, or null if nothing was started. The captured var carries the value
        // out of the onActivity block.
        scenario.onActivity { shadowOf(it).clickMenuItem(R.id.action_demo); url = shadowOf(it).nextStartedActivity?.dataString }
        return url
    }

    @Test
    fun demoMenuOpensTheVideoOfTheCheckedAddress() {
        val scenario = launch()
        // Waiting until the connectivity check has been answered 204 settles the choice of video
        // before the menu is clicked.
        compose.waitUntil { "GET /generate_204 204" in standIn.server.requests }
        assertEquals(Constants.KDEMO_YOUTUBE_URL, demoUrl(scenario))
    }

    @Test
    fun demoMenuOpensTheOtherVideoWhenTheCheckFails() {
        // Points the check at another loopback port, where the test expects it to fail. The
        // finally block restores the server URL for the later tests in the class.
        System.setProperty("elvezo.checkUrl", "http://127.0.0.1:9/")
        try {
            val scenario = launch()
            // The menu is clicked again on every poll, because the failed check may finish only
            // after the first click.
            compose.waitUntil(10_000) { demoUrl(scenario) == Constants.KDEMO_BILIBILI_URL }
        } finally { System.setProperty("elvezo.checkUrl", standIn.server.url) }
    }
}
