/*
 * Holds one account record together with its access and refresh tokens, mapped to and from JSON by
 * Gson under the snake_case keys in each annotation. It supplies the shared account fields
 * required by AccountInfoProtocol and adds the two TokenInfo values.
 */
package com.elvezo.elvezo.network.account

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a JSON body that omits a key leaves that field null; callers need
 * to check each one, both tokens included, before use.
 */
data class AccountInfoWithTokensDto(
    @SerializedName("user_id")
    override val userID: String?,

    @SerializedName("instance_id")
    override val instanceID: String?,

    @SerializedName("public_id")
    override val publicID: String?,

    @SerializedName("subscription")
    override val subscription: AccountSubscription?,

    @SerializedName("credit")
    override val credit: CreditBalance?,

    @SerializedName("test_ids")
    override val testIDs: Map<String, AccountTestInfo>?,

    @SerializedName("report_ids")
    override val reportIDs: Map<String, AccountReportInfo>?,

    @SerializedName("favorite_coins")
    override val favoriteCoins: List<Int>?,

    @SerializedName("access_token")
    val accessToken: TokenInfo?,

    @SerializedName("refresh_token")
    val refreshToken: TokenInfo?
) : AccountInfoProtocol {

    /** Creates an account with only the identifiers set; all other fields are null. */
    constructor(userID: String, instanceID: String?, publicID: String) : this(
        userID = userID,
        instanceID = instanceID,
        publicID = publicID,
        subscription = null,
        credit = null,
        testIDs = null,
        reportIDs = null,
        favoriteCoins = null,
        accessToken = null,
        refreshToken = null
    )
}
