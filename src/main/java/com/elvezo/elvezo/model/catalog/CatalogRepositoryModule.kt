/*
 * Hilt binds CatalogRepository to CatalogRepositoryImpl, application-wide.
 */
package com.elvezo.elvezo.model.catalog

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface CatalogRepositoryModule {
    @Binds
    fun getCatalogRepository(catalogRepositoryImpl: CatalogRepositoryImpl): CatalogRepository
}
