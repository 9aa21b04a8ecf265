/*
 * Supplies OkHttpClient.Builder by passing an application Context, taken from the injected
 * provider, to the NetworkServiceProvider singleton's builder method.
 */
package com.elvezo.elvezo.network;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
public final class NetworkServiceProvider_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final Provider<Context> contextProvider;

  public NetworkServiceProvider_ProvideOkHttpClientBuilderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpClientBuilder(contextProvider.get());
  }

  public static NetworkServiceProvider_ProvideOkHttpClientBuilderFactory create(
      Provider<Context> contextProvider) {
    return new NetworkServiceProvider_ProvideOkHttpClientBuilderFactory(contextProvider);
  }

  public static OkHttpClient.Builder provideOkHttpClientBuilder(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null builder.
    return Preconditions.checkNotNullFromProvides(NetworkServiceProvider.INSTANCE.provideOkHttpClientBuilder(context));
  }
}
