/*
 * Drives AuthActivity from the terms dialog through e-mail entry to the screen picked by the
 * status of an account seeded in the StubServer. enterEmail stores the account under its e-mail
 * with a fixed password and taps through agree, sign up and the e-mail field. signIn types a
 * password and taps sign in. The tests then read codes and request logs from the server to check a
 * wrong password, an unknown account, resuming an account marked for deletion, resending a
 * verification code and a password reset.
 */
package com.elvezo.elvezo

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTextClearance
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvezo.elvezo.ui.auth.*
import com.elvezo.stubs.Account
import org.junit.Assert.assertNotEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** From the entrance through e-mail entry: the account's status picks the screen; sign in, resume, reset, resend. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class SignInTest {
    companion object { @ClassRule @JvmField val standIn = StandInRule() }

    @get:Rule
    val compose = createAndroidComposeRule<AuthActivity>()
    /**
     * The password every seeded account gets. signIn takes its own argument, so wrong and new
     * passwords can also be typed.
     */
    private val password = "Goldcoin1234"

    private fun enterEmail(email: String, status: String) {
        // The user id is u- followed by the e-mail. The status set here decides whether the
        // sign-in, verification or another screen follows the e-mail.
        standIn.server.accounts[email] = Account(email, password, "u-$email", "EZTEST01").also { it.status = status }
        compose.tap(ENTRANCE_SCREEN_TERMS_AGREE_BUTTON)
        compose.tap(ENTRANCE_SCREEN_SIGN_UP_BUTTON)
        compose.type(ENTER_EMAIL_SCREEN_EMAIL, email)
        compose.tap(ENTER_EMAIL_SCREEN_CONFIRM)
    }

    private fun signIn(password: String) {
        compose.type(SIGN_IN_SCREEN_PASSWORD, password)
        compose.tap(SIGN_IN_SCREEN_SIGN_IN_BUTTON)
    }

    @Test
    fun wrongPasswordAndUnknownEmailShowTheirMessages() {
        enterEmail("cy@mail.example", "active")
        signIn("Silvercoin999")
        compose.awaitText("Wrong password")
        // Removing the account makes the correct password meet the unknown-account message. The
        // field is cleared first because performTextInput adds to the text already there.
        standIn.server.accounts.remove("cy@mail.example")
        compose.onNodeWithTag(SIGN_IN_SCREEN_PASSWORD).performTextClearance()
        signIn(password)
        compose.awaitText("No account for this e-mail")
    }

    @Test
    fun accountMarkedForDeletionIsResumed() {
        enterEmail("di@mail.example", "deletion_requested")
        signIn(password)
        compose.awaitMain(compose.activityRule.scenario)
        // The request log must show the resume call answered 200.
        compose.waitUntil { "POST /v1/users/resume 200" in standIn.server.requests }
    }

    @Test
    fun pendingAccountGoesToVerificationAndResendsTheCode() {
        enterEmail("ed@mail.example", "unconfirmed")
        compose.tap(VERIFICATION_SCREEN_RESEND_BUTTON)
        compose.awaitText("A new code was sent")
        // A non-null code shows that the server issued a code for this address.
        assertNotEquals(null, standIn.server.verificationCode("ed@mail.example"))
    }

    @Test
    fun forgottenPasswordIsResetThenSignsIn() {
        val email = "fa@mail.example"
        enterEmail(email, "active")
        compose.tap(SIGN_IN_SCREEN_FORGOT_PASSWORD)
        compose.tap(RESET_PASSWORD_SCREEN_SEND_CODE_BUTTON)
        // The reset code is polled for because it is sent after the tap, and the same lookup then
        // supplies the code to type.
        compose.waitUntil(10_000) { standIn.server.resetCode(email) != null }
        compose.type(RESET_PASSWORD_SCREEN_CODE, standIn.server.resetCode(email)!!)
        compose.type(RESET_PASSWORD_SCREEN_PASSWORD, "Newcoin56789")
        compose.tap(RESET_PASSWORD_SCREEN_CONFIRM_BUTTON)
        signIn("Newcoin56789")
        compose.awaitMain(compose.activityRule.scenario)
    }
}
