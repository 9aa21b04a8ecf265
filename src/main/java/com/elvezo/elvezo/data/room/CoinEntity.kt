/*
 * Defines the Room row for the coin table, one record per coin with its region, status, name,
 * physical, mint-year, image and search-text columns. The indices cover combinations of metal,
 * region, mint-year range and cost. A second set of indices leads with the popular column, for
 * lookups limited to popular coins. region_id is a foreign key to the region table, and the
 * companion holds sentinel values and codes for the method column.
 */
package com.elvezo.elvezo.data.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * SQLite can use a multi-column index only through a leftmost prefix of its columns. So a filter
 * on metal alone uses metal_index, not metal_year_index, and a popular-only filter needs indices
 * that start with popular. Because of the CASCADE rule, deleting a region row also deletes every
 * coin whose region_id matches it. region_index keeps that child column indexed for the
 * foreign-key checks.
 */
@Entity(
    tableName = "coin",
    indices = [
        Index(
            value = ["metal"],
            name = "metal_index",
        ),
        Index(
            value = ["region_id"],
            name = "region_index"
        ),
        Index(
            value = ["startmint", "endmint"],
            name = "year_index"
        ),
        Index(
            value = ["startmint","endmint","metal"],
            name = "metal_year_index"
        ),
        Index(
            value = ["startmint","endmint","region_id"],
            name = "region_year_index"
        ),
        Index(
            value = ["metal","region_id"],
            name = "metal_region_index"
        ),
        Index(
            value = ["startmint","endmint","region_id","metal"],
            name = "metal_year_region_index"
        ),
        // POPULAR (searching within popular sets)
        Index(
            value = ["popular","metal"],
            name = "popular_metal_index",
        ),
        Index(
            value = ["popular","region_id"],
            name = "popular_region_index"
        ),
        Index(
            value = ["popular","startmint", "endmint"],
            name = "popular_year_index"
        ),
        Index(
            value = ["popular","startmint","endmint","metal"],
            name = "popular_metal_year_index"
        ),
        Index(
            value = ["popular","startmint","endmint","region_id"],
            name = "popular_region_year_index"
        ),
        Index(
            value = ["popular","startmint","endmint","region_id","metal"],
            name = "popular_metal_year_region_index"
        ),
        Index(
            value = ["cost"],
            name = "cost_index"
        ),
    ],
    foreignKeys = [
        ForeignKey(
            entity = RegionEntity::class,
            parentColumns = ["id"],
            childColumns = ["region_id"],
            onDelete = ForeignKey.CASCADE,
        )
    ]
)
data class CoinEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id") val ID: Int, // matches id in COIN table
    @ColumnInfo(name = "region_id") val regionID: Int, // matches id in region table
    // status
    @ColumnInfo(name = "method") val method:Int, // e.g. [kVERIFIED] or [kGENERIC]
    @ColumnInfo(name = "cost")  val cost:Int,
    @ColumnInfo(name = "popular") val isPopular:Int,
    @ColumnInfo(name = "favorite") val isFavorite:Int, // whether user marked coin as favorite
    // name
    @ColumnInfo(name = "nickname") val nickname: String?, // custom name.
    @ColumnInfo(name = "face_value_name") val faceValueName: String,
    // genus
    @ColumnInfo(name = "metal") val metal:Int, // metal id
    @ColumnInfo(name = "fineness") val fineness:Float?,
    @ColumnInfo(name = "weight") val weight:Float,
    @ColumnInfo(name = "diameter") val diameter:Float,
    // species
    @ColumnInfo(name = "facevalue") val faceValue:Float, // face value
    @ColumnInfo(name = "currency_name") val currencyName: String?,
    // time
    @ColumnInfo(name = "startmint") val startMint:Int, // start year
    @ColumnInfo(name = "endmint") val endMint:Int, // end year
    // media
    @ColumnInfo(name = "obverse") val imgObverse: String?, // obverse image name
    @ColumnInfo(name = "reverse") val imgReverse: String?, // reverse image name
    @ColumnInfo(name = "default_name") val defaultName:String,
    // database filtration layers
    @ColumnInfo(name = "search_term") val searchTerm:String?,
    @ColumnInfo(name = "english_name") val englishName:String?,
    @ColumnInfo(name = "chinese_name") val chineseName:String?,
) {
    // Constants shared by code that builds or classifies CoinEntity rows; none of them is a
    // column.
    companion object {
        // coin id for initializing entities that will be inserted into the db
        const val kCOIN_ID_FOR_INIT = -1
        /**
         * -1 lies outside any valid percentage, so a real fineness value cannot be mistaken for
         * this marker.
         */
        const val kUNKNOWN_FINENESS = -1f // not a valid percent

        // values for [method]
        const val kGENERIC = 0
        /**
         * kGENERIC, kVERIFIED and kTHREE_STAR are plain Int codes stored in the method column.
         * Each has a distinct value, so a row's method can be matched against exactly one of them.
         */
        const val kTHREE_STAR = 210
        const val kVERIFIED = 200
        /**
         * Unlike the codes above, this is a String, so it is never stored in the Int method
         * column.
         */
        const val CUSTOM = "Custom"
    }
}
