/*
 * Holds IAPViewModel's class name as the string key for BindsModule's @LazyClassKey entry. The
 * typed field keeps IAPViewModel referenced so that this name stays valid.
 */
package com.elvezo.elvezo.viewmodel.iap;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class IAPViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static IAPViewModel keepFieldType;

  /**
   * Returns the key to use with {@link dagger.multibindings.IntoMap}.
   */
  public static String lazyClassKeyName = "com.elvezo.elvezo.viewmodel.iap.IAPViewModel";
}
