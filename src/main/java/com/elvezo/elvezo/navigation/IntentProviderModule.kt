/*
 * Tells Hilt to inject IntentProviderImpl wherever an IntentProvider is requested in the singleton
 * component.
 */
package com.elvezo.elvezo.navigation

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface IntentProviderModule {

    @Binds
    fun getIntentProvider(intentProvider: IntentProviderImpl): IntentProvider
}
