/*
 * Builds CoinTestDataSource instances for Dagger from a CoinTestService and a FeedbackService.
 * Both are kept as providers and resolved in that order at each get() call. They are then passed
 * to newInstance, which constructs a new data source every time; this class caches no result.
 */
package com.elvezo.elvezo.model.cointest;

import com.elvezo.elvezo.network.cointest.CoinTestService;
import com.elvezo.elvezo.network.misc.FeedbackService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoinTestDataSource_Factory implements Factory<CoinTestDataSource> {
  private final Provider<CoinTestService> coinTestServiceProvider;

  private final Provider<FeedbackService> feedbackServiceProvider;

  public CoinTestDataSource_Factory(Provider<CoinTestService> coinTestServiceProvider,
      Provider<FeedbackService> feedbackServiceProvider) {
    this.coinTestServiceProvider = coinTestServiceProvider;
    this.feedbackServiceProvider = feedbackServiceProvider;
  }

  @Override
  public CoinTestDataSource get() {
    return newInstance(coinTestServiceProvider.get(), feedbackServiceProvider.get());
  }

  public static CoinTestDataSource_Factory create(
      Provider<CoinTestService> coinTestServiceProvider,
      Provider<FeedbackService> feedbackServiceProvider) {
    return new CoinTestDataSource_Factory(coinTestServiceProvider, feedbackServiceProvider);
  }

  /**
   * Takes the two services positionally, in the same order as the CoinTestDataSource constructor,
   * so callers holding already-resolved services can build one without providers.
   */
  public static CoinTestDataSource newInstance(CoinTestService coinTestService,
      FeedbackService feedbackService) {
    return new CoinTestDataSource(coinTestService, feedbackService);
  }
}
