/*
 * Hilt binds AVRepository to AVRepositoryImpl in the singleton component, so injecting the
 * interface yields the shared implementation.
 */
package com.elvezo.elvezo.model.av

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
interface AVRepositoryModule {

    @Binds
    fun getAvRepository(avRepository: AVRepositoryImpl): AVRepository
}
