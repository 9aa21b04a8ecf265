/*
 * Holds the class-name string that keys UserVerificationViewModel's KeyModule map entry. It has to
 * equal that class's fully qualified name and must change whenever the class moves or is renamed.
 */
package com.elvezo.elvezo.viewmodel.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class UserVerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static UserVerificationViewModel keepFieldType;

  /**
   * Returns the key to use with {@link dagger.multibindings.IntoMap}.
   */
  public static String lazyClassKeyName = "com.elvezo.elvezo.viewmodel.auth.UserVerificationViewModel";
}
