/*
 * Creates FilterViewModel objects for Dagger from four providers: Application, CatalogRepository,
 * PrivilegeInfoCoordinator and LogManager. The constructor only stores them. get() reads one value
 * from each provider and passes them in that order to newInstance, so every call yields a new view
 * model. Any sharing of dependencies comes from the providers' own scoping.
 */
package com.elvezo.elvezo.viewmodel.catalog;

import android.app.Application;

import com.elvezo.elvezo.model.catalog.CatalogRepository;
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
public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  private final Provider<Application> appProvider;

  // Supplies the CatalogRepository, passed as the second view-model argument.
  private final Provider<CatalogRepository> catalogFilterRepositoryProvider;

  // Supplies the PrivilegeInfoCoordinator, passed as the third view-model argument.
  private final Provider<PrivilegeInfoCoordinator> subscriptionRepositoryProvider;

  private final Provider<LogManager> logManagerProvider;

  public FilterViewModel_Factory(Provider<Application> appProvider,
      Provider<CatalogRepository> catalogFilterRepositoryProvider,
      Provider<PrivilegeInfoCoordinator> subscriptionRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    this.appProvider = appProvider;
    this.catalogFilterRepositoryProvider = catalogFilterRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public FilterViewModel get() {
    return newInstance(appProvider.get(), catalogFilterRepositoryProvider.get(), subscriptionRepositoryProvider.get(), logManagerProvider.get());
  }

  // Only wraps the four providers in a new factory; none of them is read until get() is called.
  public static FilterViewModel_Factory create(Provider<Application> appProvider,
      Provider<CatalogRepository> catalogFilterRepositoryProvider,
      Provider<PrivilegeInfoCoordinator> subscriptionRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    return new FilterViewModel_Factory(appProvider, catalogFilterRepositoryProvider, subscriptionRepositoryProvider, logManagerProvider);
  }

  // Builds the view model directly, for callers that already hold the four dependencies and skip
  // providers.
  public static FilterViewModel newInstance(Application app,
      CatalogRepository catalogFilterRepository, PrivilegeInfoCoordinator subscriptionRepository,
      LogManager logManager) {
    return new FilterViewModel(app, catalogFilterRepository, subscriptionRepository, logManager);
  }
}
