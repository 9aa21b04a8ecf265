/*
 * Supplies the CoinTestService binding through
 * NetworkServiceProvider.INSTANCE.provideCheckService, passing the Retrofit obtained from the
 * provider on each get. The method name and the returned type differ, so search by either when
 * tracing this binding.
 */
package com.elvezo.elvezo.network;

import com.elvezo.elvezo.network.cointest.CoinTestService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkServiceProvider_ProvideCheckServiceFactory implements Factory<CoinTestService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkServiceProvider_ProvideCheckServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  // Whether the result is new or shared depends only on provideCheckService, because this class
  // adds no caching.
  @Override
  public CoinTestService get() {
    return provideCheckService(retrofitProvider.get());
  }

  public static NetworkServiceProvider_ProvideCheckServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkServiceProvider_ProvideCheckServiceFactory(retrofitProvider);
  }

  public static CoinTestService provideCheckService(Retrofit retrofit) {
    // A null return from provideCheckService fails immediately with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkServiceProvider.INSTANCE.provideCheckService(retrofit));
  }
}
