/*
 * Exposes UserVerificationViewModel_HiltModules.KeyModule.provide() to Dagger as a
 * Factory<Boolean> under the Hilt view-model key-set qualifier. The factory has no state, so
 * create() always returns the single INSTANCE, which the JVM builds lazily the first time
 * InstanceHolder is used. get() boxes whatever provide() returns.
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
public final class UserVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserVerificationViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final UserVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserVerificationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
