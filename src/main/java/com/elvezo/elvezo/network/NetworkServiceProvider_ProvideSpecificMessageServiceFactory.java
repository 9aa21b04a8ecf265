/*
 * Turns a @Named Retrofit into the SpecificMessageService API. get() resolves the Retrofit from
 * its provider, and the static method asks the NetworkServiceProvider singleton to create the
 * service, throwing NullPointerException if it returns null.
 */
package com.elvezo.elvezo.network;

import com.elvezo.elvezo.network.misc.SpecificMessageService;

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
public final class NetworkServiceProvider_ProvideSpecificMessageServiceFactory implements Factory<SpecificMessageService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkServiceProvider_ProvideSpecificMessageServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SpecificMessageService get() {
    // The Retrofit is resolved on each call, so without an outer scope wrapper repeated get()
    // calls build a new service each time.
    return provideSpecificMessageService(retrofitProvider.get());
  }

  public static NetworkServiceProvider_ProvideSpecificMessageServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkServiceProvider_ProvideSpecificMessageServiceFactory(retrofitProvider);
  }

  public static SpecificMessageService provideSpecificMessageService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkServiceProvider.INSTANCE.provideSpecificMessageService(retrofit));
  }
}
