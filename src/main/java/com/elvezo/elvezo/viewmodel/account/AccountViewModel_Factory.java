/*
 * Dagger factory that creates AccountViewModel from three providers: application, account
 * repository and log manager. get() resolves each provider once per call, in that order, and
 * delegates to newInstance. create is the static way to wrap a set of providers, and newInstance
 * builds the view model from already-resolved dependencies.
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
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LogManager> logManagerProvider;

  public AccountViewModel_Factory(Provider<Application> appProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    this.appProvider = appProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public AccountViewModel get() {
    // A new AccountViewModel is returned on every call; sharing of the repository or log manager
    // comes only from how their providers are scoped.
    return newInstance(appProvider.get(), accountRepositoryProvider.get(), logManagerProvider.get());
  }

  public static AccountViewModel_Factory create(Provider<Application> appProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    return new AccountViewModel_Factory(appProvider, accountRepositoryProvider, logManagerProvider);
  }

  public static AccountViewModel newInstance(Application app, AccountRepository accountRepository,
      LogManager logManager) {
    return new AccountViewModel(app, accountRepository, logManager);
  }
}
