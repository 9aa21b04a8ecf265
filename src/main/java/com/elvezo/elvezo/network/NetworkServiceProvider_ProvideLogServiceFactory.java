/*
 * Supplies LogService by passing a Retrofit, fetched from the provider on each get, to
 * provideLogService on NetworkServiceProvider.INSTANCE. The result is checked for null before it
 * is returned.
 */
package com.elvezo.elvezo.network;

import com.elvezo.elvezo.network.logs.LogService;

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
public final class NetworkServiceProvider_ProvideLogServiceFactory implements Factory<LogService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkServiceProvider_ProvideLogServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LogService get() {
    return provideLogService(retrofitProvider.get());
  }

  public static NetworkServiceProvider_ProvideLogServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkServiceProvider_ProvideLogServiceFactory(retrofitProvider);
  }

  // This is a static entry point the graph can call directly with an already resolved Retrofit,
  // bypassing the provider. A null return still fails with a NullPointerException.
  public static LogService provideLogService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkServiceProvider.INSTANCE.provideLogService(retrofit));
  }
}
