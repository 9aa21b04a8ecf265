/*
 * Tells Hilt to supply SoundDataSourceImpl, an app-wide singleton, wherever SoundDataSource is
 * injected.
 */
package com.elvezo.elvezo.data.audio

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface SoundDataSourceModule {

    @Binds
    fun getSoundDataSource(soundDataSource: SoundDataSourceImpl): SoundDataSource

}
