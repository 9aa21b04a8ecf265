/*
 * Builds IntentProviderImpl objects from an application Context and a NetworkCheckService. create
 * stores the two providers. Each get reads both and passes them, Context first, to newInstance,
 * which calls the constructor, so every call yields a fresh object.
 */
package com.elvezo.elvezo.navigation;

import android.content.Context;

import com.elvezo.elvezo.network.common.NetworkCheckService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IntentProviderImpl_Factory implements Factory<IntentProviderImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkCheckService> networkCheckServiceProvider;

  public IntentProviderImpl_Factory(Provider<Context> contextProvider,
      Provider<NetworkCheckService> networkCheckServiceProvider) {
    this.contextProvider = contextProvider;
    this.networkCheckServiceProvider = networkCheckServiceProvider;
  }

  @Override
  public IntentProviderImpl get() {
    // Both providers are queried on every call, and neither value is kept by this factory.
    return newInstance(contextProvider.get(), networkCheckServiceProvider.get());
  }

  public static IntentProviderImpl_Factory create(Provider<Context> contextProvider,
      Provider<NetworkCheckService> networkCheckServiceProvider) {
    return new IntentProviderImpl_Factory(contextProvider, networkCheckServiceProvider);
  }

  public static IntentProviderImpl newInstance(Context context,
      NetworkCheckService networkCheckService) {
    return new IntentProviderImpl(context, networkCheckService);
  }
}
