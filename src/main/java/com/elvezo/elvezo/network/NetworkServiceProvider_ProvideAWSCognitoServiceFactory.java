/*
 * Supplies AWSCognitoService by passing a Retrofit instance, taken from the provider on each get,
 * to provideAWSCognitoService on NetworkServiceProvider.INSTANCE. create only stores the provider,
 * so no service is built until get or the static method is called.
 */
package com.elvezo.elvezo.network;

import com.elvezo.elvezo.network.common.AWSCognitoService;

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
public final class NetworkServiceProvider_ProvideAWSCognitoServiceFactory implements Factory<AWSCognitoService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkServiceProvider_ProvideAWSCognitoServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AWSCognitoService get() {
    return provideAWSCognitoService(retrofitProvider.get());
  }

  public static NetworkServiceProvider_ProvideAWSCognitoServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkServiceProvider_ProvideAWSCognitoServiceFactory(retrofitProvider);
  }

  public static AWSCognitoService provideAWSCognitoService(Retrofit retrofit) {
    // A null service from the provider method triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkServiceProvider.INSTANCE.provideAWSCognitoService(retrofit));
  }
}
