/*
 * Dagger factory that builds MainActivityViewModel. The constructor stores three providers. get()
 * pulls one value from each, in the order application, account repository, privilege coordinator,
 * and hands them to newInstance. create is the static entry point Dagger uses to build the
 * factory, and newInstance lets callers that already hold the dependencies construct the view
 * model directly.
 */
package com.elvezo.elvezo.viewmodel;

import android.app.Application;

import com.elvezo.elvezo.model.account.AccountRepository;
import com.elvezo.elvezo.model.iap.PrivilegeInfoCoordinator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PrivilegeInfoCoordinator> privilegeInfoCoordinatorProvider;

  public MainActivityViewModel_Factory(Provider<Application> appProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PrivilegeInfoCoordinator> privilegeInfoCoordinatorProvider) {
    this.appProvider = appProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.privilegeInfoCoordinatorProvider = privilegeInfoCoordinatorProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Each call builds a new view model; whether the dependencies are shared or fresh depends on
    // the providers supplied to the constructor.
    return newInstance(appProvider.get(), accountRepositoryProvider.get(), privilegeInfoCoordinatorProvider.get());
  }

  public static MainActivityViewModel_Factory create(Provider<Application> appProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PrivilegeInfoCoordinator> privilegeInfoCoordinatorProvider) {
    return new MainActivityViewModel_Factory(appProvider, accountRepositoryProvider, privilegeInfoCoordinatorProvider);
  }

  /**
   * Argument order must match the MainActivityViewModel constructor; swapping the repository and
   * coordinator would not compile, because their types differ.
   */
  public static MainActivityViewModel newInstance(Application app,
      AccountRepository accountRepository, PrivilegeInfoCoordinator privilegeInfoCoordinator) {
    return new MainActivityViewModel(app, accountRepository, privilegeInfoCoordinator);
  }
}
