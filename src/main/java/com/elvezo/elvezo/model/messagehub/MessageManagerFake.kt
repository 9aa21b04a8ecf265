/*
 * In-memory MessageManager that holds one fixed banner message for the entrance screen. Loading
 * and dismissing do nothing, so the flow's value never changes.
 */
package com.elvezo.elvezo.model.messagehub

import com.elvezo.elvezo.network.misc.MessageType
import com.elvezo.elvezo.ui.common.AppView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class MessageManagerFake : MessageManager {
    private val previewMessage =
        AppMessage(
            id = "1",
            priority = 100,
            type = AppMessageMode.BANNER,
            screen = AppView.ENTRANCE,
            anchor = "",
            title = "Hello",
            description = "Description",
            actionTitle = "Action",
            link = "",
            isRead = false
        )
    /**
     * A state flow gives every new collector this single-entry map at once, so a preview shows the
     * banner without any load call.
     */
    private val screenMessagesMapFlow =
        MutableStateFlow(mapOf(AppView.ENTRANCE to listOf(previewMessage)))
    override val messageFlow: Flow<Map<AppView, List<AppMessage>>>
        get() = screenMessagesMapFlow

    override fun loadMessages(messageType: MessageType) {
    }

    override suspend fun dismissMessage(message: AppMessage) {
    }
}
