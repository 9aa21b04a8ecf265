/*
 * Contract that exposes messages grouped per screen as a flow. loadMessages returns nothing, so
 * its results can only appear through messageFlow.
 */
package com.elvezo.elvezo.model.messagehub

import com.elvezo.elvezo.network.misc.MessageType
import com.elvezo.elvezo.ui.common.AppView
import kotlinx.coroutines.flow.Flow

interface MessageManager {
    val messageFlow: Flow<Map<AppView, List<AppMessage>>>
    fun loadMessages(messageType: MessageType)
    suspend fun dismissMessage(message: AppMessage)
}
