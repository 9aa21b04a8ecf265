/*
 * Sets PCTApp's logManager field from a LogManager provider, asking the provider for a value on
 * each injectMembers call.
 */
package com.elvezo.elvezo;

import com.elvezo.elvezo.model.common.LogManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PCTApp_MembersInjector implements MembersInjector<PCTApp> {
  private final Provider<LogManager> logManagerProvider;

  public PCTApp_MembersInjector(Provider<LogManager> logManagerProvider) {
    this.logManagerProvider = logManagerProvider;
  }

  public static MembersInjector<PCTApp> create(Provider<LogManager> logManagerProvider) {
    return new PCTApp_MembersInjector(logManagerProvider);
  }

  @Override
  public void injectMembers(PCTApp instance) {
    injectLogManager(instance, logManagerProvider.get());
  }

  /**
   * Static, so the component can assign the field directly without creating an injector instance.
   */
  @InjectedFieldSignature("com.elvezo.elvezo.PCTApp.logManager")
  public static void injectLogManager(PCTApp instance, LogManager logManager) {
    instance.logManager = logManager;
  }
}
