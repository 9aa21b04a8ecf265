/*
 * Builds ResetPasswordViewModel instances from an Application, an AccountRepository and a
 * LogManager, each held behind its own Provider. get() resolves the three and passes them to the
 * static newInstance, which callers that already hold the values can use directly; create mirrors
 * the constructor as a static entry point. No state is kept beyond the three providers, which are
 * set once in the constructor.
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
public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LogManager> logManagerProvider;

  public ResetPasswordViewModel_Factory(Provider<Application> appProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    this.appProvider = appProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // Every call resolves the providers again in constructor order and always constructs a new
    // view model; any reuse of the dependencies depends on the providers alone.
    return newInstance(appProvider.get(), accountRepositoryProvider.get(), logManagerProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(Provider<Application> appProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    return new ResetPasswordViewModel_Factory(appProvider, accountRepositoryProvider, logManagerProvider);
  }

  public static ResetPasswordViewModel newInstance(Application app,
      AccountRepository accountRepository, LogManager logManager) {
    return new ResetPasswordViewModel(app, accountRepository, logManager);
  }
}
