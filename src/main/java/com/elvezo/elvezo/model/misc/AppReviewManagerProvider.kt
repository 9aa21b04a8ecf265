/*
 * Hilt module in the singleton component that builds the app-wide AppReviewManager from the
 * application context.
 */
package com.elvezo.elvezo.model.misc

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppReviewManagerProvider {
    /**
     * Singleton scoping means every injection point shares the one instance created on first
     * request.
     */
    @Provides
    @Singleton
    fun provideAppReviewManager(@ApplicationContext context: Context): AppReviewManager {
        return AppReviewManagerImpl(context)
    }
}
