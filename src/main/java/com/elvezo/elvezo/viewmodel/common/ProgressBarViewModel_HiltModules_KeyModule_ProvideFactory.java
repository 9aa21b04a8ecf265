/*
 * Returns the Boolean from ProgressBarViewModel_HiltModules.KeyModule.provide under the
 * HiltViewModelMap.KeySet qualifier. get forwards to the static provide, and create always returns
 * the single stateless instance.
 */
package com.elvezo.elvezo.viewmodel.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ProgressBarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProgressBarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProgressBarViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when create first loads this holder class, which Java class initialisation
   * makes thread-safe without locking.
   */
  public static final class InstanceHolder {
    static final ProgressBarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
        new ProgressBarViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
