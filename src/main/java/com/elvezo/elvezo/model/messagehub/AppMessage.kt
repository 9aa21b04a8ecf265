/*
 * Immutable message tied to one screen. Gson maps action_title and is_read to their camel-case
 * fields, and the optional text fields default to empty strings.
 */
package com.elvezo.elvezo.model.messagehub

import androidx.compose.runtime.Immutable
import com.elvezo.elvezo.ui.common.AppView
import com.google.gson.annotations.SerializedName

@Immutable
data class AppMessage(
    val id: String,
    val priority: Int,
    val type: AppMessageMode,
    val screen: AppView,
    val anchor: String = "",
    val title: String,
    val description: String = "",
    @SerializedName("action_title") val actionTitle: String ="",
    val link: String = "",
    @SerializedName("is_read") val isRead: Boolean = false
)
