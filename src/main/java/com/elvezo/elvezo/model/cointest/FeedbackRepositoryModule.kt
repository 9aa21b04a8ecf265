/*
 * Hilt binds FeedbackRepositoryImpl as the FeedbackRepository for the whole app, so injecting the
 * interface yields that singleton class.
 */
package com.elvezo.elvezo.model.cointest

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface FeedbackRepositoryModule {
    @Binds
    fun getFeedbackRepository(
        feedbackRepositoryImpl: FeedbackRepositoryImpl
    ): FeedbackRepository
}
