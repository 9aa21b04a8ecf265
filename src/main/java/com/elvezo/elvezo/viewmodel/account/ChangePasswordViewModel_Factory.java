/*
 * Dagger factory for ChangePasswordViewModel. It keeps providers for the application, account
 * repository and log manager. get() obtains one instance from each provider on every call, then
 * passes them in that order to newInstance, which calls the view model constructor. create builds
 * the factory statically from the same three providers.
 */
package com.elvezo.elvezo.viewmodel.account;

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
public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LogManager> logManagerProvider;

  public ChangePasswordViewModel_Factory(Provider<Application> appProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    this.appProvider = appProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // The providers are called in declaration order each time, so any provider with side effects
    // runs once per view model built.
    return newInstance(appProvider.get(), accountRepositoryProvider.get(), logManagerProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(Provider<Application> appProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    return new ChangePasswordViewModel_Factory(appProvider, accountRepositoryProvider, logManagerProvider);
  }

  public static ChangePasswordViewModel newInstance(Application app,
      AccountRepository accountRepository, LogManager logManager) {
    return new ChangePasswordViewModel(app, accountRepository, logManager);
  }
}
