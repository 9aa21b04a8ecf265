/*
 * Builds the plain OkHttpClient binding: get() resolves a builder and a CommonHeaderInterceptor
 * from their providers, then the static provideOkHttpClient passes both to the
 * NetworkServiceProvider singleton and checks that the client is not null. The @Named qualifier
 * lets this client exist beside the token-managing OkHttpClient of the same type.
 */
package com.elvezo.elvezo.network;

import com.elvezo.elvezo.network.common.CommonHeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
public final class NetworkServiceProvider_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient.Builder> clientBuilderProvider;

  private final Provider<CommonHeaderInterceptor> uuidInterceptorProvider;

  public NetworkServiceProvider_ProvideOkHttpClientFactory(
      Provider<OkHttpClient.Builder> clientBuilderProvider,
      Provider<CommonHeaderInterceptor> uuidInterceptorProvider) {
    this.clientBuilderProvider = clientBuilderProvider;
    this.uuidInterceptorProvider = uuidInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The builder is fetched first, then the interceptor; both are resolved on every call because
    // nothing is cached in this factory.
    return provideOkHttpClient(clientBuilderProvider.get(), uuidInterceptorProvider.get());
  }

  /**
   * create is a plain constructor call and does not call the providers, so resolution waits until
   * get().
   */
  public static NetworkServiceProvider_ProvideOkHttpClientFactory create(
      Provider<OkHttpClient.Builder> clientBuilderProvider,
      Provider<CommonHeaderInterceptor> uuidInterceptorProvider) {
    return new NetworkServiceProvider_ProvideOkHttpClientFactory(clientBuilderProvider, uuidInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(OkHttpClient.Builder clientBuilder,
      CommonHeaderInterceptor uuidInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkServiceProvider.INSTANCE.provideOkHttpClient(clientBuilder, uuidInterceptor));
  }
}
