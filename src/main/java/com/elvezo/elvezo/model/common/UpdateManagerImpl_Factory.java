/*
 * Dagger factory that builds an UpdateManagerImpl from three providers: SharedPreferences,
 * UpdateService and LogManager. create wraps the providers. get() resolves all three on each call
 * and hands them to newInstance, which calls the constructor directly. Nothing is cached, so each
 * get() call yields a new manager.
 */
package com.elvezo.elvezo.model.common;

import android.content.SharedPreferences;

import com.elvezo.elvezo.network.misc.UpdateService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class UpdateManagerImpl_Factory implements Factory<UpdateManagerImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UpdateService> updateServiceProvider;

  private final Provider<LogManager> logManagerProvider;

  public UpdateManagerImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UpdateService> updateServiceProvider, Provider<LogManager> logManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.updateServiceProvider = updateServiceProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public UpdateManagerImpl get() {
    // The providers are resolved in constructor parameter order, and this happens again on every
    // call.
    return newInstance(sharedPreferencesProvider.get(), updateServiceProvider.get(), logManagerProvider.get());
  }

  public static UpdateManagerImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UpdateService> updateServiceProvider, Provider<LogManager> logManagerProvider) {
    return new UpdateManagerImpl_Factory(sharedPreferencesProvider, updateServiceProvider, logManagerProvider);
  }

  /**
   * Builds the manager from dependencies the caller already holds, with no providers involved.
   */
  public static UpdateManagerImpl newInstance(SharedPreferences sharedPreferences,
      UpdateService updateService, LogManager logManager) {
    return new UpdateManagerImpl(sharedPreferences, updateService, logManager);
  }
}
