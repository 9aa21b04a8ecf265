/*
 * Builds SignUpViewModel instances from an Application, an AccountRepository and a LogManager,
 * each held behind its own Provider. get() resolves the three and forwards them to the static
 * newInstance, which callers with ready values can use directly; create is the static counterpart
 * of the constructor. The three providers are the only state and stay fixed after construction.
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
public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LogManager> logManagerProvider;

  public SignUpViewModel_Factory(Provider<Application> appProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    this.appProvider = appProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Providers are resolved again on every call, in constructor order, and a new view model is
    // always built; any reuse of the dependencies rests with the providers.
    return newInstance(appProvider.get(), accountRepositoryProvider.get(), logManagerProvider.get());
  }

  public static SignUpViewModel_Factory create(Provider<Application> appProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    return new SignUpViewModel_Factory(appProvider, accountRepositoryProvider, logManagerProvider);
  }

  public static SignUpViewModel newInstance(Application app, AccountRepository accountRepository,
      LogManager logManager) {
    return new SignUpViewModel(app, accountRepository, logManager);
  }
}
