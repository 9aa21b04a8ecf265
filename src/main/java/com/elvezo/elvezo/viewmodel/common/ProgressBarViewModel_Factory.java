/*
 * Creates ProgressBarViewModel for Dagger from an application provider and a log manager provider.
 * get resolves both providers on every call and forwards them to newInstance. create and
 * newInstance allow building the factory or the view model without the instance method.
 */
package com.elvezo.elvezo.viewmodel.common;

import android.app.Application;

import com.elvezo.elvezo.model.common.LogManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProgressBarViewModel_Factory implements Factory<ProgressBarViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<LogManager> logManagerProvider;

  public ProgressBarViewModel_Factory(Provider<Application> appProvider,
      Provider<LogManager> logManagerProvider) {
    this.appProvider = appProvider;
    this.logManagerProvider = logManagerProvider;
  }

  /**
   * Resolves the application provider first, then the log manager, once each per call, so repeated
   * calls build separate view models.
   */
  @Override
  public ProgressBarViewModel get() {
    return newInstance(appProvider.get(), logManagerProvider.get());
  }

  public static ProgressBarViewModel_Factory create(Provider<Application> appProvider,
      Provider<LogManager> logManagerProvider) {
    return new ProgressBarViewModel_Factory(appProvider, logManagerProvider);
  }

  public static ProgressBarViewModel newInstance(Application app, LogManager logManager) {
    return new ProgressBarViewModel(app, logManager);
  }
}
