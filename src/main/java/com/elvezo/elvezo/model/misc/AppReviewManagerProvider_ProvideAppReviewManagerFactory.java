/*
 * Supplies an AppReviewManager by delegating to provideAppReviewManager on the shared
 * AppReviewManagerProvider.INSTANCE. It feeds that method the application Context taken from the
 * provider on each get.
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
public final class AppReviewManagerProvider_ProvideAppReviewManagerFactory implements Factory<AppReviewManager> {
  private final Provider<Context> contextProvider;

  public AppReviewManagerProvider_ProvideAppReviewManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Callers get the AppReviewManager interface type; which implementation comes back is decided
  // only by provideAppReviewManager.
  @Override
  public AppReviewManager get() {
    return provideAppReviewManager(contextProvider.get());
  }

  public static AppReviewManagerProvider_ProvideAppReviewManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppReviewManagerProvider_ProvideAppReviewManagerFactory(contextProvider);
  }

  public static AppReviewManager provideAppReviewManager(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the provider method returns null,
    // so a null AppReviewManager fails here at injection time rather than later at its first use.
    return Preconditions.checkNotNullFromProvides(AppReviewManagerProvider.INSTANCE.provideAppReviewManager(context));
  }
}
