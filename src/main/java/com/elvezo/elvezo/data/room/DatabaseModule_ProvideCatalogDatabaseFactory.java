/*
 * Supplies the app-wide CatalogDatabase to the dependency graph. get pulls a Context from the
 * provider and passes it to DatabaseModule's provideCatalogDatabase, and a null result is
 * rejected.
 */
package com.elvezo.elvezo.data.room;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records singleton scope and an application-context qualifier for the supplied Context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideCatalogDatabaseFactory implements Factory<CatalogDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideCatalogDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CatalogDatabase get() {
    return provideCatalogDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideCatalogDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideCatalogDatabaseFactory(contextProvider);
  }

  // Static entry point usable without a factory instance; get delegates here.
  public static CatalogDatabase provideCatalogDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCatalogDatabase(context));
  }
}
