package com.elvezo.elvezo.model.account

import com.elvezo.elvezo.model.common.AccountInfoBasic
import com.elvezo.elvezo.model.common.AccountInfoPrivileges
import com.elvezo.elvezo.network.account.AccountInfoWithTokensDto
import com.elvezo.elvezo.network.account.AccountSubscription
import com.elvezo.elvezo.network.account.CreditBalance
import com.elvezo.elvezo.network.account.TokenInfo

/**
 * Each instance builds its own objects. AccountRepositoryFake creates a new instance each time it
 * needs one of these values.
 */
class FakeAccountData {
    val emptyAccountSubscription = AccountSubscription(
        subscriptionStartDate = "",
        subscriptionExpiryDate = "",
        subscriptionStatus = "",
        planName = ""
    )
    val emptyCreditBalance = CreditBalance(
        apiCredits = 0,
        rdpHours = 0,
        creditUnits = ""
    )
    /**
     * Both fields are empty. It is used for accounts that carry no usable token.
     */
    val emptyToken = TokenInfo("","")
    val accessToken = TokenInfo("fake_access_token","2022-10-19T10:00:00")
    val refreshToken = TokenInfo("fake_refresh_token","2022-10-19T10:00:00")

    /**
     * A signed-in user with 100 API credits, zero RDP hours, fake access and refresh tokens, and
     * no sponsor code or plan details.
     */
    val basicFakeUserAccountInfo = AccountInfoWithTokensDto(
        userID = "fake_user_id",
        instanceID = "fake_instance_id",
        publicId = "1001D",
        accountSubscription = emptyAccountSubscription,
        creditBalance = CreditBalance(apiCredits = 100, rdpHours = 0, creditUnits = ""),
        refreshToken = null,
        sponsorCode = null,
        planDetails = null,
        accessToken = accessToken,
        refreshTokenInfo = refreshToken
    )

    /**
     * Has the same user and instance ids as the user account but a different publicId. Both credit
     * kinds are at 100 and both tokens are empty.
     */
    val basicFakeInstanceAccountInfo = AccountInfoWithTokensDto(
        userID = "fake_user_id",
        instanceID = "fake_instance_id",
        publicId = "fake_public_id",
        accountSubscription = emptyAccountSubscription,
        creditBalance = CreditBalance(apiCredits = 100, rdpHours = 100, creditUnits = ""),
        refreshToken = null,
        sponsorCode = null,
        planDetails = null,
        accessToken = emptyToken,
        refreshTokenInfo = emptyToken
    )

    val emptyAccountInfo = AccountInfoWithTokensDto(
        userID = "",
        instanceID = "",
        publicId = "",
        creditBalance = emptyCreditBalance,
        refreshToken = null,
        sponsorCode = null,
        planDetails = null,
        accessToken = emptyToken,
        refreshTokenInfo = emptyToken,
        accountSubscription = emptyAccountSubscription
    )

    val loggedInBasicInfo = AccountInfoBasic(
        userStatus = UserStatus.LOGGED_IN,
        username = "user@example.com",
        userId = "fake_user_id",
        instanceId = "fake_instance_id",
        publicId = "1001D"
    )

    val notLoggedInBasicInfo = AccountInfoBasic(
        userStatus = UserStatus.UNREGISTERED,
        username = null,
        userId = null,
        instanceId = "fake_instance_id",
        publicId = "1001D"
    )

    /**
     * Differs from notLoggedInBasicInfo only by a null publicId, to cover an account without one.
     */
    val notLoggedInNoPublicIdBasicInfo = AccountInfoBasic(
        userStatus = UserStatus.UNREGISTERED,
        username = null,
        userId = null,
        instanceId = "fake_instance_id",
        publicId = null
    )

    /**
     * Holds 100 API credits and 50 RDP hours, passed through the parameter named
     * emptyCreditBalance.
     */
    val privilegesWithCredits = AccountInfoPrivileges(
        accountSubscription = emptyAccountSubscription,
        emptyCreditBalance = CreditBalance(apiCredits = 100, rdpHours = 50, creditUnits = "")
    )
}
