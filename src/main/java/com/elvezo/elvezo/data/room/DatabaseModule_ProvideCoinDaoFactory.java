/*
 * Dagger factory that produces the CoinDao. It takes the CatalogDatabase from its provider and
 * passes it to DatabaseModule.provideCoinDao. No scope is recorded, so each get asks the module
 * again, and a null result throws.
 */
package com.elvezo.elvezo.data.room;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideCoinDaoFactory implements Factory<CoinDao> {
  // Read at each get call rather than at construction.
  private final Provider<CatalogDatabase> databaseProvider;

  public DatabaseModule_ProvideCoinDaoFactory(Provider<CatalogDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CoinDao get() {
    return provideCoinDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideCoinDaoFactory create(
      Provider<CatalogDatabase> databaseProvider) {
    return new DatabaseModule_ProvideCoinDaoFactory(databaseProvider);
  }

  public static CoinDao provideCoinDao(CatalogDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCoinDao(database));
  }
}
