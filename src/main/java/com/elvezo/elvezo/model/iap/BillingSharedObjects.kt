/*
 * Provides the singleton BillingClient and the shared flow that carries its purchase updates. The
 * client's listener writes into the same flow that BillingDataSourceObject hands to the real data
 * source.
 */
package com.elvezo.elvezo.model.iap

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow

@Module
@InstallIn(SingletonComponent::class)
object BillingSharedObjects {
    @Provides
    @Singleton
    fun provideBillingClient(
        @ApplicationContext context: Context, // Use @ApplicationContext
        updateListener: BillingUpdateListener
    ): BillingClient {
        // Purchase updates reach BillingUpdateListener, which forwards them into the
        // billing_update_flow below.
        return BillingClient.newBuilder(context)
            .setListener(updateListener)
            .enablePendingPurchases()
            .build()
    }

    @Provides
    @Named("billing_update_flow")
    @Singleton
    fun provideCoinTestContentFlow(): MutableSharedFlow<Pair<BillingResult, MutableList<Purchase>?>> =
        MutableSharedFlow()
}
