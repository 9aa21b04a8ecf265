/*
 * Supplies AccountService for the graph: get takes a Retrofit from the @Named-qualified provider
 * and hands it to provideAccountService on NetworkServiceProvider.INSTANCE, which produces the
 * service.
 */
package com.elvezo.elvezo.network;

import com.elvezo.elvezo.network.account.AccountService;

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
public final class NetworkServiceProvider_ProvideAccountServiceFactory implements Factory<AccountService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkServiceProvider_ProvideAccountServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  // Each call queries the provider and the provider method again, and the factory keeps no service
  // between calls.
  @Override
  public AccountService get() {
    return provideAccountService(retrofitProvider.get());
  }

  public static NetworkServiceProvider_ProvideAccountServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkServiceProvider_ProvideAccountServiceFactory(retrofitProvider);
  }

  public static AccountService provideAccountService(Retrofit retrofit) {
    // checkNotNullFromProvides rejects a null return with a NullPointerException, so callers never
    // receive a null AccountService.
    return Preconditions.checkNotNullFromProvides(NetworkServiceProvider.INSTANCE.provideAccountService(retrofit));
  }
}
