/*
 * Builds SoundDataSourceImpl objects for a Dagger component from two providers, an application
 * Context and a LogManager, which the component passes in through create. Each get call asks both
 * providers for their current values and hands them to the constructor; the factory itself keeps
 * no built instance.
 */
package com.elvezo.elvezo.data.audio;

import android.content.Context;

import com.elvezo.elvezo.model.common.LogManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SoundDataSourceImpl_Factory implements Factory<SoundDataSourceImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<LogManager> logManagerProvider;

  public SoundDataSourceImpl_Factory(Provider<Context> contextProvider,
      Provider<LogManager> logManagerProvider) {
    this.contextProvider = contextProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public SoundDataSourceImpl get() {
    // Context is fetched before LogManager, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), logManagerProvider.get());
  }

  public static SoundDataSourceImpl_Factory create(Provider<Context> contextProvider,
      Provider<LogManager> logManagerProvider) {
    return new SoundDataSourceImpl_Factory(contextProvider, logManagerProvider);
  }

  /**
   * Static entry point for callers that already hold both values.
   */
  public static SoundDataSourceImpl newInstance(Context context, LogManager logManager) {
    return new SoundDataSourceImpl(context, logManager);
  }
}
