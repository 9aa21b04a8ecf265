/*
 * Creates CatalogViewModel objects for Dagger from providers of an Application, a
 * FeedbackRepository and a CoinTestRepository. The constructor only stores the providers, and
 * nothing is resolved until get(). get() reads one value from each provider and passes them, in
 * that order, to newInstance.
 */
package com.elvezo.elvezo.viewmodel.catalog;

import android.app.Application;

import com.elvezo.elvezo.model.cointest.CoinTestRepository;
import com.elvezo.elvezo.model.cointest.FeedbackRepository;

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
public final class CatalogViewModel_Factory implements Factory<CatalogViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  private final Provider<CoinTestRepository> coinTestRepositoryProvider;

  public CatalogViewModel_Factory(Provider<Application> appProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<CoinTestRepository> coinTestRepositoryProvider) {
    this.appProvider = appProvider;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.coinTestRepositoryProvider = coinTestRepositoryProvider;
  }

  @Override
  public CatalogViewModel get() {
    // Each call builds a fresh view model and this factory keeps no instance, so whether the
    // repositories are shared is up to the scoping of their own providers.
    return newInstance(appProvider.get(), feedbackRepositoryProvider.get(), coinTestRepositoryProvider.get());
  }

  public static CatalogViewModel_Factory create(Provider<Application> appProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<CoinTestRepository> coinTestRepositoryProvider) {
    return new CatalogViewModel_Factory(appProvider, feedbackRepositoryProvider, coinTestRepositoryProvider);
  }

  // Builds the view model straight from already-resolved dependencies, for callers that do not go
  // through providers.
  public static CatalogViewModel newInstance(Application app,
      FeedbackRepository feedbackRepository, CoinTestRepository coinTestRepository) {
    return new CatalogViewModel(app, feedbackRepository, coinTestRepository);
  }
}
