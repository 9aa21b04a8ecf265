/*
 * Supplies, under the HiltViewModelMap.KeySet qualifier, the Boolean from
 * EntranceViewModel_HiltModules.KeyModule.provide(). Because it has no fields, create() returns
 * one shared instance, and get() and the static provide() both reach the same call.
 */
package com.elvezo.elvezo.viewmodel.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EntranceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EntranceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return EntranceViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EntranceViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Kept in a nested holder so it is built only on the first create() call, with class
     * initialization ensuring a single construction across threads.
     */
    static final EntranceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EntranceViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
