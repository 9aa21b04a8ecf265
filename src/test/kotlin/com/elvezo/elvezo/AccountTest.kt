/*
 * Drives the account screen end to end under Robolectric. openAccount seeds the shared preferences
 * the app reads at start, launches MainActivity, and walks through settings to the account entry.
 * Each test then checks the UI together with what the server from StandInRule recorded: its
 * requests, accounts, tokens and instances. That server lives for the whole class, so tests change
 * its maps instead of restarting it. close() ends the scenario, which openAccount must have set
 * first.
 */
package com.elvezo.elvezo

import android.app.AlertDialog
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvezo.elvezo.ui.MainActivity
import com.elvezo.elvezo.ui.account.*
import com.elvezo.elvezo.ui.setting.SETTING_SCREEN_ACCOUNT
import com.elvezo.stubs.Account
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** MainActivity -> settings -> my account against the stand-in; token renewal and expiry on the way. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountTest {
    /**
     * A class rule, so one server serves every test in the class. signedIn overwrites the entry
     * under the same email key on each run.
     */
    companion object { @ClassRule @JvmField val standIn = StandInRule() }

    @get:Rule
    val compose = createEmptyComposeRule()
    private val server get() = standIn.server
    private val email = "gus@mail.example"
    private lateinit var scenario: ActivityScenario<MainActivity>

    /** Starts MainActivity as sign-in leaves it (basic info and a refresh token, no access token) and opens the account. */
    private fun openAccount(basicInfo: String, refreshFor: Account?) {
        // Mode 0 is Context.MODE_PRIVATE. No access token is written, so the app's first
        // authorized call has to get one from the token endpoint.
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("fallback_prefs", 0).edit()
        // When refreshFor is null, as for an anonymous user, no refresh token is stored. Otherwise
        // the server issues a refresh token for instance I1 and this account's user id, and Gson
        // serializes it.
        refreshFor?.let { prefs.putString("refresh_token", Gson().toJson(server.issue("I1", it.userId, refresh = true).json())) }
        // commit() finishes the write before the activity is launched on the next line.
        prefs.putString("account_basic_info_key", basicInfo).commit()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // The menu item is clicked through Robolectric's shadow of the activity. The account entry
        // is then reached by its Compose tag.
        scenario.onActivity { shadowOf(it).clickMenuItem(R.id.action_menu) }
        compose.tap(SETTING_SCREEN_ACCOUNT)
    }

    @After
    fun close() = scenario.close()

    private fun signedIn(): Account {
        // With 40 free and 2 paid credits, the screen is awaited showing 42. Seeing that text
        // proves the account data arrived through the renewed token.
        val a = Account(email, "Goldcoin1234", "u-gus", "EZGUS001").also { it.status = "active"; it.credit.free = 40; it.credit.paid = 2 }
        server.accounts[email] = a
        // Instance I1 matches the instance that openAccount issued the refresh token for.
        openAccount("""{"status":"LOGGED_IN","userEmail":"$email","userID":"u-gus","instanceID":"I1","publicID":"EZGUS001"}""", a)
        compose.awaitText("42")
        return a
    }

    private fun logoutDialog(message: String) {
        // Polls for up to ten seconds and lets Compose go idle on each pass. A null latest dialog
        // keeps the wait going.
        compose.waitUntil(10_000) { compose.waitForIdle(); ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(message, shadowOf(dialog).message)
        // The negative button is the one that leaves. The activity must be finishing afterwards.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun showsTheAccountRenewingTheAccessTokenWithTheRefreshToken() {
        signedIn()
        // The masked email and the public id together show that the profile came from the server.
        compose.awaitText("g***s@mail.example"); compose.awaitText("EZGUS001")
        // The request log proves two things: the access token came from the refresh grant, and the
        // profile fetch then succeeded with it, both with status 200.
        assertTrue("POST /oauth2/token 200" in server.requests && "GET /v1/users/u-gus 200" in server.requests)
    }

    @Test
    fun signOutShowsItsDialogThenLeaves() {
        signedIn()
        compose.tap(ACCOUNT_SCREEN_SIGN_OUT)
        logoutDialog("You have signed out.")
    }

    @Test
    fun deleteAccountMarksItOnTheServer() {
        val a = signedIn()
        compose.tap(ACCOUNT_SCREEN_DELETE_ACCOUNT)
        compose.tap(DELETE_ACCOUNT_DIALOG_CONFIRM)
        logoutDialog("Your account has been deleted.")
        // Deleting only changes the account's status on the server. The account entry itself stays
        // in the map.
        assertEquals("deletion_requested", a.status)
    }

    @Test
    fun changePasswordOnTheServer() {
        val a = signedIn()
        compose.tap(ACCOUNT_SCREEN_CHANGE_PASSWORD)
        compose.type(CHANGE_PASSWORD_SCREEN_OLD_PASSWORD, "Goldcoin1234")
        compose.type(CHANGE_PASSWORD_SCREEN_NEW_PASSWORD, "Silvercoin987")
        compose.tap(CHANGE_PASSWORD_SCREEN_CHANGE_BUTTON)
        // Waiting for the account screen's sign-out button shows the change finished before the
        // stored password is read.
        compose.await(ACCOUNT_SCREEN_SIGN_OUT)
        assertEquals("Silvercoin987", a.password)
    }

    @Test
    fun anonymousUserCreatesAPublicId() {
        // An UNREGISTERED status for instance I2 with no refresh token starts the screen as an
        // anonymous user.
        openAccount("""{"status":"UNREGISTERED","instanceID":"I2"}""", null)
        compose.tap(ACCOUNT_SCREEN_GENERATE_PUBLIC_ID)
        // Waits on the server first, because the id to look for only exists once the server has
        // made it. The UI must then show that same id.
        compose.waitUntil(10_000) { server.instances["I2"]?.publicId != null }
        compose.awaitText(server.instances["I2"]!!.publicId!!)
    }

    @Test
    fun aSecondUnauthorizedReplyLogsOutAsExpired() {
        signedIn()
        // Clearing the server's tokens makes it refuse the tokens the app holds. The delete
        // therefore cannot succeed, and the app must end the session with the expiry message.
        server.tokens.clear()
        compose.tap(ACCOUNT_SCREEN_DELETE_ACCOUNT)
        compose.tap(DELETE_ACCOUNT_DIALOG_CONFIRM)
        logoutDialog("Your session has expired. Please sign in again.")
    }
}
