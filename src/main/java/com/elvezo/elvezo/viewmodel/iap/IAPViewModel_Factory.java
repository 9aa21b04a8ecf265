/*
 * Builds IAPViewModel instances for Dagger. The factory holds four providers, and on each get() it
 * takes one value from each of them in constructor order and hands them to newInstance.
 * newInstance calls the IAPViewModel constructor directly. create() wires a factory from
 * providers, while newInstance can be called with ready values and skips the providers. Whether a
 * provider returns a shared object or a fresh one is decided by that provider's own binding, not
 * here.
 */
package com.elvezo.elvezo.viewmodel.iap;

import android.app.Application;

import com.elvezo.elvezo.model.common.LogManager;
import com.elvezo.elvezo.model.iap.PrivilegeInfoCoordinator;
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
public final class IAPViewModel_Factory implements Factory<IAPViewModel> {
  private final Provider<Application> appProvider;

  // The PrivilegeInfoCoordinator from this provider goes to the constructor parameter named
  // subscriptionRepository.
  private final Provider<PrivilegeInfoCoordinator> subscriptionRepositoryProvider;

  private final Provider<IntentProvider> intentProvider;

  private final Provider<LogManager> logManagerProvider;

  public IAPViewModel_Factory(Provider<Application> appProvider,
      Provider<PrivilegeInfoCoordinator> subscriptionRepositoryProvider,
      Provider<IntentProvider> intentProvider, Provider<LogManager> logManagerProvider) {
    this.appProvider = appProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.intentProvider = intentProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public IAPViewModel get() {
    // Each call to get() reads every provider again and caches nothing, so each model receives
    // whatever the four bindings yield at that moment.
    return newInstance(appProvider.get(), subscriptionRepositoryProvider.get(), intentProvider.get(), logManagerProvider.get());
  }

  public static IAPViewModel_Factory create(Provider<Application> appProvider,
      Provider<PrivilegeInfoCoordinator> subscriptionRepositoryProvider,
      Provider<IntentProvider> intentProvider, Provider<LogManager> logManagerProvider) {
    return new IAPViewModel_Factory(appProvider, subscriptionRepositoryProvider, intentProvider, logManagerProvider);
  }

  public static IAPViewModel newInstance(Application app,
      PrivilegeInfoCoordinator subscriptionRepository, IntentProvider intentProvider,
      LogManager logManager) {
    return new IAPViewModel(app, subscriptionRepository, intentProvider, logManager);
  }
}
