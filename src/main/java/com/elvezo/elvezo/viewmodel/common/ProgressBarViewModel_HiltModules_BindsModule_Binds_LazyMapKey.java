/*
 * Holds ProgressBarViewModel's fully qualified name as a string map key; the annotations mark it
 * as a class name and keep the field type.
 */
package com.elvezo.elvezo.viewmodel.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ProgressBarViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.elvezo.elvezo.viewmodel.common.ProgressBarViewModel";

  @KeepFieldType
  static ProgressBarViewModel keepFieldType;
}
