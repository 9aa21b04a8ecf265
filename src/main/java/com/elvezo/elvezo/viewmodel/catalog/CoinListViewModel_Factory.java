/*
 * Builds CoinListViewModel objects for Dagger from six providers: application, shared preferences,
 * catalog repository, coin test repository, privilege info consolidator and log manager. The
 * constructor only stores the providers. Each get call resolves all six and passes them to
 * newInstance, which calls the view model constructor directly. A component builds this factory
 * through the static create method, and code that already holds the values can call newInstance
 * itself.
 */
package com.elvezo.elvezo.viewmodel.catalog;

import android.app.Application;
import android.content.SharedPreferences;

import com.elvezo.elvezo.model.catalog.CatalogRepository;
import com.elvezo.elvezo.model.cointest.CoinTestRepository;
import com.elvezo.elvezo.model.common.LogManager;
import com.elvezo.elvezo.model.iap.PrivilegeInfoConsolidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Named qualifier listed here records that at least one of the six dependencies is bound under
 * a javax.inject.Named qualifier rather than by type alone.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CoinListViewModel_Factory implements Factory<CoinListViewModel> {
  // Providers are held unresolved, so building the factory fetches nothing until get runs.
  private final Provider<Application> appProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CatalogRepository> catalogFilterRepositoryProvider;

  private final Provider<CoinTestRepository> coinTestRepositoryProvider;

  private final Provider<PrivilegeInfoConsolidator> subscriptionRepositoryProvider;

  private final Provider<LogManager> logManagerProvider;

  public CoinListViewModel_Factory(Provider<Application> appProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CatalogRepository> catalogFilterRepositoryProvider,
      Provider<CoinTestRepository> coinTestRepositoryProvider,
      Provider<PrivilegeInfoConsolidator> subscriptionRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    this.appProvider = appProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.catalogFilterRepositoryProvider = catalogFilterRepositoryProvider;
    this.coinTestRepositoryProvider = coinTestRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public CoinListViewModel get() {
    // Every call asks each provider again and returns a new view model, so any reuse of
    // dependencies depends on how the providers are scoped. The argument order must match the
    // newInstance parameter list.
    return newInstance(appProvider.get(), sharedPreferencesProvider.get(), catalogFilterRepositoryProvider.get(), coinTestRepositoryProvider.get(), subscriptionRepositoryProvider.get(), logManagerProvider.get());
  }

  public static CoinListViewModel_Factory create(Provider<Application> appProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CatalogRepository> catalogFilterRepositoryProvider,
      Provider<CoinTestRepository> coinTestRepositoryProvider,
      Provider<PrivilegeInfoConsolidator> subscriptionRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    return new CoinListViewModel_Factory(appProvider, sharedPreferencesProvider, catalogFilterRepositoryProvider, coinTestRepositoryProvider, subscriptionRepositoryProvider, logManagerProvider);
  }

  // Calls the constructor with values already in hand, letting callers that hold the dependencies
  // skip the providers entirely.
  public static CoinListViewModel newInstance(Application app,
      SharedPreferences sharedPreferences, CatalogRepository catalogFilterRepository,
      CoinTestRepository coinTestRepository, PrivilegeInfoConsolidator subscriptionRepository,
      LogManager logManager) {
    return new CoinListViewModel(app, sharedPreferences, catalogFilterRepository, coinTestRepository, subscriptionRepository, logManager);
  }
}
