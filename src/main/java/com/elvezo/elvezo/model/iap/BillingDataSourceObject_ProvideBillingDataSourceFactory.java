/*
 * Supplies the BillingDataSource interface to Dagger by forwarding six dependencies to the
 * provideBillingDataSource method of the BillingDataSourceObject module. These are the same six
 * that BillingDataSourceImpl_Factory takes. Providers stay unresolved until get(), which resolves
 * each one and calls the static provideBillingDataSource. That method passes the dependencies to
 * the module's INSTANCE and rejects a null result. The concrete type that comes back is decided by
 * the module method, not by this factory.
 */
package com.elvezo.elvezo.model.iap;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.elvezo.elvezo.model.common.LogManager;
import com.elvezo.elvezo.network.privilege.IAPValidationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableSharedFlow;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "javax.inject.Named"
})
@DaggerGenerated
public final class BillingDataSourceObject_ProvideBillingDataSourceFactory implements Factory<BillingDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<IAPValidationService> iapValidationServiceProvider;

  private final Provider<BillingClient> billingClientProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<MutableSharedFlow<Pair<BillingResult, List<Purchase>>>> billingUpdateFlowProvider;

  private final Provider<SharedPreferences> encryptedPreferencesProvider;

  public BillingDataSourceObject_ProvideBillingDataSourceFactory(
      Provider<Context> contextProvider,
      Provider<IAPValidationService> iapValidationServiceProvider,
      Provider<BillingClient> billingClientProvider, Provider<LogManager> logManagerProvider,
      Provider<MutableSharedFlow<Pair<BillingResult, List<Purchase>>>> billingUpdateFlowProvider,
      Provider<SharedPreferences> encryptedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.iapValidationServiceProvider = iapValidationServiceProvider;
    this.billingClientProvider = billingClientProvider;
    this.logManagerProvider = logManagerProvider;
    this.billingUpdateFlowProvider = billingUpdateFlowProvider;
    this.encryptedPreferencesProvider = encryptedPreferencesProvider;
  }

  @Override
  public BillingDataSource get() {
    // Resolves all six providers on every call, in parameter order, before the module method runs.
    // A provider that throws stops the chain before the module is reached.
    return provideBillingDataSource(contextProvider.get(), iapValidationServiceProvider.get(), billingClientProvider.get(), logManagerProvider.get(), billingUpdateFlowProvider.get(), encryptedPreferencesProvider.get());
  }

  public static BillingDataSourceObject_ProvideBillingDataSourceFactory create(
      Provider<Context> contextProvider,
      Provider<IAPValidationService> iapValidationServiceProvider,
      Provider<BillingClient> billingClientProvider, Provider<LogManager> logManagerProvider,
      Provider<MutableSharedFlow<Pair<BillingResult, List<Purchase>>>> billingUpdateFlowProvider,
      Provider<SharedPreferences> encryptedPreferencesProvider) {
    return new BillingDataSourceObject_ProvideBillingDataSourceFactory(contextProvider, iapValidationServiceProvider, billingClientProvider, logManagerProvider, billingUpdateFlowProvider, encryptedPreferencesProvider);
  }

  public static BillingDataSource provideBillingDataSource(Context context,
      IAPValidationService iapValidationService, BillingClient billingClient,
      LogManager logManager,
      MutableSharedFlow<Pair<BillingResult, List<Purchase>>> billingUpdateFlow,
      SharedPreferences encryptedPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // null binding therefore fails here, at injection time, and does not surface later inside a
    // consumer.
    return Preconditions.checkNotNullFromProvides(BillingDataSourceObject.INSTANCE.provideBillingDataSource(context, iapValidationService, billingClient, logManager, billingUpdateFlow, encryptedPreferences));
  }
}
