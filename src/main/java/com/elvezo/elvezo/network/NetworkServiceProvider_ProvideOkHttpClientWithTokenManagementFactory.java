/*
 * Builds the token-managing OkHttpClient binding from four inputs: a builder, an
 * AuthenticatorWithRetry, an AuthInterceptor and a CommonHeaderInterceptor. get() resolves each
 * from its provider and passes them to the NetworkServiceProvider singleton. The result is checked
 * for null before it is returned. The @Named qualifier separates this client from the plain one
 * built by ProvideOkHttpClientFactory.
 */
package com.elvezo.elvezo.network;

import com.elvezo.elvezo.network.common.AuthInterceptor;
import com.elvezo.elvezo.network.common.AuthenticatorWithRetry;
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
public final class NetworkServiceProvider_ProvideOkHttpClientWithTokenManagementFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient.Builder> clientBuilderProvider;

  private final Provider<AuthenticatorWithRetry> authenticatorProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<CommonHeaderInterceptor> uuidInterceptorProvider;

  /**
   * Only stores the four providers; none is called until get().
   */
  public NetworkServiceProvider_ProvideOkHttpClientWithTokenManagementFactory(
      Provider<OkHttpClient.Builder> clientBuilderProvider,
      Provider<AuthenticatorWithRetry> authenticatorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<CommonHeaderInterceptor> uuidInterceptorProvider) {
    this.clientBuilderProvider = clientBuilderProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.uuidInterceptorProvider = uuidInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are resolved left to right: builder, authenticator, auth interceptor, header
    // interceptor. A provider that throws stops the build before the module is called.
    return provideOkHttpClientWithTokenManagement(clientBuilderProvider.get(), authenticatorProvider.get(), authInterceptorProvider.get(), uuidInterceptorProvider.get());
  }

  public static NetworkServiceProvider_ProvideOkHttpClientWithTokenManagementFactory create(
      Provider<OkHttpClient.Builder> clientBuilderProvider,
      Provider<AuthenticatorWithRetry> authenticatorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<CommonHeaderInterceptor> uuidInterceptorProvider) {
    return new NetworkServiceProvider_ProvideOkHttpClientWithTokenManagementFactory(clientBuilderProvider, authenticatorProvider, authInterceptorProvider, uuidInterceptorProvider);
  }

  /**
   * Takes already-resolved dependencies so the client can be built without providers; a null
   * return from the module raises NullPointerException here.
   */
  public static OkHttpClient provideOkHttpClientWithTokenManagement(OkHttpClient.Builder clientBuilder,
      AuthenticatorWithRetry authenticator, AuthInterceptor authInterceptor,
      CommonHeaderInterceptor uuidInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkServiceProvider.INSTANCE.provideOkHttpClientWithTokenManagement(clientBuilder, authenticator, authInterceptor, uuidInterceptor));
  }
}
