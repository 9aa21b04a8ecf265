/*
 * Builds EntranceViewModel instances from seven dependencies: the Application, AccountRepository,
 * AppUpdateManager, UpdateManager, TermsManager, IntentProvider and LogManager, each behind its
 * own Provider. get() resolves every provider and forwards the values to the static newInstance,
 * which can also be called directly with values already at hand. create is a static route to the
 * constructor. The seven providers are the only state and never change after construction.
 */
package com.elvezo.elvezo.viewmodel.auth;

import android.app.Application;

import com.elvezo.elvezo.model.account.AccountRepository;
import com.elvezo.elvezo.model.common.LogManager;
import com.elvezo.elvezo.model.misc.AppUpdateManager;
import com.elvezo.elvezo.model.misc.TermsManager;
import com.elvezo.elvezo.model.misc.UpdateManager;
import com.elvezo.elvezo.navigation.IntentProvider;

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
public final class EntranceViewModel_Factory implements Factory<EntranceViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<TermsManager> termsManagerProvider;

  private final Provider<IntentProvider> intentProvider;

  private final Provider<LogManager> logManagerProvider;

  // All seven parameter types differ, so passing providers in the wrong order fails to compile
  // rather than silently wiring the wrong dependency.
  public EntranceViewModel_Factory(Provider<Application> appProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<UpdateManager> updateManagerProvider, Provider<TermsManager> termsManagerProvider,
      Provider<IntentProvider> intentProvider, Provider<LogManager> logManagerProvider) {
    this.appProvider = appProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.termsManagerProvider = termsManagerProvider;
    this.intentProvider = intentProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public EntranceViewModel get() {
    // Calls the seven providers left to right in constructor order on each invocation, so every
    // call yields a new EntranceViewModel; a provider that throws stops the call before the view
    // model is constructed.
    return newInstance(appProvider.get(), accountRepositoryProvider.get(), appUpdateManagerProvider.get(), updateManagerProvider.get(), termsManagerProvider.get(), intentProvider.get(), logManagerProvider.get());
  }

  public static EntranceViewModel_Factory create(Provider<Application> appProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<UpdateManager> updateManagerProvider, Provider<TermsManager> termsManagerProvider,
      Provider<IntentProvider> intentProvider, Provider<LogManager> logManagerProvider) {
    return new EntranceViewModel_Factory(appProvider, accountRepositoryProvider, appUpdateManagerProvider, updateManagerProvider, termsManagerProvider, intentProvider, logManagerProvider);
  }

  // Performs no checks on its arguments and passes them straight to the EntranceViewModel
  // constructor in the same order, so null handling is left to that constructor.
  public static EntranceViewModel newInstance(Application app,
      AccountRepository accountRepository, AppUpdateManager appUpdateManager,
      UpdateManager updateManager, TermsManager termsManager, IntentProvider intentProvider,
      LogManager logManager) {
    return new EntranceViewModel(app, accountRepository, appUpdateManager, updateManager, termsManager, intentProvider, logManager);
  }
}
