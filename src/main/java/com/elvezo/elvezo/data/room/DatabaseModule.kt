/*
 * Gives Hilt one app-wide catalog database, shared by every injection, and hands out its coin DAO.
 */
package com.elvezo.elvezo.data.room

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    /**
     * Build the database if it has not been yet
     */
    @Provides
    @Singleton
    fun provideCatalogDatabase(
        @ApplicationContext context: Context
    ): CatalogDatabase {
        // On first open, Room copies the bundled catalog.db asset into place. If the schema
        // version changes and no migration exists, the stored data is discarded and rebuilt, which
        // loses user edits such as favorites.
        return Room.databaseBuilder(
            context,
            CatalogDatabase::class.java,
            "catalog.db"
        )
            .createFromAsset("catalog.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * Supply Data Access Object
     */
    @Provides
    fun provideCoinDao(database: CatalogDatabase): CoinDao = database.coinDao()!!
}
