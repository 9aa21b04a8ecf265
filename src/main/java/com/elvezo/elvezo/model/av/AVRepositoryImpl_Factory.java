/*
 * Provides AVRepositoryImpl instances to Dagger by pulling a SoundDataSource from the stored
 * provider on each get() call and passing it to the constructor through newInstance. No instance
 * is cached here, so every get() yields a new repository.
 */
package com.elvezo.elvezo.model.av;

import com.elvezo.elvezo.data.audio.SoundDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AVRepositoryImpl_Factory implements Factory<AVRepositoryImpl> {
  private final Provider<SoundDataSource> soundDataSourceProvider;

  public AVRepositoryImpl_Factory(Provider<SoundDataSource> soundDataSourceProvider) {
    this.soundDataSourceProvider = soundDataSourceProvider;
  }

  @Override
  public AVRepositoryImpl get() {
    return newInstance(soundDataSourceProvider.get());
  }

  public static AVRepositoryImpl_Factory create(
      Provider<SoundDataSource> soundDataSourceProvider) {
    return new AVRepositoryImpl_Factory(soundDataSourceProvider);
  }

  /**
   * Static entry point for building the repository from a SoundDataSource already in hand, without
   * going through a provider.
   */
  public static AVRepositoryImpl newInstance(SoundDataSource soundDataSource) {
    return new AVRepositoryImpl(soundDataSource);
  }
}
