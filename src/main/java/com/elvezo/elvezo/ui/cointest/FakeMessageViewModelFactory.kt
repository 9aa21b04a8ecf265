/*
 * Builds MessageViewModel instances for previews: each create call makes a new bare Application
 * and a new MessageManagerFake, so screens and calls share no message state.
 */
package com.elvezo.elvezo.ui.cointest

import android.app.Application
import com.elvezo.elvezo.model.messagehub.MessageManagerFake
import com.elvezo.elvezo.ui.common.AppView
import com.elvezo.elvezo.viewmodel.common.MessageViewModel

class FakeMessageViewModelFactory : MessageViewModel.Factory {

    override fun create(screenIdentifier: AppView): MessageViewModel {
        return MessageViewModel(
            Application(),
            MessageManagerFake(),
            screenIdentifier
        )
    }

}
