/*
 * Builds PrivilegeInfoConsolidatorImpl instances for the dependency-injection graph from four
 * providers: shared preferences, billing data source, log manager and the privilege state flow.
 * The providers are stored at construction and resolved only when get() runs. Each get() call asks
 * every provider afresh and hands the results to newInstance, which calls the constructor.
 * create() is a static shortcut for the constructor, and newInstance can be called directly when
 * the four dependencies are already at hand.
 */
package com.elvezo.elvezo.model.iap;

import android.content.SharedPreferences;

import com.elvezo.elvezo.model.common.AccountInfoPrivileges;
import com.elvezo.elvezo.model.common.LogManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class PrivilegeInfoConsolidatorImpl_Factory implements Factory<PrivilegeInfoConsolidatorImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<BillingDataSource> billingDataSourceProvider;

  private final Provider<LogManager> logManagerProvider;

  // Supplies the mutable privilege state flow that the built object receives as its fourth
  // constructor argument.
  private final Provider<MutableStateFlow<AccountInfoPrivileges>> privilegeContentFlowProvider;

  public PrivilegeInfoConsolidatorImpl_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BillingDataSource> billingDataSourceProvider, Provider<LogManager> logManagerProvider,
      Provider<MutableStateFlow<AccountInfoPrivileges>> privilegeContentFlowProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.billingDataSourceProvider = billingDataSourceProvider;
    this.logManagerProvider = logManagerProvider;
    this.privilegeContentFlowProvider = privilegeContentFlowProvider;
  }

  @Override
  public PrivilegeInfoConsolidatorImpl get() {
    // Argument order must match newInstance and the constructor: preferences, billing, logging,
    // then flow. Each provider's get() is evaluated left to right here.
    return newInstance(sharedPreferencesProvider.get(), billingDataSourceProvider.get(), logManagerProvider.get(), privilegeContentFlowProvider.get());
  }

  public static PrivilegeInfoConsolidatorImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BillingDataSource> billingDataSourceProvider, Provider<LogManager> logManagerProvider,
      Provider<MutableStateFlow<AccountInfoPrivileges>> privilegeContentFlowProvider) {
    // Only wraps the providers; nothing is resolved until get() is called.
    return new PrivilegeInfoConsolidatorImpl_Factory(sharedPreferencesProvider, billingDataSourceProvider, logManagerProvider, privilegeContentFlowProvider);
  }

  public static PrivilegeInfoConsolidatorImpl newInstance(SharedPreferences sharedPreferences,
      BillingDataSource billingDataSource, LogManager logManager,
      MutableStateFlow<AccountInfoPrivileges> privilegeContentFlow) {
    return new PrivilegeInfoConsolidatorImpl(sharedPreferences, billingDataSource, logManager, privilegeContentFlow);
  }
}
