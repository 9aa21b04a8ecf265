/*
 * Checks pure rules directly: the three validators in viewmodel.common, the mapping that
 * UserStatusResponse makes from status words, and how TokenInfo decides expiry. No screen or
 * server is started, so a change to one rule fails only the test that covers it.
 */
package com.elvezo.elvezo

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvezo.elvezo.model.account.UserStatus
import com.elvezo.elvezo.network.account.TokenInfo
import com.elvezo.elvezo.network.account.UserStatusResponse
import com.elvezo.elvezo.viewmodel.common.isCodeValid
import com.elvezo.elvezo.viewmodel.common.isPasswordValid
import com.elvezo.elvezo.viewmodel.common.isUserNameValid
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The rules the account jobs rest on: input validation, the server's status words, token expiry. */
@RunWith(AndroidJUnit4::class)
class AccountRulesTest {
    @Test
    fun inputValidation() {
        assertTrue(isUserNameValid("ana@mail.example"))
        // Each rejected input doubles as the assertion message, so a failure names it. The cases
        // are no domain part, no local part, a missing name before the at sign, an inner space,
        // and the empty string.
        listOf("ana", "ana@", "@mail.example", "ana mail@x.example", "").forEach { assertFalse(it, isUserNameValid(it)) }
        assertTrue(isPasswordValid("Goldcoin12"))
        // Pins the boundary by example: ten characters with both cases and digits pass. Nine
        // characters fail, and so does a string with no upper case or no lower case letter.
        listOf("Goldcoin1", "goldcoin12", "GOLDCOIN12").forEach { assertFalse(it, isPasswordValid(it)) }
        assertTrue(isCodeValid("123456"))
        assertFalse(isCodeValid(""))
    }

    /** As AccountDataSourceImpl builds the reply from the server's status word. */
    @Test
    fun statusWordsMapToAccountStatuses() {
        // Both active and created map to CONFIRMED, so the mapping is many-to-one. Each word is
        // also the assertion message.
        mapOf("unconfirmed" to UserStatus.PENDING_CONFIRMATION, "active" to UserStatus.CONFIRMED,
            "created" to UserStatus.CONFIRMED, "deletion_requested" to UserStatus.DELETION_REQUESTED,
            "automatic_deletion" to UserStatus.AUTOMATIC_DELETION, "unregistered" to UserStatus.UNREGISTERED
        ).forEach { (word, status) ->
            assertEquals(word, status, UserStatusResponse(word, "").mappedStatus)
        }
    }

    @Test
    fun tokenExpiry() {
        // An instant one second in the past counts as expired and one sixty seconds ahead does
        // not. A null or unparseable expiry also counts as expired, so an unknown expiry is
        // treated like a lapsed one.
        assertTrue(TokenInfo("t", Instant.now().minusSeconds(1).toString()).isExpired)
        assertFalse(TokenInfo("t", Instant.now().plusSeconds(60).toString()).isExpired)
        assertTrue(TokenInfo("t", null).isExpired)
        assertTrue(TokenInfo("t", "soon").isExpired)
    }
}
