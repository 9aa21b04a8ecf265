/*
 * Builds PrivilegeInfoCoordinatorImpl for Dagger from five dependencies: SharedPreferences, an
 * AccountRepository, a BillingDataSource, a SubscriptionDataSource and a LogManager. It asks for
 * the BillingDataSource and SubscriptionDataSource interface types, not concrete classes, so the
 * coordinator receives whatever those bindings yield. Nothing is resolved at construction. get()
 * resolves the five providers in parameter order and passes the values to newInstance, the plain
 * constructor path.
 */
package com.elvezo.elvezo.model.iap;

import android.content.SharedPreferences;

import com.elvezo.elvezo.model.account.AccountRepository;
import com.elvezo.elvezo.model.common.LogManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Named qualifier shows that at least one parameter is chosen by name. An unqualified binding
 * of that type would not be used in its place.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PrivilegeInfoCoordinatorImpl_Factory implements Factory<PrivilegeInfoCoordinatorImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<BillingDataSource> billingDataSourceProvider;

  private final Provider<SubscriptionDataSource> subscriptionDataSourceProvider;

  private final Provider<LogManager> logManagerProvider;

  public PrivilegeInfoCoordinatorImpl_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<BillingDataSource> billingDataSourceProvider,
      Provider<SubscriptionDataSource> subscriptionDataSourceProvider,
      Provider<LogManager> logManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.billingDataSourceProvider = billingDataSourceProvider;
    this.subscriptionDataSourceProvider = subscriptionDataSourceProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public PrivilegeInfoCoordinatorImpl get() {
    // Every call resolves values from all five providers and constructs a new coordinator. A
    // provider that throws stops construction before the later dependencies are requested.
    return newInstance(sharedPreferencesProvider.get(), accountRepositoryProvider.get(), billingDataSourceProvider.get(), subscriptionDataSourceProvider.get(), logManagerProvider.get());
  }

  public static PrivilegeInfoCoordinatorImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<BillingDataSource> billingDataSourceProvider,
      Provider<SubscriptionDataSource> subscriptionDataSourceProvider,
      Provider<LogManager> logManagerProvider) {
    return new PrivilegeInfoCoordinatorImpl_Factory(sharedPreferencesProvider, accountRepositoryProvider, billingDataSourceProvider, subscriptionDataSourceProvider, logManagerProvider);
  }

  public static PrivilegeInfoCoordinatorImpl newInstance(SharedPreferences sharedPreferences,
      AccountRepository accountRepository, BillingDataSource billingDataSource,
      SubscriptionDataSource subscriptionDataSource, LogManager logManager) {
    return new PrivilegeInfoCoordinatorImpl(sharedPreferences, accountRepository, billingDataSource, subscriptionDataSource, logManager);
  }
}
