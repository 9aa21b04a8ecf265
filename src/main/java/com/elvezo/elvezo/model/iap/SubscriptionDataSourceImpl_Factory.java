/*
 * Builds SubscriptionDataSourceImpl for Dagger around a single SubscriptionService, which is
 * resolved from its provider only when get() is called. newInstance is the direct constructor path
 * when a service is already at hand.
 */
package com.elvezo.elvezo.model.iap;

import com.elvezo.elvezo.network.privilege.SubscriptionService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionDataSourceImpl_Factory implements Factory<SubscriptionDataSourceImpl> {
  private final Provider<SubscriptionService> subscriptionServiceProvider;

  public SubscriptionDataSourceImpl_Factory(
      Provider<SubscriptionService> subscriptionServiceProvider) {
    this.subscriptionServiceProvider = subscriptionServiceProvider;
  }

  @Override
  public SubscriptionDataSourceImpl get() {
    // Builds a new data source on each call. The Singleton scope recorded above is not applied
    // inside this factory.
    return newInstance(subscriptionServiceProvider.get());
  }

  public static SubscriptionDataSourceImpl_Factory create(
      Provider<SubscriptionService> subscriptionServiceProvider) {
    return new SubscriptionDataSourceImpl_Factory(subscriptionServiceProvider);
  }

  public static SubscriptionDataSourceImpl newInstance(SubscriptionService subscriptionService) {
    return new SubscriptionDataSourceImpl(subscriptionService);
  }
}
