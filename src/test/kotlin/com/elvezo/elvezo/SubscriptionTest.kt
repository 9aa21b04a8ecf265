/*
 * Runs the subscription screens from MainActivity against the StubServer. Each test seeds an
 * active account and signs in through the account repository of the app's Hilt component before
 * the activity starts. A test then reaches the subscription screen from settings or from a locked
 * coin's banner and taps through restore, a credit purchase or Google subscribe. It checks the
 * result dialog, the server's account record, and the coordinator's unlock state and points.
 * waitFor polls while idling the main looper, and the @After method closes the activity the test
 * started.
 */
package com.elvezo.elvezo

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.model.iap.UnlockDBType
import com.elvezo.elvezo.ui.MainActivity
import com.elvezo.elvezo.ui.catalog.SEARCH_RESULT_VIEW_TEST_TAG
import com.elvezo.elvezo.ui.cointest.COIN_TEST_SCREEN_DISPLAY_NAME
import com.elvezo.elvezo.ui.messagehub.SUBSCRIPTION_APP_BANNER
import com.elvezo.elvezo.ui.setting.SETTING_SCREEN_SUBSCRIPTION
import com.elvezo.elvezo.ui.subscription.GOOGLE_IAP_SUBSCRIPTION_SCREEN_SUBSCRIBE_BUTTON
import com.elvezo.elvezo.ui.subscription.GOOGLE_IAP_SUBSCRIPTION_SCREEN_TEST_TAG
import com.elvezo.elvezo.ui.subscription.SUBSCRIPTION_SCREEN_METHOD_PICKER
import com.elvezo.elvezo.ui.subscription.SUBSCRIPTION_SCREEN_RESULT_DIALOG_MESSAGE
import com.elvezo.elvezo.ui.subscription.SUBSCRIPTION_SCREEN_RESULT_DIALOG_OK
import com.elvezo.elvezo.ui.subscription.SUBSCRIPTION_SCREEN_RESULT_DIALOG_TITLE
import com.elvezo.elvezo.ui.subscription.SUBSCRIPTION_SCREEN_TEST_TAG
import com.elvezo.stubs.Account
import com.elvezo.stubs.iso
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Instant
import java.util.concurrent.TimeUnit

/** The subscription jobs, each from MainActivity with a signed-in account, against the stand-in. */
@RunWith(AndroidJUnit4::class)
class SubscriptionTest {
    companion object { @ClassRule @JvmField val standIn = StandInRule() }

    /**
     * An empty rule, because each test signs in before start() launches MainActivity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The application's singleton component, cast to the class whose providers give the same
     * repository and coordinator the screens use.
     */
    private val component get() = ApplicationProvider.getApplicationContext<PCTApp>().generatedComponent()
        as DaggerPCTApp_HiltComponents_SingletonC.SingletonCImpl

    /** An active account of the stand-in, signed in through the app's account repository. */
    private fun signIn(email: String, credit: Int = 0, setup: Account.() -> Unit = {}): Account {
        // Password secret1, status active, paid credit taken from credit. setup can change further
        // fields, such as the subscription, before the account is stored.
        val a = Account(email, "secret1", email, standIn.server.newPublicId()).apply { status = "active"; this.credit.paid = credit; setup() }
        standIn.server.accounts[email] = a
        // Signing in through the repository rather than the UI means the app already holds the
        // session when MainActivity starts. The test fails at once if the sign-in does not
        // succeed.
        assertTrue(runBlocking { component.accountRepositoryImplProvider.get().signIn(email, "secret1") } is OperationResult.Success)
        return a
    }

    /**
     * Taken from the singleton component on each read, so it is the coordinator the screens
     * update.
     */
    private val coordinator get() = component.privilegeInfoCoordinatorImplProvider.get()

    /**
     * Polls for up to 15 seconds. Between checks it idles the main looper for 100 ms, so that work
     * posted to the main thread runs. The unmerged tree finds texts inside merged nodes. On
     * timeout it throws with the matcher's description.
     */
    private fun waitFor(matcher: SemanticsMatcher) {
        val end = System.currentTimeMillis() + 15_000
        while (compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()) {
            if (System.currentTimeMillis() > end) throw AssertionError("not shown: ${matcher.description}")
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /**
     * Scrolls the node with this text into view before the click, for buttons further down the
     * screen.
     */
    private fun tap(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    /** Waits for the result dialog and closes it. */
    private fun result(title: String, message: String) {
        // The message is awaited first, since the dialog appears only after the server answers.
        // The title is then checked, and OK closes the dialog so later taps reach the screen.
        waitFor(hasTestTag(SUBSCRIPTION_SCREEN_RESULT_DIALOG_MESSAGE) and hasText(message))
        compose.onNodeWithTag(SUBSCRIPTION_SCREEN_RESULT_DIALOG_TITLE).assertTextEquals(title)
        compose.onNodeWithTag(SUBSCRIPTION_SCREEN_RESULT_DIALOG_OK).performClick()
    }

    /**
     * Set by start(), so that close() can close the activity after each test.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun close() { scenario?.close() }

    private fun start() = ActivityScenario.launch(MainActivity::class.java).also { scenario = it }

    /** MainActivity, then settings from the menu, then the subscription item. */
    private fun openFromSettings() = start().also { s ->
        s.onActivity { shadowOf(it).clickMenuItem(R.id.action_menu) }
        waitFor(hasTestTag(SETTING_SCREEN_SUBSCRIPTION))
        compose.onNodeWithTag(SETTING_SCREEN_SUBSCRIPTION).performClick()
        waitFor(hasTestTag(SUBSCRIPTION_SCREEN_TEST_TAG))
    }

    @Test
    fun theScreenShowsStatusAndFeaturesAndTheGooglePathHasNoBillingInTheWebBuild() {
        // The subscription expired a day ago, on the google channel.
        signIn("google@mail.example") { subscriptionExpires = Instant.now().minusSeconds(86_400); subscriptionChannel = "google" }
        openFromSettings()
        // an earlier Google subscription picks the Google view; the web build offers no method picker
        waitFor(hasTestTag(GOOGLE_IAP_SUBSCRIPTION_SCREEN_TEST_TAG))
        compose.onNodeWithTag(SUBSCRIPTION_SCREEN_METHOD_PICKER).assertDoesNotExist()
        // The feature lines, the status and the channel must all be on screen.
        listOf("Every coin of the catalog", "Priority support", "Not subscribed", "Google Play")
            .forEach { compose.onNodeWithText(it).assertExists() }
        // In this build, subscribing through Google ends in the internal error message under
        // Failed, and nothing is unlocked.
        compose.onNodeWithTag(GOOGLE_IAP_SUBSCRIPTION_SCREEN_SUBSCRIBE_BUTTON).performScrollTo().performClick()
        waitFor(hasText("An internal error happened.", substring = true))
        compose.onNodeWithText("Failed").assertExists()
        assertEquals(UnlockDBType.KLOCKED, coordinator.unlockCoinState.value)
    }

    @Test
    fun restoreFromTheCoinTestBannerBringsTheServersSubscriptionAndUnlocks() {
        // skip_coin_confirmation, together with a stored catalog filter, takes the coin list
        // straight to a result the test expects to hold two coins.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
            .putBoolean("skip_coin_confirmation", true)
            .putString("LastCatalogFilter", """{"coinTypeID":0,"year":-1,"regionID":401,"keyword":"","subDBID":0}""").commit()
        val a = signIn("restore@mail.example")
        // Set after the sign-in, so the app starts unsubscribed and only restore brings this
        // subscription in.
        a.subscriptionExpires = Instant.now().plusSeconds(86_400); a.subscriptionChannel = "credit" // bought elsewhere
        val scenario = start()
        waitFor(hasText("2 coins found"))
        // The result list is scrolled to item 12 before it is clicked.
        compose.onNodeWithTag(SEARCH_RESULT_VIEW_TEST_TAG).performScrollToNode(hasTestTag("CoinListItem_12"))
        compose.onNodeWithTag("CoinListItem_12").performClick() // a locked coin
        waitFor(hasTestTag(SUBSCRIPTION_APP_BANNER))
        compose.onNodeWithText("Subscribe now").performClick()
        waitFor(hasText("Not subscribed"))
        tap("Restore purchase")
        // The message shows the date part of the ISO expiry, its first ten characters.
        result("Subscription", "Subscribed until ${iso(a.subscriptionExpires!!).take(10)}")
        waitFor(hasText("Subscribed"))
        assertEquals(UnlockDBType.kUNLOCK_BY_SUBSCRIPTION, coordinator.unlockCoinState.value)
        // Back returns to the coin test screen, where the banner is gone now that the subscription
        // unlocks.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor(hasTestTag(COIN_TEST_SCREEN_DISPLAY_NAME))
        compose.onNodeWithTag(SUBSCRIPTION_APP_BANNER).assertDoesNotExist()
    }

    @Test
    fun buyingWithCreditConfirmsTheQuoteSpendsTheCreditAndThenFindsTooFewPoints() {
        val a = signIn("credit@mail.example", credit = 500)
        openFromSettings()
        compose.onNodeWithText("300 credits/month").assertExists()
        tap("Subscribe now")
        // The confirmation quotes the cost against the balance: 300 of 500.
        waitFor(hasText("One month for 300 credits (you have 500)"))
        compose.onNodeWithText("Buy").performClick()
        result("Subscription", "Subscribed")
        waitFor(hasText("Extend subscription"))
        // 500 minus 300 leaves 200, in the server's record and in the coordinator's points alike.
        assertEquals(200, a.credit.paid)
        assertEquals(200, coordinator.availablePoints.value)
        assertEquals(UnlockDBType.kUNLOCK_BY_SUBSCRIPTION, coordinator.unlockCoinState.value)
        listOf("Subscribed", "Credits").forEach { compose.onNodeWithText(it).assertExists() }
        // Extending needs another 300 and 200 is too few, so it fails and the balance stays at
        // 200.
        tap("Extend subscription")
        result("Failed", "Not enough credits")
        assertEquals(200, a.credit.paid)
    }

    @Test
    fun aUserWhoIsNotSignedInIsAskedToSignIn() {
        // An anonymous session is signed in but has no account, so restore and subscribe each end
        // by asking the user to sign in.
        assertTrue(runBlocking { component.accountRepositoryImplProvider.get().anonymousSignIn() } is OperationResult.Success)
        openFromSettings()
        tap("Restore purchase")
        result("Failed", "Please sign in to subscribe")
        tap("Subscribe now")
        result("Failed", "Please sign in to subscribe")
    }
}
