/*
 * Drives the settings screen that MainActivity's toolbar menu opens and checks what each item
 * does. Link items open the URL of a string resource, share starts an intent that carries another
 * in EXTRA_INTENT, about opens and closes a dialog, and account and subscription move the
 * navigation controller. The demo video depends on a connectivity check whose URL is read from the
 * elvezo.checkUrl system property, which two tests change and then restore. The helpers scroll an
 * item into view, click it, and read the intent Robolectric recorded as started.
 */
package com.elvezo.elvezo

import android.content.Intent
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvezo.elvezo.data.Constants
import com.elvezo.elvezo.ui.MainActivity
import com.elvezo.elvezo.ui.setting.*
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Settings from MainActivity's toolbar menu: each item, the demo video and the events they send to the stand-in. */
@RunWith(AndroidJUnit4::class)
class SettingsTest {
    companion object { @ClassRule @JvmField val standIn = StandInRule() }

    /**
     * The rule launches MainActivity itself, so the server URLs must already be set by the class
     * rule when it does.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val res get() = compose.activity.resources

    private fun openSettings() {
        // The menu item is clicked through the shadow, and the settings tag is then awaited
        // because the navigation completes after the click.
        shadowOf(compose.activity).clickMenuItem(R.id.action_menu)
        compose.await(SETTING_SCREEN_TEST_TAG)
    }

    private fun click(tag: String) {
        // Items can sit below the visible area, so the scrollable container is scrolled to the tag
        // before the click.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasTestTag(tag))
        compose.onNodeWithTag(tag).performClick()
        // Lets the click's navigation or started intent settle before the caller inspects the
        // result.
        compose.waitForIdle()
    }

    private fun opened(tag: String): Intent {
        click(tag)
        // nextStartedActivity takes the intent out of the shadow's queue, so each call sees only
        // what its own click started.
        return shadowOf(compose.activity).nextStartedActivity
    }

    @Test
    fun eachSettingsItemDoesWhatItNames() {
        val nav = compose.activity.findNavController(R.id.nav_host_fragment)
        openSettings()
        // Each link item is paired with the string resource its URL must equal. The tag is passed
        // as the assertion message, so a failure names the item.
        mapOf(SETTING_SCREEN_WEBSITE to R.string.homeURL, SETTING_SCREEN_HELP to R.string.websiteURL,
            SETTING_SCREEN_BEST_PRACTICE to R.string.best_practices_url, SETTING_SCREEN_CHALLENGE to R.string.challenge_url,
            SETTING_SCREEN_TERMS to R.string.terms_conditions_URL, SETTING_SCREEN_PRIVACY to R.string.privacyURL
        ).forEach { (tag, url) -> assertEquals(tag, res.getString(url), opened(tag).dataString) }
        // The shared text sits in the intent carried inside the started one, which is unwrapped
        // here first.
        val share = opened(SETTING_SCREEN_SHARE).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(res.getString(R.string.sharingtext), share.getStringExtra(Intent.EXTRA_TEXT))
        // there is no recording to report yet
        compose.onNodeWithTag(SETTING_SCREEN_REPORT_LAST_TEST).assertIsNotEnabled()

        click(SETTING_SCREEN_ABOUT)
        compose.onNodeWithTag(ABOUT_DIALOG_TITLE).assertExists()
        compose.onNodeWithTag(ABOUT_DIALOG_OK).performClick()
        compose.onNodeWithTag(ABOUT_DIALOG_TITLE).assertDoesNotExist()

        // After the account destination is checked, popBackStack on the UI thread returns to
        // settings, so the subscription item can be clicked next.
        click(SETTING_SCREEN_ACCOUNT)
        assertEquals(R.id.accountFragment, nav.currentDestination?.id)
        compose.runOnUiThread { nav.popBackStack() }
        click(SETTING_SCREEN_SUBSCRIPTION)
        assertEquals(R.id.iapFragment, nav.currentDestination?.id)
    }

    @Test
    fun theMenuOpensSettingsOnceAndTakesTheSubscriptionBackToThem() {
        val nav = compose.activity.findNavController(R.id.nav_host_fragment)
        openSettings()
        // A second menu click while settings are showing adds no further copy: the entry below the
        // current one is still the coin list.
        shadowOf(compose.activity).clickMenuItem(R.id.action_menu)
        assertEquals(R.id.coinListFragment, nav.previousBackStackEntry?.destination?.id)
        click(SETTING_SCREEN_SUBSCRIPTION)
        // From the subscription screen the menu brings settings back, and the coin list is again
        // directly below it, so the back stack does not grow.
        shadowOf(compose.activity).clickMenuItem(R.id.action_menu)
        assertEquals(R.id.settingsFragment, nav.currentDestination?.id)
        assertEquals(R.id.coinListFragment, nav.previousBackStackEntry?.destination?.id)
    }

    @Test
    fun theDemoVideoOpensOnYoutube() {
        openSettings()
        val demo = opened(SETTING_SCREEN_DEMO)
        // Action and URL are compared as one pair, so a failure shows both.
        assertEquals(Intent.ACTION_VIEW to Constants.KDEMO_YOUTUBE_URL, demo.action to demo.dataString)
    }

    @Test
    fun theDemoVideoOpensOnBilibiliWhenYoutubeIsUnreachable() {
        // the connectivity check is made once, when settings first need the intent provider
        System.setProperty("elvezo.checkUrl", standIn.server.url + "unreachable/")
        try {
            openSettings()
            // The demo item is opened again on every poll until the Bilibili URL appears, because
            // the failed check may finish after the first click.
            compose.waitUntil(5_000) { opened(SETTING_SCREEN_DEMO).dataString == Constants.KDEMO_BILIBILI_URL }
        } finally {
            System.setProperty("elvezo.checkUrl", standIn.server.url)
        }
    }

    @Test
    fun eventsReachTheServer() {
        // Cleared under the server's lock, which the reads below also take.
        synchronized(standIn.server) { standIn.server.events.clear() }
        openSettings()
        click(SETTING_SCREEN_SHARE)
        click(SETTING_SCREEN_CHALLENGE)
        // Expected events as name and message pairs: sharing sends stats_share, and the challenge
        // item sends tutorial with the challenge URL as its message.
        val expected = listOf("stats_share" to "App shared by Android", "tutorial" to res.getString(R.string.challenge_url))
        compose.waitUntil(10_000) {
            // Pairs are copied inside the lock and checked with containsAll, so extra events or
            // another order do not fail the test.
            synchronized(standIn.server) { standIn.server.events.map { it["name"].asString to it["message"].asString } }.containsAll(expected)
        }
    }
}
