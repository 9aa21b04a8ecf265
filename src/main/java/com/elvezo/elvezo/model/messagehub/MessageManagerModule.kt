/*
 * Binds MessageManagerImpl as the app-wide MessageManager, so every injection of the interface
 * receives the singleton.
 */
package com.elvezo.elvezo.model.messagehub

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface MessageManagerModule {
    @Binds
    fun getMessageManager(impl: MessageManagerImpl): MessageManager
}
