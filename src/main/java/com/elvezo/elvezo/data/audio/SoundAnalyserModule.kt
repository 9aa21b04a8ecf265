/*
 * Hilt module that binds SoundAnalyserImpl to SoundAnalyser, so injecting the interface yields the
 * singleton implementation.
 */
package com.elvezo.elvezo.data.audio

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
    @InstallIn(SingletonComponent::class)
interface SoundAnalyserModule {

    @Binds
    fun getSoundAnalyser(soundAnalyser: SoundAnalyserImpl): SoundAnalyser

}
