/*
 * Builds ready-made account objects for the fake repository. These are blank subscription and
 * credit parts, token pairs, and full account DTOs that reuse those parts. It also builds
 * AccountInfoBasic and AccountInfoPrivileges values for logged-in and unregistered users. Every
 * instance builds its own objects, so two FakeAccountData() calls share nothing.
 */
package com.elvezo.elvezo.model.account

import com.elvezo.elvezo.model.common.AccountInfoBasic
import com.elvezo.elvezo.model.common.AccountInfoPrivileges
import com.elvezo.elvezo.network.account.AccountInfoWithTokensDto
import com.elvezo.elvezo.network.account.AccountSubscription
import com.elvezo.elvezo.network.account.CreditBalance
import com.elvezo.elvezo.network.account.TokenInfo

class FakeAccountData {
    /**
     * Blank strings in every field; reused by all three DTOs below and by privilegesWithCredits.
     */
    val emptyAccountSubscription = AccountSubscription(
        originalTransactionID = "",
        lastTransactionID = "",
        channel = "",
        expiresAt = ""
    )
    val emptyCreditBalance = CreditBalance(
        freeCredit = 0,
        paidCredit = 0,
        updatedAt = ""
    )
    /**
     * Both strings blank; the instance and empty DTOs use it for both token fields.
     */
    val emptyToken = TokenInfo("","")
    val accessToken = TokenInfo("fake_access_token","2022-10-19T10:00:00")
    val refreshToken = TokenInfo("fake_refresh_token","2022-10-19T10:00:00")

    val basicFakeUserAccountInfo = AccountInfoWithTokensDto(
        userID = "fake_user_id",
        instanceID = "fake_instance_id",
        publicID = "1001D",
        subscription = emptyAccountSubscription,
        credit = CreditBalance(freeCredit = 100, paidCredit = 0, updatedAt = ""),
        testIDs = null,
        reportIDs = null,
        favoriteCoins = null,
        accessToken = accessToken,
        refreshToken = refreshToken
    )

    /**
     * Same user and instance IDs as basicFakeUserAccountInfo, but with empty tokens, the public ID
     * fake_public_id, and paid credit 100 instead of 0.
     */
    val basicFakeInstanceAccountInfo = AccountInfoWithTokensDto(
        userID = "fake_user_id",
        instanceID = "fake_instance_id",
        publicID = "fake_public_id",
        subscription = emptyAccountSubscription,
        credit = CreditBalance(freeCredit = 100, paidCredit = 100, updatedAt = ""),
        testIDs = null,
        reportIDs = null,
        favoriteCoins = null,
        accessToken = emptyToken,
        refreshToken = emptyToken
    )

    val emptyAccountInfo = AccountInfoWithTokensDto(
        userID = "",
        instanceID = "",
        publicID = "",
        credit = emptyCreditBalance,
        testIDs = null,
        reportIDs = null,
        favoriteCoins = null,
        accessToken = emptyToken,
        refreshToken = emptyToken,
        subscription = emptyAccountSubscription
    )

    /**
     * Matches basicFakeUserAccountInfo in user, instance and public IDs.
     */
    val loggedInBasicInfo = AccountInfoBasic(
        status = UserStatus.LOGGED_IN,
        userEmail = "user@example.com",
        userID = "fake_user_id",
        instanceID = "fake_instance_id",
        publicID = "1001D"
    )

    /**
     * Unregistered status leaves userEmail and userID null while the instance and public IDs stay
     * set; notLoggedInNoPublicIdBasicInfo below also nulls publicID.
     */
    val notLoggedInBasicInfo = AccountInfoBasic(
        status = UserStatus.UNREGISTERED,
        userEmail = null,
        userID = null,
        instanceID = "fake_instance_id",
        publicID = "1001D"
    )

    val notLoggedInNoPublicIdBasicInfo = AccountInfoBasic(
        status = UserStatus.UNREGISTERED,
        userEmail = null,
        userID = null,
        instanceID = "fake_instance_id",
        publicID = null
    )

    /**
     * Free credit 100 and paid credit 50.
     */
    val privilegesWithCredits = AccountInfoPrivileges(
        subscription = emptyAccountSubscription,
        credit = CreditBalance(freeCredit = 100, paidCredit = 50, updatedAt = "")
    )
}
