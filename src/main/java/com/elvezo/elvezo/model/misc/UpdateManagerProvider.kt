/*
 * Supplies a single app-wide AppUpdateManager, an AppUpdateManagerImpl built from the application
 * context; @Singleton makes Hilt build it once and reuse it.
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
object UpdateManagerProvider {
    @Provides
    @Singleton
    fun provideAppUpdateManager(@ApplicationContext context: Context): AppUpdateManager {
        return AppUpdateManagerImpl(context)
    }
}
