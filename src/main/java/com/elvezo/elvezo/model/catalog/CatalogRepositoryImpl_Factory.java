/*
 * Creates CatalogRepositoryImpl instances for Dagger from a CoinDao and a SharedPreferences
 * instance. Each is held as a provider and resolved only when get() runs. get() forwards both to
 * newInstance, which calls the constructor, so each call yields a new repository.
 */
package com.elvezo.elvezo.model.catalog;

import android.content.SharedPreferences;

import com.elvezo.elvezo.data.room.CoinDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CatalogRepositoryImpl_Factory implements Factory<CatalogRepositoryImpl> {
  private final Provider<CoinDao> coinDaoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CatalogRepositoryImpl_Factory(Provider<CoinDao> coinDaoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.coinDaoProvider = coinDaoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CatalogRepositoryImpl get() {
    return newInstance(coinDaoProvider.get(), sharedPreferencesProvider.get());
  }

  public static CatalogRepositoryImpl_Factory create(Provider<CoinDao> coinDaoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CatalogRepositoryImpl_Factory(coinDaoProvider, sharedPreferencesProvider);
  }

  public static CatalogRepositoryImpl newInstance(CoinDao coinDao,
      SharedPreferences sharedPreferences) {
    return new CatalogRepositoryImpl(coinDao, sharedPreferences);
  }
}
