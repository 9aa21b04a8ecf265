/*
 * Dagger factory that builds a TermsManagerImpl from a SharedPreferences provider. get() asks the
 * provider for an instance on every call and passes it to newInstance. The Singleton scope
 * recorded in @ScopeMetadata is not enforced here, since each get() returns a new object.
 */
package com.elvezo.elvezo.model.common;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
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

  /**
   * Lets a caller that already holds the SharedPreferences build the manager without a provider.
   */
  public static TermsManagerImpl newInstance(SharedPreferences sharedPreferences) {
    return new TermsManagerImpl(sharedPreferences);
  }
}
