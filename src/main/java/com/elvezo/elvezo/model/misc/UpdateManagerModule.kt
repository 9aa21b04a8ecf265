/*
 * Makes Hilt supply the singleton UpdateManagerImpl wherever UpdateManager is injected, app-wide.
 */
package com.elvezo.elvezo.model.misc

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface UpdateManagerModule {
    @Binds
    fun getUpdateManager(updateManagerImpl: UpdateManagerImpl): UpdateManager
}
