/*
 * Builds AuthActivityViewModel instances from an Application and an IntentProvider, each held
 * behind its own Provider. The get() path pulls both values and hands them to the static
 * newInstance, which callers that already hold the two values can also use directly. create is a
 * static route to the constructor, and the two providers are the only state.
 */
package com.elvezo.elvezo.viewmodel.auth;

import android.app.Application;

import com.elvezo.elvezo.navigation.IntentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthActivityViewModel_Factory implements Factory<AuthActivityViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<IntentProvider> intentProvider;

  public AuthActivityViewModel_Factory(Provider<Application> appProvider,
      Provider<IntentProvider> intentProvider) {
    this.appProvider = appProvider;
    this.intentProvider = intentProvider;
  }

  @Override
  public AuthActivityViewModel get() {
    // Both providers are asked again on every call and a new view model is always constructed; the
    // argument order must match the constructor's.
    return newInstance(appProvider.get(), intentProvider.get());
  }

  public static AuthActivityViewModel_Factory create(Provider<Application> appProvider,
      Provider<IntentProvider> intentProvider) {
    return new AuthActivityViewModel_Factory(appProvider, intentProvider);
  }

  public static AuthActivityViewModel newInstance(Application app, IntentProvider intentProvider) {
    return new AuthActivityViewModel(app, intentProvider);
  }
}
