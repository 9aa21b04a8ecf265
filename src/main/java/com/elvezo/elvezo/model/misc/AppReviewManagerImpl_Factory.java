/*
 * Builds AppReviewManagerImpl objects from a Context provider: get takes the current Context and
 * passes it to newInstance, which calls the constructor, so every get yields a new object.
 */
package com.elvezo.elvezo.model.misc;

import android.content.Context;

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
public final class AppReviewManagerImpl_Factory implements Factory<AppReviewManagerImpl> {
  private final Provider<Context> contextProvider;

  public AppReviewManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppReviewManagerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static AppReviewManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new AppReviewManagerImpl_Factory(contextProvider);
  }

  public static AppReviewManagerImpl newInstance(Context context) {
    return new AppReviewManagerImpl(context);
  }
}
