/*
 * Makes Hilt supply the singleton implementation wherever the logging interface is injected across
 * the app.
 */
package com.elvezo.elvezo.model.common

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface LogManagerModule {
    @Binds
    fun getLogManager(impl: LogManagerImpl): LogManager
}
