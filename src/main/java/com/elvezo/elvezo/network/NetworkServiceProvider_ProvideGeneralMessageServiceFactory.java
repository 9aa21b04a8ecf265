/*
 * Supplies GeneralMessageService, the type MessageManagerImpl_Factory consumes as its first
 * dependency, by handing a Retrofit from the provider to provideGeneralMessageService on
 * NetworkServiceProvider.INSTANCE. The factory only forwards: each get asks the provider and the
 * provider method again.
 */
package com.elvezo.elvezo.network;

import com.elvezo.elvezo.network.misc.GeneralMessageService;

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
public final class NetworkServiceProvider_ProvideGeneralMessageServiceFactory implements Factory<GeneralMessageService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkServiceProvider_ProvideGeneralMessageServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeneralMessageService get() {
    return provideGeneralMessageService(retrofitProvider.get());
  }

  public static NetworkServiceProvider_ProvideGeneralMessageServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkServiceProvider_ProvideGeneralMessageServiceFactory(retrofitProvider);
  }

  public static GeneralMessageService provideGeneralMessageService(Retrofit retrofit) {
    // A null result raises a NullPointerException rather than reaching the message manager.
    return Preconditions.checkNotNullFromProvides(NetworkServiceProvider.INSTANCE.provideGeneralMessageService(retrofit));
  }
}
