/*
 * Builds AppUpdateManagerImpl objects: get reads a Context from its provider and passes it through
 * newInstance to the constructor, so each call creates a new object and nothing is cached here.
 */
package com.elvezo.elvezo.model.misc;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Context is requested with the ApplicationContext qualifier, so only that qualified binding
 * satisfies it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppUpdateManagerImpl_Factory implements Factory<AppUpdateManagerImpl> {
  private final Provider<Context> contextProvider;

  public AppUpdateManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManagerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static AppUpdateManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new AppUpdateManagerImpl_Factory(contextProvider);
  }

  public static AppUpdateManagerImpl newInstance(Context context) {
    return new AppUpdateManagerImpl(context);
  }
}
