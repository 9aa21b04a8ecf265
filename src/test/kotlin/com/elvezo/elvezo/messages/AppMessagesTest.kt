package com.elvezo.elvezo.messages

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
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
import com.elvezo.elvezo.R
import com.elvezo.elvezo.StandInRule
import com.elvezo.elvezo.ui.MainActivity
import com.elvezo.elvezo.ui.auth.AuthActivity
import com.elvezo.elvezo.ui.auth.ENTRANCE_SCREEN_TERMS_DIALOG
import com.elvezo.elvezo.ui.messagehub.APP_BANNER_VIEW_ACTION_BUTTON
import com.elvezo.elvezo.ui.messagehub.APP_BANNER_VIEW_DISMISS_BUTTON
import com.elvezo.elvezo.ui.messagehub.SUBSCRIPTION_APP_BANNER
import com.elvezo.elvezo.ui.messagehub.TOP_APP_BANNER
import com.google.gson.JsonParser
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
    private fun start(vararg messages: List<String>): ActivityScenario<AuthActivity> {
        val json = messages.mapIndexed { i, (id, screen, title, link) ->
            """{"audience":"all","id":"$id","priority":${i + 1},"type":"banner","screen":"$screen","title":"$title",
               "action_title":"${if (link.isEmpty()) "" else "Open"}","link":"$link"}"""
        }
        synchronized(standIn.server) { standIn.server.data.add("messages", JsonParser.parseString("[${json.joinToString(",")}]")) }
        return ActivityScenario.launch(AuthActivity::class.java)
    }

    /** Also waits for the end of the update check (the terms dialog follows it): till then a loading overlay takes taps. */
    private fun waitForBanner(title: String) = compose.waitUntil(10_000) {
        listOf(hasText(title), hasTestTag(ENTRANCE_SCREEN_TERMS_DIALOG)).all { compose.onAllNodes(it).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aBannerShowsItsActionOpensTheLinkAndHidesIt() {
        lateinit var activity: AuthActivity
        start(listOf("news", "entrance", "New coins", "https://www.site.example/news")).onActivity { activity = it }
        waitForBanner("New coins")
        compose.onNodeWithTag(APP_BANNER_VIEW_ACTION_BUTTON).performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithTag(TOP_APP_BANNER).fetchSemanticsNodes().isEmpty() }
        assertEquals("https://www.site.example/news", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun theSubscriptionBannerOfALockedCoinOpensTheSubscriptionAndDismissHidesIt() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
            .putBoolean("skip_coin_confirmation", true)
            .putString("LastCatalogFilter", """{"coinTypeID":1,"year":2020,"regionID":400,"keyword":"","subDBID":0}""").commit()
        lateinit var nav: NavController
        ActivityScenario.launch(MainActivity::class.java).onActivity { nav = it.findNavController(R.id.nav_host_fragment) }
        val coin = hasTestTag("CoinListItem_12") // locked: no credit, no subscription
        compose.waitUntil(15_000) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // the filter's debounce
            compose.onAllNodes(coin).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNode(coin).performClick()
        val banner = hasTestTag(SUBSCRIPTION_APP_BANNER)
        compose.waitUntil(10_000) { compose.onAllNodes(banner).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasAnyAncestor(banner) and hasTestTag(APP_BANNER_VIEW_DISMISS_BUTTON)).performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(banner).fetchSemanticsNodes().isEmpty() }

        compose.runOnUiThread { nav.popBackStack() }
        compose.onNode(coin).performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(banner).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasAnyAncestor(banner) and hasTestTag(APP_BANNER_VIEW_ACTION_BUTTON)).performClick()
        compose.waitForIdle()
        assertEquals(R.id.iapFragment, nav.currentDestination?.id)
    }

    @Test
    fun aScreenShowsItsOwnMessagesOneAtATimeInServedOrder() {
        start(listOf("tip", "catalog", "Catalog tip", ""), listOf("a", "entrance", "First", ""),
            listOf("b", "entrance", "Second", ""))
        waitForBanner("First")
        compose.onNodeWithTag(APP_BANNER_VIEW_DISMISS_BUTTON).performClick()
        waitForBanner("Second")
        compose.onNodeWithTag(APP_BANNER_VIEW_ACTION_BUTTON).assertDoesNotExist()
        compose.onNodeWithTag(APP_BANNER_VIEW_DISMISS_BUTTON).performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithTag(TOP_APP_BANNER).fetchSemanticsNodes().isEmpty() }
    }
}
