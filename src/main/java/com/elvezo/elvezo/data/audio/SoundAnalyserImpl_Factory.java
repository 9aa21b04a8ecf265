/*
 * Supplies SoundAnalyserImpl objects to a Dagger component; the analyser takes no dependencies, so
 * one shared factory serves every caller and each get call builds a fresh analyser.
 */
package com.elvezo.elvezo.data.audio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SoundAnalyserImpl_Factory implements Factory<SoundAnalyserImpl> {
  @Override
  public SoundAnalyserImpl get() {
    return newInstance();
  }

  public static SoundAnalyserImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SoundAnalyserImpl newInstance() {
    return new SoundAnalyserImpl();
  }

  /**
   * The JVM initialises this holder only on first access, so the shared factory is created lazily
   * and once.
   */
  public static final class InstanceHolder {
    static final SoundAnalyserImpl_Factory INSTANCE = new SoundAnalyserImpl_Factory();

    private InstanceHolder() {
    }
  }
}
