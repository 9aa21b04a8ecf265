package com.elvezo.elvezo

import android.Manifest
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvezo.elvezo.ui.MainActivity
import com.elvezo.elvezo.ui.catalog.SEARCH_RESULT_VIEW_TEST_TAG
import com.elvezo.elvezo.ui.cointest.COIN_TEST_RESULT_VIEW_CLOSE_BUTTON
import com.elvezo.elvezo.ui.cointest.COIN_TEST_SCREEN_CHECK_BUTTON
import com.elvezo.stubs.Microphone
import com.elvezo.stubs.expectedHz
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The coin-test jobs, each from MainActivity through the real Hilt component: a coin picked in the
 * catalog, its ring recorded from the (stand-in) microphone for 8 s, fingerprinted by native-lib and
 * scored by the stand-in server.
 */
@RunWith(AndroidJUnit4::class)
class CoinTestTest {
    companion object { @ClassRule @JvmField val standIn = StandInRule() }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<PCTApp>()

    private fun waitFor(matcher: SemanticsMatcher, seconds: Int = 15) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()) {
            if (System.currentTimeMillis() > end) throw AssertionError("not shown: ${matcher.description}")
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /** Opens the coin test of a catalog coin (the catalog filtered by keyword), with the microphone allowed. */
    private fun open(coinId: Int, keyword: String): ActivityScenario<MainActivity> {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("skip_coin_confirmation", true)
            .putString("LastCatalogFilter", """{"coinTypeID":0,"year":-1,"regionID":0,"keyword":"$keyword","subDBID":0}""").commit()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitFor(hasTestTag("CoinListItem_$coinId"))
        compose.onNodeWithTag(SEARCH_RESULT_VIEW_TEST_TAG).performScrollToNode(hasTestTag("CoinListItem_$coinId"))
        compose.onNodeWithTag("CoinListItem_$coinId").performClick()
        waitFor(hasTestTag(COIN_TEST_SCREEN_CHECK_BUTTON))
        return scenario
    }

    private fun check(): String {
        compose.onNodeWithTag(COIN_TEST_SCREEN_CHECK_BUTTON).performClick()
        waitFor(hasTestTag(COIN_TEST_RESULT_VIEW_CLOSE_BUTTON), 30)
        return ""
    }

    @Test
    fun checkingACoinRecordsItsRingAndShowsTheServersVerdict() {
        val hz = expectedHz(2, 99.9, 31.1, 40.6)
        Microphone.ring(Triple(hz, 0.6, 1.2), Triple(hz * 1.729, 0.3, 0.8))
        open(2, "eagle")
        check()
        waitFor(hasText("3 stars: the ring matches the coin"))
    }
}
