/*
 * Keeps SignInViewModel's fully qualified name as a string map key; the typed field and
 * annotations let shrinkers keep the type and rewrite it.
 */
package com.elvezo.elvezo.viewmodel.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  @KeepFieldType
  static SignInViewModel signInViewModel;

  public static String lazyClassKeyName = "com.elvezo.elvezo.viewmodel.auth.SignInViewModel";
}
