/*
 * Supplies the AnonymousLoginService binding: get() takes a Retrofit from the injected provider
 * and hands it to the static provideNomadLoginService. That method delegates to the
 * NetworkServiceProvider singleton and rejects a null result.
 */
package com.elvezo.elvezo.network;

import com.elvezo.elvezo.network.account.AnonymousLoginService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
public final class NetworkServiceProvider_ProvideNomadLoginServiceFactory implements Factory<AnonymousLoginService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkServiceProvider_ProvideNomadLoginServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnonymousLoginService get() {
    // No instance is kept here, so each call resolves a Retrofit and asks the module again; any
    // reuse depends on the scope the component applies.
    return provideNomadLoginService(retrofitProvider.get());
  }

  public static NetworkServiceProvider_ProvideNomadLoginServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkServiceProvider_ProvideNomadLoginServiceFactory(retrofitProvider);
  }

  public static AnonymousLoginService provideNomadLoginService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkServiceProvider.INSTANCE.provideNomadLoginService(retrofit));
  }
}
