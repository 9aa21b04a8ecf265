/*
 * Holds the class-name string that keys SearchResultsViewModel's Binds map entry. It must equal
 * that class's fully qualified name, so moving or renaming the class means updating it.
 */
package com.elvezo.elvezo.viewmodel.catalog;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SearchResultsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SearchResultsViewModel keepFieldType;

  /**
   * Returns the key to use with {@link dagger.multibindings.IntoMap}.
   */
  public static String lazyClassKeyName = "com.elvezo.elvezo.viewmodel.catalog.SearchResultsViewModel";
}
