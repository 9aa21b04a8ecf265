/*
 * Dagger factory for the Boolean returned by NomadAccountViewModel_HiltModules.KeyModule.provide,
 * bound under Hilt's view model key-set qualifier. The factory holds no state, so create always
 * returns the single shared instance from InstanceHolder, which is built when that holder class
 * first loads.
 */
package com.elvezo.elvezo.viewmodel.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NomadAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NomadAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NomadAccountViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final NomadAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NomadAccountViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
