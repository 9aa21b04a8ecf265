/*
 * Hilt module in the singleton component that binds SubscriptionDataSourceImpl wherever a
 * SubscriptionDataSource is injected.
 */
package com.elvezo.elvezo.model.iap

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface SubscriptionDataSourceModule {
    @Binds
    fun getSubscriptionDataSource(
        subscriptionDataSource: SubscriptionDataSourceImpl
    ): SubscriptionDataSource
}
