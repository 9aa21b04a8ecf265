/*
 * Supplies the access-token Retrofit binding: the OkHttpClient resolved from the provider goes to
 * the NetworkServiceProvider singleton's provideRetrofitWithAccessToken, and Preconditions rejects
 * a null return.
 */
package com.elvezo.elvezo.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
public final class NetworkServiceProvider_ProvideRetrofitWithAccessTokenFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkServiceProvider_ProvideRetrofitWithAccessTokenFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Resolves a client on every call. The factory stores no Retrofit, so sharing one instance
    // relies on the component applying the Singleton scope recorded above.
    return provideRetrofitWithAccessToken(okHttpClientProvider.get());
  }

  public static NetworkServiceProvider_ProvideRetrofitWithAccessTokenFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    // create only wraps the provider; nothing is resolved until get() runs.
    return new NetworkServiceProvider_ProvideRetrofitWithAccessTokenFactory(okHttpClientProvider);
  }

  public static Retrofit provideRetrofitWithAccessToken(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkServiceProvider.INSTANCE.provideRetrofitWithAccessToken(okHttpClient));
  }
}
