/*
 * Takes one new account through AuthActivity's whole sign-up path: terms, e-mail, password, the
 * verification code read straight from the StubServer, and then sign-in with the same password.
 * Success means MainActivity is the next activity the auth activity started, polled for up to ten
 * seconds.
 */
package com.elvezo.elvezo

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvezo.elvezo.ui.MainActivity
import com.elvezo.elvezo.ui.auth.*
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Sign up, verify the e-mail with the stand-in's code, sign in: MainActivity starts. */
@RunWith(AndroidJUnit4::class)
class SignUpTest {
    companion object { @ClassRule @JvmField val standIn = StandInRule() }

    @get:Rule
    val compose = createAndroidComposeRule<AuthActivity>()

    @Test
    fun signUpVerifyAndSignIn() {
        val email = "ana@mail.example"
        val password = "Goldcoin1234"
        compose.tap(ENTRANCE_SCREEN_TERMS_AGREE_BUTTON)
        compose.tap(ENTRANCE_SCREEN_SIGN_UP_BUTTON)
        compose.type(ENTER_EMAIL_SCREEN_EMAIL, email)
        compose.tap(ENTER_EMAIL_SCREEN_CONFIRM)
        compose.type(SIGN_UP_SCREEN_PASSWORD, password)
        compose.tap(SIGN_UP_SCREEN_SIGN_UP_BUTTON)
        compose.await(VERIFICATION_SCREEN_CODE)
        // Read only once the verification screen shows, so that sign-up has reached the server
        // first. If no code exists, !! fails the test.
        compose.type(VERIFICATION_SCREEN_CODE, standIn.server.verificationCode(email)!!)
        compose.tap(VERIFICATION_SCREEN_VERIFY_BUTTON)
        compose.type(SIGN_IN_SCREEN_PASSWORD, password)
        compose.tap(SIGN_IN_SCREEN_SIGN_IN_BUTTON)
        compose.waitUntil(10_000) {
            shadowOf(compose.activity).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name
        }
    }
}
