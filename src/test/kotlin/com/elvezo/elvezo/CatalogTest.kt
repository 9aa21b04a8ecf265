/*
 * Drives the catalog screens of MainActivity end to end. Each test may first save a
 * LastCatalogFilter, then launches the activity and waits for the result-count text. After that it
 * picks from spinners, scrolls the result list or taps a coin. Nodes are found by tags built from
 * the screens' tag names, such as CoinListItem_ followed by the coin id. waitFor polls the
 * semantics tree while advancing the main looper, and @After restores the time zone and closes the
 * scenario so the next test starts from a closed activity.
 */
package com.elvezo.elvezo

import android.content.Intent
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.SemanticsMatcher
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvezo.elvezo.ui.MainActivity
import com.elvezo.elvezo.ui.catalog.SEARCH_RESULT_VIEW_TEST_TAG
import com.elvezo.elvezo.ui.cointest.COIN_TEST_SCREEN_DISPLAY_NAME
import com.elvezo.elvezo.ui.cointest.COIN_TEST_SCREEN_EXTERNAL_LINK_BUTTON
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The catalog jobs, each from MainActivity through the real Hilt component and the shipped catalog.db,
 * with the stand-in server (stubs/) answering MainActivity's calls.
 */
@RunWith(AndroidJUnit4::class)
class CatalogTest {
    companion object { @ClassRule @JvmField val standIn = StandInRule() }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<PCTApp>()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)
    private val timeZone = TimeZone.getDefault()

    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun restoreTimeZone() { TimeZone.setDefault(timeZone); scenario?.close() }

    private fun start(filter: String? = null): ActivityScenario<MainActivity> {
        // Uses commit rather than apply, so the filter is written before the activity reads it at
        // launch.
        filter?.let { prefs.edit().putString("LastCatalogFilter", it).commit() }
        // The scenario is kept in a field so @After can close it even when an assertion fails
        // first.
        return ActivityScenario.launch(MainActivity::class.java).also { scenario = it }
    }

    /** Waits on the real clock for the database threads and on the looper's clock for the filter's debounce. */
    private fun waitFor(matcher: SemanticsMatcher) {
        val end = System.currentTimeMillis() + 15_000
        // Searches the unmerged tree, so text inside merged list items is found. After 15 s the
        // loop fails and names the matcher's description.
        while (compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()) {
            if (System.currentTimeMillis() > end) throw AssertionError("not shown: ${matcher.description}")
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /**
     * Opens the spinner by its CoinListScreen_ tag, then taps the entry tagged with the spinner's
     * tag and the item index. Setting all three spinners to index 0 later matches every coin, so
     * index 0 is the unrestricted entry.
     */
    private fun pick(tag: String, item: Int) {
        compose.onNodeWithTag("CoinListScreen_$tag").performClick()
        compose.onNodeWithTag("${tag}_item_$item").performClick()
    }

    /**
     * Scrolls the result list to the item first, so assertions and clicks act on an item brought
     * into view, then returns the item's node.
     */
    private fun coin(id: Int) = compose.onNodeWithTag(SEARCH_RESULT_VIEW_TEST_TAG)
        .performScrollToNode(hasTestTag("CoinListItem_$id")).let { compose.onNodeWithTag("CoinListItem_$id") }

    @Test
    fun browseAndFilterFromTheDefaultRegionToTooManyResults() {
        // Paris makes Europe the default region, so with the free-coin default only coins 8 and 10
        // match.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"))
        start()
        // default filter: the free coins of the time zone's continent
        waitFor(hasText("2 coins found"))
        compose.onNodeWithText("Europe").assertIsDisplayed()
        coin(8).assertIsDisplayed()
        coin(10).assertIsDisplayed()

        pick("coin_type_spinner", 1) // gold
        waitFor(hasText("1 coins found"))
        coin(8).assertIsDisplayed()

        pick("coin_type_spinner", 0)
        pick("coin_property_spinner", 0)
        pick("region_spinner", 0)
        // Clearing all three spinners matches all 223 coins, which is shown as a count with a hint
        // instead of a list. The saved filter then holds region 0.
        waitFor(hasText("223 coins found. Add filters to narrow the search."))
        assertTrue(prefs.getString("LastCatalogFilter", "")!!.contains("\"regionID\":0"))
    }

    @Test
    @Config(qualifiers = "fr")
    fun theLastFilterComesBackAtTheNextStartWithRegionNamesInTheDeviceLanguage() {
        // The keyword panda with no other criterion finds coins 12 and 13. Under the fr qualifier,
        // the all-regions entry reads Tous.
        start("""{"coinTypeID":0,"year":-1,"regionID":0,"keyword":"panda","subDBID":0}""")
        waitFor(hasText("2 coins found"))
        compose.onNodeWithText("Tous").assertIsDisplayed()
        coin(12).assertIsDisplayed()
        coin(13).assertIsDisplayed()
    }

    @Test
    fun eachCoinShowsTheLegendsOfItsUnlockState() {
        // Region 401 holds exactly coins 12 and 13: the first shows as locked, the second as free
        // to test.
        start("""{"coinTypeID":0,"year":-1,"regionID":401,"keyword":"","subDBID":0}""")
        waitFor(hasText("2 coins found"))
        // no credit and no subscription: locked
        coin(12).assert(hasContentDescription("Locked")).assert(hasContentDescription("Three-star score available"))
            .assert(hasContentDescription("Parameters verified"))
        coin(13).assert(hasContentDescription("Free to test")).assert(hasContentDescription("Locked").not())
            .assert(hasContentDescription("Parameters verified").not())
    }

    @Test
    fun aCoinsExternalCatalogueLinkOpensItsWebPage() {
        // Skipping the confirmation lets a tap on the coin open the coin test directly.
        prefs.edit().putBoolean("skip_coin_confirmation", true).commit()
        // Gold, year 2020 and region 400 leave only coin 12, whose link is the numista page.
        val scenario = start("""{"coinTypeID":1,"year":2020,"regionID":400,"keyword":"","subDBID":0}""")
        waitFor(hasText("1 coins found"))
        coin(12).performClick()
        waitFor(hasTestTag(COIN_TEST_SCREEN_EXTERNAL_LINK_BUTTON))
        compose.onNodeWithTag(COIN_TEST_SCREEN_EXTERNAL_LINK_BUTTON).performClick()
        // The link is handed to another activity, so the test reads the intent Robolectric
        // recorded as started instead of looking for a new screen.
        scenario.onActivity {
            val intent = shadowOf(it).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("https://en.numista.com/catalogue/pieces1012.html", intent.dataString)
        }
    }

    @Test
    fun pickingACoinAsksOnceThenOpensTheCoinTestWithIt() {
        // The confirmation is not skipped here, so the tap on coin 3 shows the modal first.
        start("""{"coinTypeID":0,"year":-1,"regionID":200,"keyword":"morgan","subDBID":0}""")
        waitFor(hasText("1 coins found"))
        coin(3).performClick()
        waitFor(hasTestTag("CoinConfirmationModal"))
        compose.onNode(isToggleable()).performClick() // do not show this again
        compose.onNodeWithText("Yes, continue").performClick()
        waitFor(hasTestTag(COIN_TEST_SCREEN_DISPLAY_NAME))
        compose.onNodeWithTag(COIN_TEST_SCREEN_DISPLAY_NAME).assert(hasText("Morgan Dollar"))
        // Ticking the box saved skip_coin_confirmation, so the confirmation is asked only once.
        assertTrue(prefs.getBoolean("skip_coin_confirmation", false))
    }
}
