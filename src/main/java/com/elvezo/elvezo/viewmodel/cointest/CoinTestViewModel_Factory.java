/*
 * Builds CoinTestViewModel instances for Dagger from ten stored providers. The providers are kept
 * rather than their values, so every call to get asks each provider again. Whether that yields
 * shared or new dependencies depends on how each provider is scoped. The static create and
 * newInstance let callers build the factory or the view model directly without going through get.
 */
package com.elvezo.elvezo.viewmodel.cointest;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.elvezo.elvezo.model.account.AccountRepository;
import com.elvezo.elvezo.model.av.AVRepository;
import com.elvezo.elvezo.model.catalog.CatalogRepository;
import com.elvezo.elvezo.model.cointest.CoinTestRepository;
import com.elvezo.elvezo.model.cointest.FeedbackRepository;
import com.elvezo.elvezo.model.common.LogManager;
import com.elvezo.elvezo.model.iap.PrivilegeInfoCoordinator;
import com.elvezo.elvezo.navigation.IntentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoinTestViewModel_Factory implements Factory<CoinTestViewModel> {
  /**
   * Each field holds a provider, not a resolved value; nothing is fetched until get runs, so
   * building the factory never touches the dependencies.
   */
  private final Provider<Application> appProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<PrivilegeInfoCoordinator> privilegeConsolidatorProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<CoinTestRepository> coinTestRepositoryProvider;

  private final Provider<AVRepository> avRepositoryProvider;

  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  private final Provider<IntentProvider> intentProvider;

  private final Provider<LogManager> logManagerProvider;

  /**
   * Only stores the ten providers in the same order as the parameters; no provider is called here.
   */
  public CoinTestViewModel_Factory(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<PrivilegeInfoCoordinator> privilegeConsolidatorProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CoinTestRepository> coinTestRepositoryProvider,
      Provider<AVRepository> avRepositoryProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<IntentProvider> intentProvider, Provider<LogManager> logManagerProvider) {
    this.appProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.privilegeConsolidatorProvider = privilegeConsolidatorProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.coinTestRepositoryProvider = coinTestRepositoryProvider;
    this.avRepositoryProvider = avRepositoryProvider;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.intentProvider = intentProvider;
    this.logManagerProvider = logManagerProvider;
  }

  /**
   * Calls every provider's get exactly once per invocation, in field order (application first, log
   * manager last), and passes the results straight to newInstance. A provider that throws aborts
   * creation before the view model constructor runs.
   */
  @Override
  public CoinTestViewModel get() {
    return newInstance(appProvider.get(), savedStateHandleProvider.get(), catalogRepositoryProvider.get(), privilegeConsolidatorProvider.get(), accountRepositoryProvider.get(), coinTestRepositoryProvider.get(), avRepositoryProvider.get(), feedbackRepositoryProvider.get(), intentProvider.get(), logManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it adds no caching, so two calls give two
   * independent factories over the same providers.
   */
  public static CoinTestViewModel_Factory create(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<PrivilegeInfoCoordinator> privilegeConsolidatorProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CoinTestRepository> coinTestRepositoryProvider,
      Provider<AVRepository> avRepositoryProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<IntentProvider> intentProvider, Provider<LogManager> logManagerProvider) {
    return new CoinTestViewModel_Factory(appProvider, savedStateHandleProvider, catalogRepositoryProvider, privilegeConsolidatorProvider, accountRepositoryProvider, coinTestRepositoryProvider, avRepositoryProvider, feedbackRepositoryProvider, intentProvider, logManagerProvider);
  }

  /**
   * Argument order here must match the CoinTestViewModel constructor exactly; since all ten
   * parameter types differ, a reordering would fail to compile rather than silently swap
   * dependencies.
   */
  public static CoinTestViewModel newInstance(Application app, SavedStateHandle savedStateHandle,
      CatalogRepository catalogRepository,
      PrivilegeInfoCoordinator privilegeConsolidatorProvider,
      AccountRepository accountRepository, CoinTestRepository coinTestRepository,
      AVRepository avRepository, FeedbackRepository feedbackRepository, IntentProvider intentProvider,
      LogManager logManager) {
    return new CoinTestViewModel(app, savedStateHandle, catalogRepository, privilegeConsolidatorProvider, accountRepository, coinTestRepository, avRepository, feedbackRepository, intentProvider, logManager);
  }
}
