/*
 * Keeps EnterEmailViewModel's fully qualified name as a string map key; the typed field and
 * annotations let shrinkers keep the type and rewrite the string consistently.
 */
package com.elvezo.elvezo.viewmodel.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class EnterEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  @KeepFieldType
  static EnterEmailViewModel enterEmailViewModel;

  public static String lazyClassKeyName = "com.elvezo.elvezo.viewmodel.auth.EnterEmailViewModel";
}
