/*
 * Supplies IAPValidationService by forwarding a Retrofit, read from the provider on each get, to
 * provideIAPValidationService on NetworkServiceProvider.INSTANCE. create only captures the
 * provider, so neither the Retrofit nor the service is touched until get or the static method
 * runs.
 */
package com.elvezo.elvezo.network;

import com.elvezo.elvezo.network.privilege.IAPValidationService;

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
public final class NetworkServiceProvider_ProvideIAPValidationServiceFactory implements Factory<IAPValidationService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkServiceProvider_ProvideIAPValidationServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IAPValidationService get() {
    return provideIAPValidationService(retrofitProvider.get());
  }

  public static NetworkServiceProvider_ProvideIAPValidationServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkServiceProvider_ProvideIAPValidationServiceFactory(retrofitProvider);
  }

  public static IAPValidationService provideIAPValidationService(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null service into a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(NetworkServiceProvider.INSTANCE.provideIAPValidationService(retrofit));
  }
}
