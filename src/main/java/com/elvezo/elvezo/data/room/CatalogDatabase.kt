/*
 * Room database holding the coin, region, keyword search and external link tables and exposing
 * them through CoinDao.
 */
package com.elvezo.elvezo.data.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.elvezo.elvezo.data.Constants

@Database(
    entities = [CoinEntity::class, RegionEntity::class, KeywordSearchEntity::class, ExternalLinkEntity::class], version = Constants.kDATABASE_VERSION,exportSchema = false)
abstract class CatalogDatabase : RoomDatabase() {

    abstract fun coinDao(): CoinDao?

}
