/*
 * Builds UpdateManagerImpl objects from three providers: SharedPreferences, an UpdateService and a
 * LogManager. The graph creates the factory once through create. Each get then pulls a current
 * value from every provider and passes them to newInstance, which calls the constructor in the
 * same parameter order. Nothing is cached inside the factory.
 */
package com.elvezo.elvezo.model.misc;

import android.content.SharedPreferences;

import com.elvezo.elvezo.model.common.LogManager;
import com.elvezo.elvezo.network.misc.UpdateService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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
    // Providers are called left to right, so if one fails, the later ones are never asked.
    return newInstance(sharedPreferencesProvider.get(), updateServiceProvider.get(), logManagerProvider.get());
  }

  public static UpdateManagerImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UpdateService> updateServiceProvider, Provider<LogManager> logManagerProvider) {
    return new UpdateManagerImpl_Factory(sharedPreferencesProvider, updateServiceProvider, logManagerProvider);
  }

  public static UpdateManagerImpl newInstance(SharedPreferences sharedPreferences,
      UpdateService updateService, LogManager logManager) {
    return new UpdateManagerImpl(sharedPreferences, updateService, logManager);
  }
}
