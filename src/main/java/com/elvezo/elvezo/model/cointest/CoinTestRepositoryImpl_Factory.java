/*
 * Supplies CoinTestRepositoryImpl to Dagger by combining a SoundAnalyser with a
 * CoinTestDataSource. Each get() resolves the analyser first and the data source second from their
 * providers. It hands both to newInstance, which constructs a new repository on every call.
 */
package com.elvezo.elvezo.model.cointest;

import com.elvezo.elvezo.data.audio.SoundAnalyser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoinTestRepositoryImpl_Factory implements Factory<CoinTestRepositoryImpl> {
  private final Provider<SoundAnalyser> soundAnalyserProvider;

  /**
   * Held as a provider like the analyser, so neither dependency is created until get() runs, and
   * constructing this factory only stores references.
   */
  private final Provider<CoinTestDataSource> coinTestDataSourceProvider;

  public CoinTestRepositoryImpl_Factory(Provider<SoundAnalyser> soundAnalyserProvider,
      Provider<CoinTestDataSource> coinTestDataSourceProvider) {
    this.soundAnalyserProvider = soundAnalyserProvider;
    this.coinTestDataSourceProvider = coinTestDataSourceProvider;
  }

  @Override
  public CoinTestRepositoryImpl get() {
    return newInstance(soundAnalyserProvider.get(), coinTestDataSourceProvider.get());
  }

  public static CoinTestRepositoryImpl_Factory create(
      Provider<SoundAnalyser> soundAnalyserProvider,
      Provider<CoinTestDataSource> coinTestDataSourceProvider) {
    return new CoinTestRepositoryImpl_Factory(soundAnalyserProvider, coinTestDataSourceProvider);
  }

  public static CoinTestRepositoryImpl newInstance(SoundAnalyser soundAnalyser,
      CoinTestDataSource coinTestDataSource) {
    return new CoinTestRepositoryImpl(soundAnalyser, coinTestDataSource);
  }
}
