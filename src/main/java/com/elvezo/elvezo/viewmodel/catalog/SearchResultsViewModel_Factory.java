/*
 * Creates SearchResultsViewModel objects for Dagger from five providers: Application,
 * CatalogRepository, CoinTestRepository, PrivilegeInfoCoordinator and LogManager. The constructor
 * only stores them and resolves nothing. Each get() reads one value from every provider and passes
 * them in that order to newInstance. The factory therefore returns a new view model per call and
 * never caches one.
 */
package com.elvezo.elvezo.viewmodel.catalog;

import android.app.Application;

import com.elvezo.elvezo.model.catalog.CatalogRepository;
import com.elvezo.elvezo.model.cointest.CoinTestRepository;
import com.elvezo.elvezo.model.common.LogManager;
import com.elvezo.elvezo.model.iap.PrivilegeInfoCoordinator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchResultsViewModel_Factory implements Factory<SearchResultsViewModel> {
  private final Provider<Application> appProvider;

  // Supplies the CatalogRepository, the second view-model argument.
  private final Provider<CatalogRepository> catalogFilterRepositoryProvider;

  private final Provider<CoinTestRepository> coinTestRepositoryProvider;

  // Supplies the PrivilegeInfoCoordinator, the fourth view-model argument.
  private final Provider<PrivilegeInfoCoordinator> subscriptionRepositoryProvider;

  private final Provider<LogManager> logManagerProvider;

  public SearchResultsViewModel_Factory(Provider<Application> appProvider,
      Provider<CatalogRepository> catalogFilterRepositoryProvider,
      Provider<CoinTestRepository> coinTestRepositoryProvider,
      Provider<PrivilegeInfoCoordinator> subscriptionRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    this.appProvider = appProvider;
    this.catalogFilterRepositoryProvider = catalogFilterRepositoryProvider;
    this.coinTestRepositoryProvider = coinTestRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public SearchResultsViewModel get() {
    // All five providers are queried on each call, so a dependency is shared between view models
    // only if its provider is scoped.
    return newInstance(appProvider.get(), catalogFilterRepositoryProvider.get(), coinTestRepositoryProvider.get(), subscriptionRepositoryProvider.get(), logManagerProvider.get());
  }

  // Only stores the providers in a new factory; nothing is resolved until get() runs.
  public static SearchResultsViewModel_Factory create(Provider<Application> appProvider,
      Provider<CatalogRepository> catalogFilterRepositoryProvider,
      Provider<CoinTestRepository> coinTestRepositoryProvider,
      Provider<PrivilegeInfoCoordinator> subscriptionRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    return new SearchResultsViewModel_Factory(appProvider, catalogFilterRepositoryProvider, coinTestRepositoryProvider, subscriptionRepositoryProvider, logManagerProvider);
  }

  // Builds the view model from dependencies the caller has already resolved, skipping the
  // providers.
  public static SearchResultsViewModel newInstance(Application app,
      CatalogRepository catalogFilterRepository, CoinTestRepository coinTestRepository,
      PrivilegeInfoCoordinator subscriptionRepository, LogManager logManager) {
    return new SearchResultsViewModel(app, catalogFilterRepository, coinTestRepository, subscriptionRepository, logManager);
  }
}
