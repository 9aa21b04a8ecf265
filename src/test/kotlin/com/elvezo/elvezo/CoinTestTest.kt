/*
 * Runs the coin-test flow end to end. A test first sets what Microphone will play, opens a catalog
 * coin through saved preferences, taps check and waits for the result text. Some tests also sign
 * in an Account on standIn.server, toggle its busy flag or read its feedbacks. Others reach into
 * the Hilt singleton component for the account repository and the privilege coordinator. The waits
 * poll the semantics tree while advancing the main looper, because results only appear after real
 * time has passed. Constants that a test changes are reset in finally, and @After closes the
 * scenario.
 */
package com.elvezo.elvezo

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollTo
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
import com.elvezo.elvezo.data.Constants
import com.elvezo.elvezo.ui.cointest.COIN_TEST_RESULT_VIEW_CLOSE_BUTTON
import com.elvezo.elvezo.ui.cointest.COIN_TEST_RESULT_VIEW_FLAG_ISSUE_BUTTON
import com.elvezo.elvezo.ui.cointest.COIN_TEST_RESULT_VIEW_RETRY_BUTTON
import com.elvezo.elvezo.ui.cointest.COIN_TEST_RESULT_VIEW_SHARE_BUTTON
import com.elvezo.elvezo.data.audio.SoundAnalyserImpl
import com.elvezo.elvezo.data.core.CoinType
import com.elvezo.elvezo.viewmodel.cointest.CoinAttributesToTest
import com.elvezo.elvezo.model.cointest.CoinTestErrorCode
import com.elvezo.elvezo.ui.cointest.COIN_TEST_SCREEN_CHECK_BUTTON
import com.elvezo.elvezo.ui.cointest.CONSUME_CREDIT_OK
import com.elvezo.elvezo.ui.cointest.COIN_TEST_SCREEN_CUSTOM_SWITCH
import com.elvezo.elvezo.ui.cointest.COIN_TEST_SCREEN_DIAMETER
import com.elvezo.elvezo.ui.cointest.COIN_TEST_SCREEN_FINENESS
import com.elvezo.elvezo.ui.cointest.COIN_TEST_SCREEN_GOLD_BUTTON
import com.elvezo.elvezo.ui.cointest.COIN_TEST_SCREEN_MASS
import com.elvezo.elvezo.ui.cointest.COIN_TEST_SCREEN_SILVER_BUTTON
import com.elvezo.elvezo.ui.cointest.COIN_TEST_SCREEN_REPLAY_BUTTON
import com.elvezo.elvezo.ui.cointest.COIN_TEST_SCREEN_STATUS
import com.elvezo.elvezo.ui.messagehub.APP_BANNER_VIEW_DISMISS_BUTTON
import com.elvezo.elvezo.ui.messagehub.SUBSCRIPTION_APP_BANNER
import com.elvezo.elvezo.ui.setting.SETTING_SCREEN_REPORT_LAST_TEST
import com.elvezo.elvezo.ui.setting.SETTING_SCREEN_TEST_TAG
import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.stubs.Account
import com.elvezo.stubs.Microphone
import com.elvezo.stubs.SpeakerShadow
import com.elvezo.stubs.expectedHz
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Instant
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
    private var scenario: ActivityScenario<MainActivity>? = null

    /** A coin-test screen left open keeps later tests' Compose from getting idle. */
    @After
    fun close() { scenario?.close() }

    /**
     * Polls until the matcher finds a node or the caller's limit in seconds runs out. On timeout,
     * the error lists every text on screen, because hasText with an empty substring matches any
     * node that has text.
     */
    private fun waitFor(matcher: SemanticsMatcher, seconds: Int = 15) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()) {
            if (System.currentTimeMillis() > end) throw AssertionError("not shown: ${matcher.description}; shown: " +
                compose.onAllNodes(hasText("", substring = true), true).fetchSemanticsNodes().map { it.config.getOrNull(SemanticsProperties.Text) })
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /** Opens the coin test of a catalog coin (the catalog filtered by keyword), with the microphone allowed. */
    private fun open(coinId: Int, keyword: String): ActivityScenario<MainActivity> {
        // Grants RECORD_AUDIO before launch, so the app finds the permission already held when it
        // records.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Skips the confirmation and saves a filter with only the keyword, so the catalog opens on
        // that search and a tap on the coin goes straight to the coin test.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("skip_coin_confirmation", true)
            .putString("LastCatalogFilter", """{"coinTypeID":0,"year":-1,"regionID":0,"keyword":"$keyword","subDBID":0}""").commit()
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { this.scenario = it }
        waitFor(hasTestTag("CoinListItem_$coinId"))
        compose.onNodeWithTag(SEARCH_RESULT_VIEW_TEST_TAG).performScrollToNode(hasTestTag("CoinListItem_$coinId"))
        compose.onNodeWithTag("CoinListItem_$coinId").performClick()
        // The check button's tag is the sign that the coin-test screen is ready.
        waitFor(hasTestTag(COIN_TEST_SCREEN_CHECK_BUTTON))
        return scenario
    }

    /** Taps check; the ring is recorded for 8 s, then the result shows. */
    private fun check(result: String, seconds: Int = 30) {
        // The default limit of 30 s covers the 8 s recording, the analysis and the server's
        // answer.
        compose.onNodeWithTag(COIN_TEST_SCREEN_CHECK_BUTTON).performClick()
        waitFor(hasText(result), seconds)
    }

    private fun dismissSubscriptionBanner() {
        // Waits for the banner, then taps the dismiss button inside this banner only, as the
        // ancestor matcher requires. It then waits until the banner is gone, so it no longer
        // covers the screen.
        waitFor(hasTestTag(SUBSCRIPTION_APP_BANNER))
        compose.onNode(hasTestTag(APP_BANNER_VIEW_DISMISS_BUTTON) and hasAnyAncestor(hasTestTag(SUBSCRIPTION_APP_BANNER))).performClick()
        compose.waitUntil { compose.onAllNodesWithTag(SUBSCRIPTION_APP_BANNER).fetchSemanticsNodes().isEmpty() }
    }

    private fun text(id: Int) = app.getString(id)

    /**
     * Casts to the generated Hilt singleton component to reach its providers directly.
     */
    private val component get() = app.generatedComponent() as DaggerPCTApp_HiltComponents_SingletonC.SingletonCImpl

    /** An active account of the stand-in, signed in through the app's account repository. */
    private fun signIn(email: String, setup: Account.() -> Unit) =
        Account(email, "secret1", email, standIn.server.newPublicId()).apply { status = "active"; setup() }.also {
            standIn.server.accounts[email] = it
            assertTrue(runBlocking { component.accountRepositoryImplProvider.get().signIn(email, "secret1") } is OperationResult.Success)
        }

    /** Turns the custom switch on and enters a gold coin of 90 %, 15 g, 30 mm (its ring 24 % below the Silver Eagle's). */
    private fun customGoldCoin() {
        // The switch brings up a warning, and its OK button is tapped before the fields are used.
        compose.onNodeWithTag(COIN_TEST_SCREEN_CUSTOM_SWITCH).performClick()
        compose.onNodeWithTag("CoinTestScreen_customisation_warning_ok").performClick()
        // the screen is small: the buttons below the scrolled parameters lie over the gold button
        compose.onNodeWithTag(COIN_TEST_SCREEN_GOLD_BUTTON).performScrollTo().performClick()
        listOf(COIN_TEST_SCREEN_FINENESS to "90", COIN_TEST_SCREEN_MASS to "15", COIN_TEST_SCREEN_DIAMETER to "30")
            .forEach { (field, value) -> compose.onNodeWithTag(field).performTextReplacement(value) }
        // Sets the microphone to two partials at this coin's expected pitch and at 1.729 times
        // that pitch. Their second values are 0.6 and 0.3, and each decays over 1 s.
        expectedHz(1, 90.0, 15.0, 30.0).let { Microphone.ring(Triple(it, 0.6, 1.0), Triple(it * 1.729, 0.3, 1.0)) }
    }

    /** The ring of a Silver Eagle (99.9 % silver, 31.1 g, 40.6 mm), its pitch scaled, its partials lasting [decay] s. */
    private fun silverEagle(pitch: Double = 1.0, decay: Double = 1.0) = expectedHz(2, 99.9, 31.1, 40.6).let { hz ->
        Microphone.ring(Triple(hz * pitch, 0.6, decay), Triple(hz * pitch * 1.729, 0.3, decay))
    }

    @Test
    fun checkingACoinRecordsItsRingAndShowsTheServersVerdict() {
        silverEagle()
        open(2, "eagle")
        check("3 stars: the ring matches the coin")
        compose.onNodeWithTag(COIN_TEST_SCREEN_STATUS).assert(hasText("3 stars: the ring matches the coin"))
    }

    @Test
    fun aBusyServerCanBeRetriedThenABadScoreAndASilentRecordingShowAsFinal() {
        // A pitch 30 % high with a 0.1 s decay is what the server later scores 1 star. The first
        // attempt meets a busy server.
        silverEagle(pitch = 1.3, decay = 0.1)
        open(2, "eagle")
        standIn.server.busy = true
        // While busy is set, the result is the server_busy text, and that result offers a retry.
        check(text(R.string.server_busy))
        standIn.server.busy = false
        // After busy is cleared, the retry gets a score.
        compose.onNodeWithTag(COIN_TEST_RESULT_VIEW_RETRY_BUTTON).performClick()
        waitFor(hasText("1 stars: the ring hardly matches the coin"))
        compose.onNodeWithText(text(R.string.report_wrong_result)).assertExists()
        // A scored result, even a bad one, is final: it offers a report link but no retry.
        compose.onNodeWithTag(COIN_TEST_RESULT_VIEW_RETRY_BUTTON).assertDoesNotExist()
        compose.onNodeWithTag(COIN_TEST_RESULT_VIEW_CLOSE_BUTTON).performClick()

        // Silence is set after the first result, so the next check records nothing and ends in
        // nodata.
        Microphone.silence()
        check(text(R.string.nodata))
        compose.onNodeWithText(text(R.string.report_problem)).assertExists()
        compose.onNodeWithTag(COIN_TEST_RESULT_VIEW_RETRY_BUTTON).assertDoesNotExist()
    }

    @Test
    fun replayPlaysTheLastRecordingBack() {
        silverEagle()
        open(2, "eagle")
        check("3 stars: the ring matches the coin")
        compose.onNodeWithTag(COIN_TEST_RESULT_VIEW_CLOSE_BUTTON).performClick()
        // The count before the replay is subtracted later, so only the samples the replay plays
        // are measured.
        val played = SpeakerShadow.played
        compose.onNodeWithTag(COIN_TEST_SCREEN_REPLAY_BUTTON).performClick()
        waitFor(hasText(text(R.string.replayfinished)), 20)
        // More than 7 × 48000 = 336,000 samples means over 7 s at the 48 kHz rate reached the
        // speaker.
        assertTrue(SpeakerShadow.played - played > 7 * 48000)
    }

    /** Each report mails the recording (through DataFileProvider) and uploads it. */
    private fun reported(scenario: ActivityScenario<MainActivity>, tap: () -> Unit) {
        // Takes the feedback count before the tap, so the loop below waits for one new upload.
        val before = standIn.server.feedbacks.size
        tap()
        scenario.onActivity {
            // The started activity wraps the mail intent in EXTRA_INTENT, as a chooser does.
            val mail = shadowOf(it).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, mail.action)
            val wav = mail.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
            assertEquals("com.elvezo.elvezo.provider", wav.authority)
            // Finds the file in cacheDir by the URI's last path segment, which relies on the
            // provider's URI ending in the file's name.
            val bytes = File(app.cacheDir, wav.lastPathSegment!!).readBytes()
            assertEquals("RIFF", String(bytes, 0, 4))
            // For example, a 1,000-byte file must carry 992 here.
            assertEquals(bytes.size - 8, ByteBuffer.wrap(bytes, 4, 4).order(ByteOrder.LITTLE_ENDIAN).int) // the RIFF chunk's size
        }
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s for the server to record a new feedback.
        while (standIn.server.feedbacks.size == before && System.currentTimeMillis() < end) Thread.sleep(50)
        // The uploaded wav must exceed 8 × 48000 × 4 = 1,536,000 bytes.
        assertTrue(standIn.server.feedbacks.last()["wav"]!!.size > 8 * 48000 * 4)
        assertEquals("48000", String(standIn.server.feedbacks.last()["sample_rate"]!!)) // the recording's rate
    }

    /** One test: FileProvider caches its roots statically, so a later test in this JVM would find an earlier test's cache directory. */
    @Test
    fun aProblemReportAndTheSettingsItemReportTheLastTest() {
        Microphone.silence()
        val scenario = open(2, "eagle")
        check(text(R.string.nodata))
        reported(scenario) { compose.onNodeWithTag(COIN_TEST_RESULT_VIEW_FLAG_ISSUE_BUTTON).performClick() }
        // Opens the settings through the options menu item, which is a view menu item rather than
        // a Compose node.
        scenario.onActivity { shadowOf(it).clickMenuItem(R.id.action_menu) }
        waitFor(hasTestTag(SETTING_SCREEN_TEST_TAG))
        // Scrolls the scrollable container to the report item first, so the tap reaches it.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasTestTag(SETTING_SCREEN_REPORT_LAST_TEST))
        reported(scenario) { compose.onNodeWithTag(SETTING_SCREEN_REPORT_LAST_TEST).performClick() }
    }

    @Test
    fun aGoodResultIsSharedWithItsLinkAndThenTheStoreReviewIsAskedFor() {
        // Sets the day count to 30 and the Google distributor, which the review request depends on
        // here. Both values are global, so finally restores the distributor and the repeat count.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(Constants.KDAY_COUNT_KEY, 30).commit()
        Constants.KDISTRIBUTOR = Constants.kDISTRIBUTOR_GOOGLE
        try {
            silverEagle()
            val scenario = open(2, "eagle")
            Constants.KREPEATING_BEFORE_GOODSCORE_FEEDBACK = 0 // any number of tests, now that the count has started
            check("3 stars: the ring matches the coin")
            compose.onNodeWithTag(COIN_TEST_RESULT_VIEW_SHARE_BUTTON).performClick()
            scenario.onActivity {
                val share = shadowOf(it).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
                val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
                // The shared text must hold the score line and a results link with an id query.
                assertTrue(text, text.contains("\nResult: 3") && text.contains("See the result: https://") && text.contains("/tools/coin-test-results?id="))
            }
            val end = System.currentTimeMillis() + 10_000
            // Under Robolectric the review flow fails, so a log line from AppReviewManager is the
            // sign that the review was requested.
            while (ShadowLog.getLogsForTag("AppReviewManager").isEmpty() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(10)
            }
            println(ShadowLog.getLogsForTag("AppReviewManager").map { it.msg })
            // single() requires exactly one review attempt for the good result.
            assertTrue(ShadowLog.getLogsForTag("AppReviewManager").single().msg.startsWith("In-app review flow failed"))
        } finally {
            Constants.KDISTRIBUTOR = Constants.kDISTRIBUTOR_WEB
            Constants.KREPEATING_BEFORE_GOODSCORE_FEEDBACK = 5
        }
    }

    @Test
    fun aSubscriberChecksACustomCoinWithItsOwnParameters() {
        // The subscription stays valid for another 86,400 s, one day, past now.
        signIn("custom@mail.example") { subscriptionExpires = Instant.now().plusSeconds(86_400); subscriptionChannel = "credit" }
        open(2, "eagle")
        customGoldCoin()
        check("3 stars: the ring matches the coin")
    }

    @Test
    fun underCreditAPaidCoinAndACustomCoinEachAskToSpendCreditAndTheServerSpendsIt() {
        // Starts with 100 paid credits. Each test below costs 30, so 70 and then 40 remain.
        val a = signIn("credit@mail.example") { credit.paid = 100 }
        // This ring is for coin 3 only; customGoldCoin later replaces it with the custom coin's
        // own ring.
        expectedHz(2, 90.0, 26.73, 38.1).let { Microphone.ring(Triple(it, 0.6, 1.0), Triple(it * 1.729, 0.3, 1.0)) }
        open(3, "morgan")
        // Taps check, accepts the credit prompt that names the coin and waits for the result. It
        // then requires both the server's account and the app's coordinator to show the new
        // balance.
        fun spend(on: String, left: Int) {
            compose.onNodeWithTag(COIN_TEST_SCREEN_CHECK_BUTTON).performClick()
            waitFor(hasText("This test uses 30 credits: $on"))
            compose.onNodeWithTag(CONSUME_CREDIT_OK).performClick()
            waitFor(hasTestTag(COIN_TEST_RESULT_VIEW_CLOSE_BUTTON), 30)
            compose.onNodeWithTag(COIN_TEST_SCREEN_STATUS).assert(hasText("3 stars: the ring matches the coin"))
            compose.onNodeWithTag(COIN_TEST_RESULT_VIEW_CLOSE_BUTTON).performClick()
            assertEquals(left, a.credit.paid)
            // The coordinator's value is polled for up to 5 s, as it may update after the server
            // does.
            compose.waitUntil(5_000) { component.privilegeInfoCoordinatorImplProvider.get().availablePoints.value == left }
        }
        spend("Morgan Dollar", 70)
        customGoldCoin()
        spend(text(R.string.user_defined_coin), 40)
    }

    @Test
    fun aLockedPaidCoinShowsTheSubscriptionBannerInsteadOfRecording() {
        open(3, "morgan")
        dismissSubscriptionBanner()
        compose.onNodeWithTag(COIN_TEST_SCREEN_CHECK_BUTTON).performClick()
        waitFor(hasTestTag(SUBSCRIPTION_APP_BANNER))
        // The check button still reads textCheck, which shows that no recording started.
        compose.onNodeWithTag(COIN_TEST_SCREEN_CHECK_BUTTON).assert(hasText(text(R.string.textCheck)))
    }

    @Test
    fun theFieldsTakeOnlyValuesInTheRangesOfTheMetal() {
        open(2, "eagle")
        compose.onNodeWithTag(COIN_TEST_SCREEN_CUSTOM_SWITCH).performClick()
        compose.onNodeWithTag("CoinTestScreen_customisation_warning_ok").performClick()
        // Each entry replaces the field's whole text, so earlier values do not build up.
        fun enter(field: String, value: String) = compose.onNodeWithTag(field).performTextReplacement(value)
        // Waits at most 2 s for the message and requires check to be disabled while it shows.
        fun shows(message: String) {
            waitFor(hasText(message), 2)
            compose.onNodeWithTag(COIN_TEST_SCREEN_CHECK_BUTTON).assertIsNotEnabled()
        }
        compose.onNodeWithTag(COIN_TEST_SCREEN_GOLD_BUTTON).performClick()
        dismissSubscriptionBanner() // a custom coin is locked
        enter(COIN_TEST_SCREEN_FINENESS, "101")
        // 101 is above gold's upper bound of 100.0.
        shows("Gold fineness must be between 7.0 and 100.0")
        enter(COIN_TEST_SCREEN_FINENESS, "92.5")
        // 0.05 g is below the 0.1 g minimum. The fineness was set to a valid 92.5 first, so only
        // the mass message is due.
        enter(COIN_TEST_SCREEN_MASS, "0.05")
        shows("Mass must be between 0.1 and 10000.0 g")
        enter(COIN_TEST_SCREEN_MASS, "27")
        enter(COIN_TEST_SCREEN_DIAMETER, "250")
        shows("Diameter must be between 1.0 and 200.0 mm")
        enter(COIN_TEST_SCREEN_DIAMETER, "38")
        compose.onNodeWithTag(COIN_TEST_SCREEN_CHECK_BUTTON).assertIsEnabled()
        // An empty field counts as out of range and gives the same message as 250.
        enter(COIN_TEST_SCREEN_DIAMETER, "")
        shows("Diameter must be between 1.0 and 200.0 mm")
        // before the analysis, the fineness is also held to the metal's minimum
        assertTrue(CoinAttributesToTest(-1, CoinType.GOLD, 10f, 27f, 38f).isAttributeInRange())
        // Fineness 10 passes for gold but fails for silver, and 6.9 fails for gold against its 7.0
        // minimum.
        assertFalse(CoinAttributesToTest(-1, CoinType.SILVER, 10f, 27f, 38f).isAttributeInRange())
        assertFalse(CoinAttributesToTest(-1, CoinType.GOLD, 6.9f, 27f, 38f).isAttributeInRange())
    }

    @Test
    fun theFingerprintTellsARingFromSilenceAndAPitchOutOfRangeForTheCoin() {
        val hz = expectedHz(2, 99.9, 31.1, 40.6)
        // Calls the analyser directly, with no UI or server, on 3 s of a computed wave at 48 kHz,
        // which is 144,000 samples. It passes the Silver Eagle's fineness, mass and diameter.
        fun analyse(wave: (Double) -> Double) = SoundAnalyserImpl().buildFingerprint(
            1L, 2, 2, 99.9f, 31.1f, 40.6f, FloatArray(3 * 48000) { wave(it / 48000.0).toFloat() }, 48000)
        val ring = analyse(Microphone.ringWave(Triple(hz, 0.6, 1.0)))
        assertEquals(CoinTestErrorCode.NO_ERROR.code, ring.res)
        // The little-endian float at byte offset 56 of the fingerprint must lie within 1 % of hz.
        assertEquals(hz, ByteBuffer.wrap(ring.fingerprint).order(ByteOrder.LITTLE_ENDIAN).getFloat(56).toDouble(), hz * 0.01)
        val silence = analyse { 0.0 }
        assertEquals(CoinTestErrorCode.NO_SOUND.code, silence.res)
        // With no sound, the fingerprint comes back empty.
        assertEquals(0, silence.fingerprint.size)
        // A pitch three times the expected one reports COIN_TOO_THICK, and 0.3 times reports
        // COIN_TOO_THIN.
        assertEquals(CoinTestErrorCode.COIN_TOO_THICK.code, analyse(Microphone.ringWave(Triple(hz * 3, 0.6, 1.0))).res)
        assertEquals(CoinTestErrorCode.COIN_TOO_THIN.code, analyse(Microphone.ringWave(Triple(hz * 0.3, 0.6, 1.0))).res)
    }
}
