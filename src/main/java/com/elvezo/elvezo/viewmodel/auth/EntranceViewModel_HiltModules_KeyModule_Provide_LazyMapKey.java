/*
 * Stores EntranceViewModel's fully qualified name as a string key, with a typed field so shrinkers
 * keep the type and rewrite the string together.
 */
package com.elvezo.elvezo.viewmodel.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class EntranceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  @KeepFieldType
  static EntranceViewModel entranceViewModel;

  public static String lazyClassKeyName = "com.elvezo.elvezo.viewmodel.auth.EntranceViewModel";
}
