/*
 * Creates UserVerificationViewModel objects for Dagger from providers of an Application, an
 * AccountRepository and a LogManager. The constructor only stores the providers and reads none of
 * them. Each get() pulls one value from every provider and hands them, in that order, to
 * newInstance.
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
public final class UserVerificationViewModel_Factory implements Factory<UserVerificationViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LogManager> logManagerProvider;

  public UserVerificationViewModel_Factory(Provider<Application> appProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    this.appProvider = appProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public UserVerificationViewModel get() {
    // A new view model is built on every call and this factory caches nothing, so whether the
    // three dependencies are shared depends only on how their providers are scoped.
    return newInstance(appProvider.get(), accountRepositoryProvider.get(), logManagerProvider.get());
  }

  public static UserVerificationViewModel_Factory create(Provider<Application> appProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    return new UserVerificationViewModel_Factory(appProvider, accountRepositoryProvider, logManagerProvider);
  }

  // Lets code that already holds the three dependencies build the view model directly, without
  // going through providers.
  public static UserVerificationViewModel newInstance(Application app,
      AccountRepository accountRepository, LogManager logManager) {
    return new UserVerificationViewModel(app, accountRepository, logManager);
  }
}
