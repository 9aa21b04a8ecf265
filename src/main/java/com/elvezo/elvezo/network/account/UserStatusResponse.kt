/*
 * Account status reply whose raw status text is mapped onto UserStatus values.
 */
package com.elvezo.elvezo.network.account

import com.elvezo.elvezo.model.account.UserStatus
import com.elvezo.elvezo.network.common.BaseResponse

data class UserStatusResponse(
    val status: String,
    override val message: String
) : BaseResponse(message) {
    /**
     * Both "created" and "active" yield CONFIRMED; any unlisted string, such as "banned", falls to
     * UNREGISTERED.
     */
    val mappedStatus: UserStatus = when (status) {
        "created" -> UserStatus.CONFIRMED
        "unconfirmed" -> UserStatus.PENDING_CONFIRMATION
        "active" -> UserStatus.CONFIRMED
        "deletion_requested" -> UserStatus.DELETION_REQUESTED
        "automatic_deletion" -> UserStatus.AUTOMATIC_DELETION
        else -> UserStatus.UNREGISTERED
    }
}
