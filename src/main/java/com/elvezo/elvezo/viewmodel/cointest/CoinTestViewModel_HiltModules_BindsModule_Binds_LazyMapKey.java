/*
 * Stores CoinTestViewModel's class name as a string map key; the annotations mark it as a class
 * name and keep the field's type.
 */
package com.elvezo.elvezo.viewmodel.cointest;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class CoinTestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel";

  @KeepFieldType
  static CoinTestViewModel keepFieldType;
}
