/*
 * Builds TermsManagerImpl objects from a SharedPreferences provider: get fetches the preferences
 * and newInstance passes them to the constructor, giving a new object per call.
 */
package com.elvezo.elvezo.model.misc;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TermsManagerImpl_Factory implements Factory<TermsManagerImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TermsManagerImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TermsManagerImpl get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static TermsManagerImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TermsManagerImpl_Factory(sharedPreferencesProvider);
  }

  public static TermsManagerImpl newInstance(SharedPreferences sharedPreferences) {
    return new TermsManagerImpl(sharedPreferences);
  }
}
