/*
 * Creates SettingViewModel for Dagger from five stored providers. Each get call resolves all five
 * and hands them to newInstance, which calls the constructor. The static create and newInstance
 * mirror the constructor and the view model constructor for callers outside the instance path.
 */
package com.elvezo.elvezo.viewmodel.common;

import android.app.Application;

import com.elvezo.elvezo.model.av.AVRepository;
import com.elvezo.elvezo.model.cointest.CoinTestRepository;
import com.elvezo.elvezo.model.common.LogManager;
import com.elvezo.elvezo.navigation.IntentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  /**
   * Providers are stored unresolved, so dependency lookup is deferred until get and repeated on
   * each call.
   */
  private final Provider<Application> appProvider;

  private final Provider<IntentProvider> intentProvider;

  private final Provider<CoinTestRepository> coinTestRepositoryProvider;

  private final Provider<AVRepository> avRepositoryProvider;

  private final Provider<LogManager> logManagerProvider;

  public SettingViewModel_Factory(Provider<Application> appProvider,
      Provider<IntentProvider> intentProvider,
      Provider<CoinTestRepository> coinTestRepositoryProvider,
      Provider<AVRepository> avRepositoryProvider, Provider<LogManager> logManagerProvider) {
    this.appProvider = appProvider;
    this.intentProvider = intentProvider;
    this.coinTestRepositoryProvider = coinTestRepositoryProvider;
    this.avRepositoryProvider = avRepositoryProvider;
    this.logManagerProvider = logManagerProvider;
  }

  /**
   * Resolves the providers in field order (application, intent, coin test repository, AV
   * repository, log manager); an exception from any one stops creation.
   */
  @Override
  public SettingViewModel get() {
    return newInstance(appProvider.get(), intentProvider.get(), coinTestRepositoryProvider.get(), avRepositoryProvider.get(), logManagerProvider.get());
  }

  /**
   * Adds no caching: each call yields a new factory over the given providers.
   */
  public static SettingViewModel_Factory create(Provider<Application> appProvider,
      Provider<IntentProvider> intentProvider,
      Provider<CoinTestRepository> coinTestRepositoryProvider,
      Provider<AVRepository> avRepositoryProvider, Provider<LogManager> logManagerProvider) {
    return new SettingViewModel_Factory(appProvider, intentProvider, coinTestRepositoryProvider, avRepositoryProvider, logManagerProvider);
  }

  /**
   * Parameter order must follow the SettingViewModel constructor; all five types differ, so a swap
   * would not compile.
   */
  public static SettingViewModel newInstance(Application app, IntentProvider intentProvider,
      CoinTestRepository coinTestRepository, AVRepository avRepository, LogManager logManager) {
    return new SettingViewModel(app, intentProvider, coinTestRepository, avRepository, logManager);
  }
}
