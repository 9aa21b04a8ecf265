/*
 * Gives AccountViewModel's class name as a string key; the kept field type ties the string to the
 * class so shrinking stays consistent.
 */
package com.elvezo.elvezo.viewmodel.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.elvezo.elvezo.viewmodel.account.AccountViewModel";

  @KeepFieldType
  static AccountViewModel keepFieldType;
}
