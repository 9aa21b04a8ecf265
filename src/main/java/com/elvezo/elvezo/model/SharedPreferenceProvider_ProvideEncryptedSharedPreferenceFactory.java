/*
 * Dagger factory for the named encrypted SharedPreferences. It needs the application Context and a
 * LogManager, each taken from its own provider when get runs. Because the binding is
 * Singleton-scoped, the component caches the first result. The result is checked so that null
 * never reaches an injection site.
 */
package com.elvezo.elvezo.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvezo.elvezo.model.common.LogManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "javax.inject.Named",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SharedPreferenceProvider_ProvideEncryptedSharedPreferenceFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  // Resolved together with the context at each get call.
  private final Provider<LogManager> logManagerProvider;

  public SharedPreferenceProvider_ProvideEncryptedSharedPreferenceFactory(
      Provider<Context> contextProvider, Provider<LogManager> logManagerProvider) {
    this.contextProvider = contextProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideEncryptedSharedPreference(contextProvider.get(), logManagerProvider.get());
  }

  public static SharedPreferenceProvider_ProvideEncryptedSharedPreferenceFactory create(
      Provider<Context> contextProvider, Provider<LogManager> logManagerProvider) {
    return new SharedPreferenceProvider_ProvideEncryptedSharedPreferenceFactory(contextProvider, logManagerProvider);
  }

  // Hands both arguments to SharedPreferenceProvider.provideEncryptedSharedPreference; a null
  // result throws.
  public static SharedPreferences provideEncryptedSharedPreference(Context context,
      LogManager logManager) {
    return Preconditions.checkNotNullFromProvides(SharedPreferenceProvider.INSTANCE.provideEncryptedSharedPreference(context, logManager));
  }
}
