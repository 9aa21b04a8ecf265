/*
 * Supplies, under the HiltViewModelMap.KeySet qualifier, the Boolean returned by
 * AuthActivityViewModel_HiltModules.KeyModule.provide(). The factory has no fields, so create()
 * hands out one shared instance, and both get() and the static provide() end in the same call.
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
public final class AuthActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AuthActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return AuthActivityViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AuthActivityViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The nested holder class is initialized only on first access from create(), and class
     * initialization guarantees the instance is built once even across threads.
     */
    static final AuthActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthActivityViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
