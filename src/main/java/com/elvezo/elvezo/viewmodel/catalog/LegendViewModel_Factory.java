/*
 * Creates LegendViewModel objects for Dagger from providers of the application, catalog repository
 * and log manager. It resolves all three on each get call and hands them to newInstance, which
 * calls the constructor.
 */
package com.elvezo.elvezo.viewmodel.catalog;

import android.app.Application;

import com.elvezo.elvezo.model.catalog.CatalogRepository;
import com.elvezo.elvezo.model.common.LogManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope and qualifier metadata mean that, unlike the coin list factory with its Named
 * qualifier, no qualifier applies to these dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LegendViewModel_Factory implements Factory<LegendViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<LogManager> logManagerProvider;

  public LegendViewModel_Factory(Provider<Application> appProvider,
      Provider<CatalogRepository> catalogRepositoryProvider, Provider<LogManager> logManagerProvider) {
    this.appProvider = appProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public LegendViewModel get() {
    // Nothing is cached, so each call yields a fresh LegendViewModel built from whatever the
    // providers return at that moment.
    return newInstance(appProvider.get(), catalogRepositoryProvider.get(), logManagerProvider.get());
  }

  // Static entry point through which a component wires in its three providers.
  public static LegendViewModel_Factory create(Provider<Application> appProvider,
      Provider<CatalogRepository> catalogRepositoryProvider, Provider<LogManager> logManagerProvider) {
    return new LegendViewModel_Factory(appProvider, catalogRepositoryProvider, logManagerProvider);
  }

  public static LegendViewModel newInstance(Application app, CatalogRepository catalogRepository,
      LogManager logManager) {
    return new LegendViewModel(app, catalogRepository, logManager);
  }
}
