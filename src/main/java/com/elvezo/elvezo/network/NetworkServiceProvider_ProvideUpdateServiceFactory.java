/*
 * Provides UpdateService from a Retrofit resolved through the injected provider; the static
 * provideUpdateService delegates to the NetworkServiceProvider singleton and throws
 * NullPointerException if it returns null.
 */
package com.elvezo.elvezo.network;

import com.elvezo.elvezo.network.misc.UpdateService;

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
public final class NetworkServiceProvider_ProvideUpdateServiceFactory implements Factory<UpdateService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkServiceProvider_ProvideUpdateServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UpdateService get() {
    // Every call resolves Retrofit again and asks the module for a new service; this class caches
    // nothing.
    return provideUpdateService(retrofitProvider.get());
  }

  public static NetworkServiceProvider_ProvideUpdateServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkServiceProvider_ProvideUpdateServiceFactory(retrofitProvider);
  }

  /**
   * Can be called directly with a Retrofit already in hand, bypassing the provider.
   */
  public static UpdateService provideUpdateService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkServiceProvider.INSTANCE.provideUpdateService(retrofit));
  }
}
