/*
 * Builds BillingUpdateListener for Dagger from the billing update flow and a LogManager, and
 * defers both lookups until get() runs. The flow is the type produced by
 * BillingSharedObjects_ProvideCoinTestContentFlowFactory and taken by both billing data source
 * factories. The listener built here is what BillingSharedObjects_ProvideBillingClientFactory
 * hands to the BillingClient.
 */
package com.elvezo.elvezo.model.iap;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.elvezo.elvezo.model.common.LogManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableSharedFlow;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class BillingUpdateListener_Factory implements Factory<BillingUpdateListener> {
  private final Provider<MutableSharedFlow<Pair<BillingResult, List<Purchase>>>> billingUpdateFlowProvider;

  private final Provider<LogManager> logManagerProvider;

  public BillingUpdateListener_Factory(
      Provider<MutableSharedFlow<Pair<BillingResult, List<Purchase>>>> billingUpdateFlowProvider,
      Provider<LogManager> logManagerProvider) {
    this.billingUpdateFlowProvider = billingUpdateFlowProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public BillingUpdateListener get() {
    // Resolves the flow before the LogManager. Each call constructs a new listener, because the
    // Singleton scope listed above is not enforced inside this factory.
    return newInstance(billingUpdateFlowProvider.get(), logManagerProvider.get());
  }

  public static BillingUpdateListener_Factory create(
      Provider<MutableSharedFlow<Pair<BillingResult, List<Purchase>>>> billingUpdateFlowProvider,
      Provider<LogManager> logManagerProvider) {
    return new BillingUpdateListener_Factory(billingUpdateFlowProvider, logManagerProvider);
  }

  public static BillingUpdateListener newInstance(
      MutableSharedFlow<Pair<BillingResult, List<Purchase>>> billingUpdateFlow,
      LogManager logManager) {
    return new BillingUpdateListener(billingUpdateFlow, logManager);
  }
}
