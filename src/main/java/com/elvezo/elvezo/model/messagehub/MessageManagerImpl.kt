/*
 * Keeps a per-screen map of app messages in a state flow and fills it from one of two network
 * services on a background IO scope. Construction starts a general load. Each successful response
 * body is merged into the map by message id, and failures are both logged locally and sent as
 * error reports. Dismissing a message removes it by id from its screen's list. Every change goes
 * through StateFlow.update, so concurrent loads and dismissals each apply to the latest map.
 */
package com.elvezo.elvezo.model.messagehub

import com.elvezo.elvezo.model.common.LogManager
import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.network.misc.GeneralMessageService
import com.elvezo.elvezo.network.misc.MessageType
import com.elvezo.elvezo.network.misc.SpecificMessageService
import com.elvezo.elvezo.ui.common.AppView
import com.elvezo.elvezo.util.CustomLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MessageManagerImpl @Inject constructor(
    private val generalMessageService: GeneralMessageService,
    private val specificMessageService: SpecificMessageService,
    private val logManager: LogManager,
) : MessageManager {

    private val LOGTAG = "MessageManagerImpl"

    /**
     * Keyed by screen. Within a list, a message keeps the position where its id first arrived.
     */
    private val screenMessagesMapFlow = MutableStateFlow<Map<AppView, List<AppMessage>>>(
        mapOf()
    )

    /**
     * Loads are launched here rather than in the caller's scope, so loadMessages returns at once
     * and the result shows up later only through messageFlow.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    init {
        // Only general messages load at construction. Account-specific messages load only when
        // loadMessages is called with another type.
        loadMessages(MessageType.GENERAL)
    }

    override val messageFlow: Flow<Map<AppView, List<AppMessage>>>
        get() = screenMessagesMapFlow.asStateFlow()

    override fun loadMessages(messageType: MessageType) {
        CustomLogger.d(LOGTAG, "[loadMessages] start to load messages")
        coroutineScope.launch {
            try {
                // Any type other than GENERAL selects the account-specific service.
                val response = if (messageType == MessageType.GENERAL) {
                    generalMessageService.loadMessages()
                } else {
                    specificMessageService.loadAccountSpecificMessages()
                }
                if (response.isSuccessful) {
                    val result = response.body()
                    // A successful response with a null body leaves the map unchanged and logs
                    // nothing.
                    if (result != null) {
                        mergeAndPublishMessage(result)
                    }
                } else {
                    val code = response.code()
                    // The error body is read as text, with fixed text used when there is no body.
                    val error = response.errorBody()?.string() ?: "No error message provided"
                    logManager.sendErrorLog(
                        ErrorReport(
                            ErrorReport.SEVERITY_LEVEL.LOW.toString(),
                            LOGTAG + ".getUpdates.1",
                            "Failed while getting updates",
                            "Status Code: $code, Error: $error"
                        )
                    )
                    CustomLogger.e(LOGTAG, "[loadMessages] Failed with status Code: $code, Error: $error")
                }
            } catch (e: Exception) {
                // Thrown failures, such as network errors, are reported with MEDIUM severity,
                // while non-success status codes above use LOW.
                logManager.sendErrorLog(
                    ErrorReport(
                        ErrorReport.SEVERITY_LEVEL.MEDIUM.toString(),
                        "MessageManagerImpl.loadGeneralMessages.1",
                        "error while getting messages",
                        e.stackTraceToString()
                    )
                )
                CustomLogger.e(LOGTAG, "[loadMessages] Failed, Error: ${e.stackTraceToString()}")
            }
        }
    }

    /**
     * Keeps order stable. With the list [a(id 1), b(id 2)], an incoming b'(id 2) gives [a, b'],
     * and an incoming c(id 3) gives [a, b, c].
     */
    private fun MutableList<AppMessage>.insertOrReplace(msg: AppMessage) {
        val index = indexOfFirst { it.id == msg.id } // find index for msg's id.
        if (index == -1) {
            add(msg) // append if not found.
        } else {
            this[index] = msg // replace if the id is found.
        }
    }

    // combine existing message in flow with the messages in parameter
    fun mergeAndPublishMessage(messages: List<AppMessage>) {
        CustomLogger.d(LOGTAG, "[mergeAndPublishMessage] called, messages = $messages")
        // Works on a copy, so the published map changes only when the update commits.
        screenMessagesMapFlow.update { current ->
            val combinedMap = current.toMutableMap()
            // Example: the current map {HOME:[m1]} with the incoming [m1' for HOME, m2 for
            // SETTINGS] becomes {HOME:[m1'], SETTINGS:[m2]}.
            messages.forEach {
                if (combinedMap.containsKey(it.screen)) {
                    CustomLogger.d(LOGTAG, "${it.screen} found in existing messages")
                    val updatedMessageList = (combinedMap[it.screen]?.toMutableList()
                        ?: mutableListOf())
                    updatedMessageList.insertOrReplace(it)
                    combinedMap[it.screen] = updatedMessageList
                } else {
                    // If a batch holds two messages with the same id for a new screen, the first
                    // lands here and the second replaces it through the branch above.
                    combinedMap[it.screen] = listOf(it)
                }
            }
            combinedMap
        }
    }

    override suspend fun dismissMessage(message: AppMessage) {
        val screen = message.screen

        // If the id is absent, the copy equals the current map, so StateFlow emits nothing new.
        screenMessagesMapFlow.update { current ->
            val map = current.toMutableMap()
            val list = map[screen]?.filter { it.id != message.id } // return list without the given id.  If screen not found in map, will do nothing.

            if (list != null) {
                map[screen] = list
            }
            map
        }
    }
}
