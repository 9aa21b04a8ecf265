/*
 * Supplies the Boolean from CoinTestViewModel_HiltModules.KeyModule.provide under the
 * HiltViewModelMap.KeySet qualifier. get delegates to the static provide, and create returns one
 * shared, stateless instance.
 */
package com.elvezo.elvezo.viewmodel.cointest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CoinTestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CoinTestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CoinTestViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when create first touches this class, and Java class
   * initialisation makes that one-time construction thread-safe.
   */
  public static final class InstanceHolder {
    static final CoinTestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoinTestViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
