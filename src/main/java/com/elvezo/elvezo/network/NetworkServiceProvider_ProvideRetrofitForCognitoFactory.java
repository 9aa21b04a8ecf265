/*
 * Supplies a second @Named Retrofit binding, separate from the one in ProvideRetrofitFactory, by
 * passing the resolved OkHttpClient to the singleton module's matching Retrofit method and
 * rejecting a null result.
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
public final class NetworkServiceProvider_ProvideRetrofitForCognitoFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkServiceProvider_ProvideRetrofitForCognitoFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // No caching happens here, so the client is resolved on every call.
    return provideRetrofitForCognito(okHttpClientProvider.get());
  }

  public static NetworkServiceProvider_ProvideRetrofitForCognitoFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkServiceProvider_ProvideRetrofitForCognitoFactory(okHttpClientProvider);
  }

  public static Retrofit provideRetrofitForCognito(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkServiceProvider.INSTANCE.provideRetrofitForCognito(okHttpClient));
  }
}
