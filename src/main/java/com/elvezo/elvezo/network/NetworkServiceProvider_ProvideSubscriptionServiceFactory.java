/*
 * Provides SubscriptionService by resolving a @Named Retrofit and passing it to the
 * NetworkServiceProvider singleton, with a null check on what the module returns.
 */
package com.elvezo.elvezo.network;

import com.elvezo.elvezo.network.privilege.SubscriptionService;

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
public final class NetworkServiceProvider_ProvideSubscriptionServiceFactory implements Factory<SubscriptionService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkServiceProvider_ProvideSubscriptionServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionService get() {
    // get() holds no state beyond the provider, so each call resolves Retrofit and builds anew
    // unless the component caches the result.
    return provideSubscriptionService(retrofitProvider.get());
  }

  public static NetworkServiceProvider_ProvideSubscriptionServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    // Constructing through create does not touch the provider; resolution is deferred to get().
    return new NetworkServiceProvider_ProvideSubscriptionServiceFactory(retrofitProvider);
  }

  public static SubscriptionService provideSubscriptionService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkServiceProvider.INSTANCE.provideSubscriptionService(retrofit));
  }
}
