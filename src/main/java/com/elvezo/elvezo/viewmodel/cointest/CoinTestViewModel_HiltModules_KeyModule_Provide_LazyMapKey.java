/*
 * Keeps CoinTestViewModel's class name as a string key; the annotations flag it as a class name
 * and retain the field type.
 */
package com.elvezo.elvezo.viewmodel.cointest;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class CoinTestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel";

  @KeepFieldType
  static CoinTestViewModel keepFieldType;
}
