/*
 * Checks app-message banners against the server from StandInRule. start() writes a messages array
 * into the server's data and launches AuthActivity. Tests find banners by test tag, tap the action
 * or dismiss buttons, and wait for them to vanish with awaitGone. The subscription test takes a
 * different path: it seeds default preferences with a saved catalog filter, launches MainActivity,
 * and moves back through its NavController. scenario is nullable and shared, so close() ends
 * whichever launch a test made.
 */
package com.elvezo.elvezo

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvezo.elvezo.ui.MainActivity
import com.elvezo.elvezo.ui.auth.AuthActivity
import com.elvezo.elvezo.ui.messagehub.APP_BANNER_VIEW_ACTION_BUTTON
import com.elvezo.elvezo.ui.messagehub.APP_BANNER_VIEW_DISMISS_BUTTON
import com.elvezo.elvezo.ui.messagehub.SUBSCRIPTION_APP_BANNER
import com.elvezo.elvezo.ui.messagehub.TOP_APP_BANNER
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** App messages: the banners that the stand-in serves for a screen (the entrance), and the coin test's subscription banner. */
@RunWith(AndroidJUnit4::class)
class AppMessagesTest {
    companion object { @ClassRule @JvmField val standIn = StandInRule() }

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Serves these messages (id, screen, title, link) as general banners, then starts at the entrance. */
    private var scenario: ActivityScenario<*>? = null

    @After
    fun close() { scenario?.close() }

    private fun start(vararg messages: List<String>): ActivityScenario<AuthActivity> {
        // Each list is destructured into id, screen, title and link, and priority is the 1-based
        // index. With three lists, the entries get 1, 2 and 3. An empty link gives an empty
        // action_title, which the second test relies on.
        val json = messages.mapIndexed { i, (id, screen, title, link) ->
            """{"audience":"all","id":"$id","priority":${i + 1},"type":"banner","screen":"$screen","title":"$title",
               "action_title":"${if (link.isEmpty()) "" else "Open"}","link":"$link"}"""
        }
        // Locks on the server while adding the messages member to its data, so the write does not
        // interleave with other code that synchronizes on the same server.
        synchronized(standIn.server) { standIn.server.data.add("messages", JsonParser.parseString("[${json.joinToString(",")}]")) }
        return ActivityScenario.launch(AuthActivity::class.java).also { scenario = it }
    }

    /**
     * Waits up to five seconds for no node to carry the tag. A tag that never appeared passes at
     * once.
     */
    private fun awaitGone(tag: String) = compose.waitUntil(5_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isEmpty() }

    @Test
    fun aBannerShowsItsActionOpensTheLinkAndHidesIt() {
        lateinit var activity: AuthActivity
        // The activity is captured so that the intent started by the action can be read after the
        // tap.
        start(listOf("news", "entrance", "New coins", "https://www.site.example/news")).onActivity { activity = it }
        compose.awaitText("New coins")
        compose.tap(APP_BANNER_VIEW_ACTION_BUTTON)
        awaitGone(TOP_APP_BANNER)
        // The intent that Robolectric recorded must carry the served link as its data.
        assertEquals("https://www.site.example/news", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aScreenShowsItsOwnMessagesOneAtATimeInServedOrder() {
        // The catalog entry targets another screen, so the entrance shows only a and b, in served
        // order with priority 2 and then 3.
        start(listOf("tip", "catalog", "Catalog tip", ""), listOf("a", "entrance", "First", ""),
            listOf("b", "entrance", "Second", ""))
        compose.awaitText("First")
        compose.tap(APP_BANNER_VIEW_DISMISS_BUTTON)
        compose.awaitText("Second")
        // Both links are empty, so neither banner has an action button.
        assertEquals(0, compose.onAllNodesWithTag(APP_BANNER_VIEW_ACTION_BUTTON).fetchSemanticsNodes().size)
        compose.tap(APP_BANNER_VIEW_DISMISS_BUTTON)
        awaitGone(TOP_APP_BANNER)
    }

    @Test
    fun theSubscriptionBannerOfALockedCoinOpensTheSubscriptionAndDismissHidesIt() {
        // Written with commit() before launch, so MainActivity starts with this catalog filter and
        // the skip_coin_confirmation flag already stored.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
            .putBoolean("skip_coin_confirmation", true)
            .putString("LastCatalogFilter", """{"coinTypeID":1,"year":2020,"regionID":400,"keyword":"","subDBID":0}""").commit()
        lateinit var nav: NavController
        // The NavController is captured so the test can pop back and later read the current
        // destination.
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { nav = it.findNavController(R.id.nav_host_fragment) }
        val coin = "CoinListItem_12" // locked: no credit, no subscription
        // Polls for up to fifteen seconds until the coin's list item exists.
        compose.waitUntil(15_000) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // the filter's debounce
            compose.onAllNodesWithTag(coin).fetchSemanticsNodes().isNotEmpty()
        }
        compose.tap(coin)
        compose.await(SUBSCRIPTION_APP_BANNER)
        // (the coin test screen's recording gauge is a progress bar, so no tap() here)
        compose.onNodeWithTag(APP_BANNER_VIEW_DISMISS_BUTTON).performClick()
        awaitGone(SUBSCRIPTION_APP_BANNER)

        // Returning to the catalog and tapping the same coin must show the banner again.
        // Dismissing it only hides it for that visit.
        compose.runOnUiThread { nav.popBackStack() }
        compose.tap(coin)
        compose.await(SUBSCRIPTION_APP_BANNER)
        compose.onNodeWithTag(APP_BANNER_VIEW_ACTION_BUTTON).performClick()
        compose.waitForIdle()
        // The action navigates inside MainActivity to the iapFragment destination.
        assertEquals(R.id.iapFragment, nav.currentDestination?.id)
    }
}
