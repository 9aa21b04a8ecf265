/*
 * Supplies the String key from LegendViewModel_HiltModules.KeyModule under the
 * HiltViewModelMap.KeySet qualifier, through a stateless factory whose single instance is shared.
 */
package com.elvezo.elvezo.viewmodel.catalog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LegendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LegendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(LegendViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class defers creating the shared instance until create first runs.
  public static final class InstanceHolder {
    private static final LegendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LegendViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
