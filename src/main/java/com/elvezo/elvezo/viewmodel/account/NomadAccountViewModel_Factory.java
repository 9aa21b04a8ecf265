/*
 * Dagger factory that produces NomadAccountViewModel. It stores three providers: application,
 * account repository and log manager. On each get() it resolves all three and forwards them, in
 * that order, to newInstance, which invokes the constructor. create wraps providers statically,
 * and newInstance also serves callers that already hold the dependencies.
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
public final class NomadAccountViewModel_Factory implements Factory<NomadAccountViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LogManager> logManagerProvider;

  public NomadAccountViewModel_Factory(Provider<Application> appProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    this.appProvider = appProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public NomadAccountViewModel get() {
    return newInstance(appProvider.get(), accountRepositoryProvider.get(), logManagerProvider.get());
  }

  public static NomadAccountViewModel_Factory create(Provider<Application> appProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    return new NomadAccountViewModel_Factory(appProvider, accountRepositoryProvider, logManagerProvider);
  }

  public static NomadAccountViewModel newInstance(Application app,
      AccountRepository accountRepository, LogManager logManager) {
    // Parameter order mirrors the NomadAccountViewModel constructor, so any change to that
    // constructor's signature must be matched here and in get().
    return new NomadAccountViewModel(app, accountRepository, logManager);
  }
}
