/*
 * Supplies FeedbackRepositoryImpl to Dagger, backed only by a SharedPreferences instance. get()
 * fetches it from the stored provider and passes it to newInstance, so each call builds a new
 * repository.
 */
package com.elvezo.elvezo.model.cointest;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FeedbackRepositoryImpl_Factory implements Factory<FeedbackRepositoryImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public FeedbackRepositoryImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FeedbackRepositoryImpl get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static FeedbackRepositoryImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FeedbackRepositoryImpl_Factory(sharedPreferencesProvider);
  }

  public static FeedbackRepositoryImpl newInstance(SharedPreferences sharedPreferences) {
    return new FeedbackRepositoryImpl(sharedPreferences);
  }
}
