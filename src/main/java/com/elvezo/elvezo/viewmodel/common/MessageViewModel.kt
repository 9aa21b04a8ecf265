/*
 * Gives one screen the first pending message addressed to it and lets that screen dismiss it. The
 * screen identifier comes in through an assisted factory. provideFactory wraps that factory so the
 * ViewModel framework can build the instance. The message is derived from the shared manager's
 * per-screen map of messages.
 */
package com.elvezo.elvezo.viewmodel.common

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.elvezo.elvezo.model.messagehub.AppMessage
import com.elvezo.elvezo.model.messagehub.MessageManager
import com.elvezo.elvezo.ui.common.AppView

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class MessageViewModel @AssistedInject constructor(
    app: Application,
    val messageManager: MessageManager,
    @Assisted val screenIdentifier: AppView
) : AndroidViewModel(app) {

    @AssistedFactory
    interface Factory {  // Assisted factory creating a MessageViewModel for a given screen
        fun create(screenIdentifier: AppView): MessageViewModel
    }

    companion object {
        fun provideFactory(
            factory: Factory,
            screenIdentifier: AppView
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored, so this factory always builds a MessageViewModel, and
                    // the cast holds only when that class is the one requested.
                    return factory.create(screenIdentifier) as T // Create with screen ID
                }
            }
        }
    }

    /**
     * Sharing starts eagerly with null as the initial value. A missing key for this screen and an
     * empty list both give null.
     */
    val message: StateFlow<AppMessage?> = messageManager.messageFlow
        .map { it[screenIdentifier]?.firstOrNull() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Uses the message current at the moment of the call. With none pending, nothing is launched,
     * and otherwise the dismissal runs on the IO dispatcher.
     */
    fun dismissCurrentMessage() {
        message.value?.let {
            viewModelScope.launch(Dispatchers.IO) {
                messageManager.dismissMessage(it)
            }
        }
    }
}
