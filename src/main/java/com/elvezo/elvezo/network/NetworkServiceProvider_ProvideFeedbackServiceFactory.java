/*
 * Supplies FeedbackService: each get reads a Retrofit from the @Named-qualified provider and
 * passes it to provideFeedbackService on NetworkServiceProvider.INSTANCE. create wraps the
 * provider without building anything, so Retrofit is first requested when get runs.
 */
package com.elvezo.elvezo.network;

import com.elvezo.elvezo.network.misc.FeedbackService;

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
public final class NetworkServiceProvider_ProvideFeedbackServiceFactory implements Factory<FeedbackService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkServiceProvider_ProvideFeedbackServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedbackService get() {
    // Whether repeated calls share one service depends on provideFeedbackService and on the
    // graph's scoping, not on this factory.
    return provideFeedbackService(retrofitProvider.get());
  }

  public static NetworkServiceProvider_ProvideFeedbackServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkServiceProvider_ProvideFeedbackServiceFactory(retrofitProvider);
  }

  public static FeedbackService provideFeedbackService(Retrofit retrofit) {
    // A null result from the provider method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkServiceProvider.INSTANCE.provideFeedbackService(retrofit));
  }
}
