/*
 * Builds SignInViewModel instances from an Application, an AccountRepository and a LogManager,
 * each held behind its own Provider. get() resolves all three and passes them to the static
 * newInstance, which can be called directly with values already at hand; create is the static
 * counterpart of the constructor. The three providers are the only state and are fixed once built.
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
public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LogManager> logManagerProvider;

  public SignInViewModel_Factory(Provider<Application> appProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    this.appProvider = appProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public SignInViewModel get() {
    // Each call pulls fresh values from the providers in constructor order and always returns a
    // new view model; any sharing comes from the providers themselves.
    return newInstance(appProvider.get(), accountRepositoryProvider.get(), logManagerProvider.get());
  }

  public static SignInViewModel_Factory create(Provider<Application> appProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    return new SignInViewModel_Factory(appProvider, accountRepositoryProvider, logManagerProvider);
  }

  public static SignInViewModel newInstance(Application app, AccountRepository accountRepository,
      LogManager logManager) {
    return new SignInViewModel(app, accountRepository, logManager);
  }
}
