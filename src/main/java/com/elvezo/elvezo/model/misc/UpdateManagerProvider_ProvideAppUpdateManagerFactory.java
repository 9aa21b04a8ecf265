/*
 * Supplies the AppUpdateManager binding by calling provideAppUpdateManager on
 * UpdateManagerProvider.INSTANCE with the Context obtained from the provider on each get. The
 * result is declared as AppUpdateManager; the concrete object is whatever that method returns.
 */
package com.elvezo.elvezo.model.misc;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpdateManagerProvider_ProvideAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  private final Provider<Context> contextProvider;

  public UpdateManagerProvider_ProvideAppUpdateManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    return provideAppUpdateManager(contextProvider.get());
  }

  public static UpdateManagerProvider_ProvideAppUpdateManagerFactory create(
      Provider<Context> contextProvider) {
    return new UpdateManagerProvider_ProvideAppUpdateManagerFactory(contextProvider);
  }

  public static AppUpdateManager provideAppUpdateManager(Context context) {
    // A null result from the provider method raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(UpdateManagerProvider.INSTANCE.provideAppUpdateManager(context));
  }
}
