/*
 * Supplies LogManagerImpl to Dagger by taking a LogService from the injected provider and passing
 * it to the constructor. get() waits until an instance is requested before it looks the service
 * up, and newInstance builds one directly from a LogService the caller already holds.
 */
package com.elvezo.elvezo.model.common;

import com.elvezo.elvezo.network.logs.LogService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LogManagerImpl_Factory implements Factory<LogManagerImpl> {
  private final Provider<LogService> logServiceProvider;

  public LogManagerImpl_Factory(Provider<LogService> logServiceProvider) {
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public LogManagerImpl get() {
    // Builds a new object on every call. The Singleton scope recorded in the annotation is not
    // applied inside this factory.
    return newInstance(logServiceProvider.get());
  }

  public static LogManagerImpl_Factory create(Provider<LogService> logServiceProvider) {
    return new LogManagerImpl_Factory(logServiceProvider);
  }

  public static LogManagerImpl newInstance(LogService logService) {
    return new LogManagerImpl(logService);
  }
}
