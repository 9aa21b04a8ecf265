/*
 * Builds MessageManagerImpl objects for the dependency graph from three providers: a
 * GeneralMessageService, a SpecificMessageService and a LogManager. The graph calls create once
 * with the providers, then calls get each time it needs an object. Each get pulls a current value
 * from every provider and hands them to newInstance, which calls the constructor. The factory
 * itself keeps no built object.
 */
package com.elvezo.elvezo.model.messagehub;

import com.elvezo.elvezo.model.common.LogManager;
import com.elvezo.elvezo.network.misc.GeneralMessageService;
import com.elvezo.elvezo.network.misc.SpecificMessageService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here as metadata; get below still constructs a new object
 * on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageManagerImpl_Factory implements Factory<MessageManagerImpl> {
  private final Provider<GeneralMessageService> generalMessageServiceProvider;

  private final Provider<SpecificMessageService> specificMessageServiceProvider;

  private final Provider<LogManager> logManagerProvider;

  public MessageManagerImpl_Factory(
      Provider<GeneralMessageService> generalMessageServiceProvider,
      Provider<SpecificMessageService> specificMessageServiceProvider,
      Provider<LogManager> logManagerProvider) {
    this.generalMessageServiceProvider = generalMessageServiceProvider;
    this.specificMessageServiceProvider = specificMessageServiceProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public MessageManagerImpl get() {
    // Arguments are pulled in constructor order, so if a provider throws, construction stops
    // before the constructor runs.
    return newInstance(generalMessageServiceProvider.get(), specificMessageServiceProvider.get(), logManagerProvider.get());
  }

  public static MessageManagerImpl_Factory create(
      Provider<GeneralMessageService> generalMessageServiceProvider,
      Provider<SpecificMessageService> specificMessageServiceProvider,
      Provider<LogManager> logManagerProvider) {
    return new MessageManagerImpl_Factory(generalMessageServiceProvider, specificMessageServiceProvider, logManagerProvider);
  }

  public static MessageManagerImpl newInstance(GeneralMessageService generalMessageService,
      SpecificMessageService specificMessageService, LogManager logManager) {
    return new MessageManagerImpl(generalMessageService, specificMessageService, logManager);
  }
}
