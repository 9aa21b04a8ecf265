/*
 * Builds EnterEmailViewModel instances from an Application, an AccountRepository and a LogManager,
 * each held behind its own Provider. get() resolves all three and passes them to the static
 * newInstance, which callers holding ready values can use directly; create mirrors the constructor
 * as a static entry point. The three providers are the only state and are fixed at construction.
 */
package com.elvezo.elvezo.viewmodel.auth;

import android.app.Application;

import com.elvezo.elvezo.model.account.AccountRepository;
import com.elvezo.elvezo.model.common.LogManager;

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
public final class EnterEmailViewModel_Factory implements Factory<EnterEmailViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LogManager> logManagerProvider;

  public EnterEmailViewModel_Factory(Provider<Application> appProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    this.appProvider = appProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public EnterEmailViewModel get() {
    // Resolves the providers in argument order on every call and always returns a new view model;
    // any sharing of the dependencies comes from the providers themselves.
    return newInstance(appProvider.get(), accountRepositoryProvider.get(), logManagerProvider.get());
  }

  public static EnterEmailViewModel_Factory create(Provider<Application> appProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    return new EnterEmailViewModel_Factory(appProvider, accountRepositoryProvider, logManagerProvider);
  }

  public static EnterEmailViewModel newInstance(Application app,
      AccountRepository accountRepository, LogManager logManager) {
    return new EnterEmailViewModel(app, accountRepository, logManager);
  }
}
