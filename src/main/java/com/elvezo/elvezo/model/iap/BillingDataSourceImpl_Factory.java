/*
 * Builds BillingDataSourceImpl for Dagger from six dependencies: an application Context, the IAP
 * validation service, a BillingClient, a LogManager, a shared flow of billing results paired with
 * purchase lists, and SharedPreferences. The constructor only stores the providers, and nothing is
 * resolved until get() runs. get() then pulls each dependency and hands them to newInstance.
 * create() is the static entry point for wiring, and newInstance is the plain constructor call for
 * callers that already hold every dependency.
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
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * The ApplicationContext and Named entries show that some constructor parameters are bound by
 * qualifier, not by type alone. The matching qualified bindings must exist for this factory to be
 * satisfied.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "javax.inject.Named"
})
@DaggerGenerated
public final class BillingDataSourceImpl_Factory implements Factory<BillingDataSourceImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<IAPValidationService> iapValidationServiceProvider;

  private final Provider<BillingClient> billingClientProvider;

  private final Provider<LogManager> logManagerProvider;

  // Carries pairs of a BillingResult and a purchase list. BillingUpdateListener_Factory injects
  // the same flow type, so both can share one stream when that binding resolves to a single
  // object.
  private final Provider<MutableSharedFlow<Pair<BillingResult, List<Purchase>>>> billingUpdateFlowProvider;

  private final Provider<SharedPreferences> encryptedPreferencesProvider;

  public BillingDataSourceImpl_Factory(Provider<Context> contextProvider,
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
  public BillingDataSourceImpl get() {
    // Java evaluates these arguments left to right, so the dependencies are resolved in parameter
    // order. If any provider throws, the later ones are never asked and no instance is built.
    return newInstance(contextProvider.get(), iapValidationServiceProvider.get(), billingClientProvider.get(), logManagerProvider.get(), billingUpdateFlowProvider.get(), encryptedPreferencesProvider.get());
  }

  public static BillingDataSourceImpl_Factory create(Provider<Context> contextProvider,
      Provider<IAPValidationService> iapValidationServiceProvider,
      Provider<BillingClient> billingClientProvider, Provider<LogManager> logManagerProvider,
      Provider<MutableSharedFlow<Pair<BillingResult, List<Purchase>>>> billingUpdateFlowProvider,
      Provider<SharedPreferences> encryptedPreferencesProvider) {
    return new BillingDataSourceImpl_Factory(contextProvider, iapValidationServiceProvider, billingClientProvider, logManagerProvider, billingUpdateFlowProvider, encryptedPreferencesProvider);
  }

  public static BillingDataSourceImpl newInstance(Context context,
      IAPValidationService iapValidationService, BillingClient billingClient,
      LogManager logManager,
      MutableSharedFlow<Pair<BillingResult, List<Purchase>>> billingUpdateFlow,
      SharedPreferences encryptedPreferences) {
    return new BillingDataSourceImpl(context, iapValidationService, billingClient, logManager, billingUpdateFlow, encryptedPreferences);
  }
}
