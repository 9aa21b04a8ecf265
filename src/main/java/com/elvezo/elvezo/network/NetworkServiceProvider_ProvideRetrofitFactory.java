/*
 * Supplies a @Named Retrofit built from an OkHttpClient: get() resolves the client from its
 * provider, and the static provideRetrofit delegates to the NetworkServiceProvider singleton,
 * failing with NullPointerException on a null result.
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
public final class NetworkServiceProvider_ProvideRetrofitFactory implements Factory<Retrofit> {
  /**
   * Which OkHttpClient arrives here is set by the component wiring, not by this class.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkServiceProvider_ProvideRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves the client and builds through the module again; this factory keeps no
    // instance of its own.
    return provideRetrofit(okHttpClientProvider.get());
  }

  public static NetworkServiceProvider_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkServiceProvider_ProvideRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkServiceProvider.INSTANCE.provideRetrofit(okHttpClient));
  }
}
