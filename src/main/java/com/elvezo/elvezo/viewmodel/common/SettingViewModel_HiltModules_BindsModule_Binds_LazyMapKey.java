/*
 * Stores SettingViewModel's class name as a string map key; the annotations mark it as a class
 * name and keep the field's type.
 */
package com.elvezo.elvezo.viewmodel.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.elvezo.elvezo.viewmodel.common.SettingViewModel";

  @KeepFieldType
  static SettingViewModel keepFieldType;
}
