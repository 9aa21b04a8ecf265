/*
 * Hilt module that picks which BillingDataSource the app gets when the singleton is created:
 * either the full implementation with all injected dependencies, or the no-op one.
 */
package com.elvezo.elvezo.model.iap

import android.content.Context
import android.content.SharedPreferences
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.elvezo.elvezo.data.Constants
import com.elvezo.elvezo.model.common.LogManager
import com.elvezo.elvezo.network.privilege.IAPValidationService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow

@InstallIn(SingletonComponent::class)
@Module
object BillingDataSourceObject {
    @Provides
    @Singleton
    fun provideBillingDataSource(
        @ApplicationContext context: Context,
        iapValidationService: IAPValidationService,
        billingClient: BillingClient,
        logManager: LogManager,
        @Named("billing_update_flow") billingUpdateFlow: MutableSharedFlow<Pair<BillingResult, MutableList<Purchase>?>>,
        @Named("encrypted_prefs") encryptedPreferences: SharedPreferences
    ): BillingDataSource {

        // Checked only once, because the result is kept as a singleton; a later change to this
        // condition does not swap the source.
        if (Constants.distributedByGoogle()) {
            return BillingDataSourceImpl(
                context, iapValidationService, billingClient, logManager,
                billingUpdateFlow, encryptedPreferences)
        } else {
            // All parameters are still resolved before this call, so the BillingClient and its
            // listener are built even though the no-op source ignores them.
            return BillingDataSourceNoop()
        }
    }
}
