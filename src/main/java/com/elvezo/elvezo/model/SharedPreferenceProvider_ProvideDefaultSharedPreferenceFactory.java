/*
 * Dagger factory for the named default SharedPreferences, built from the application Context. The
 * context is taken from its provider at each get. Because the binding is Singleton-scoped, the
 * component caches the first result, so this normally runs once.
 */
package com.elvezo.elvezo.model;

import android.content.Context;
import android.content.SharedPreferences;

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
public final class SharedPreferenceProvider_ProvideDefaultSharedPreferenceFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public SharedPreferenceProvider_ProvideDefaultSharedPreferenceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideDefaultSharedPreference(contextProvider.get());
  }

  public static SharedPreferenceProvider_ProvideDefaultSharedPreferenceFactory create(
      Provider<Context> contextProvider) {
    return new SharedPreferenceProvider_ProvideDefaultSharedPreferenceFactory(contextProvider);
  }

  // Called both from get and directly from generated code. SharedPreferenceProvider builds the
  // preferences, and a null result throws.
  public static SharedPreferences provideDefaultSharedPreference(Context context) {
    return Preconditions.checkNotNullFromProvides(SharedPreferenceProvider.INSTANCE.provideDefaultSharedPreference(context));
  }
}
