/*
 * Maps the region table, which holds each region's name in six languages under an id the caller
 * chooses.
 */
package com.elvezo.elvezo.data.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "region")
data class RegionEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name="id")
    val ID : Int,
    @ColumnInfo(name="english_name")
    val englishName : String,
    @ColumnInfo(name="french_name")
    val frenchName : String,
    @ColumnInfo(name="chinese_name")
    val chineseName : String,
    @ColumnInfo(name="spanish_name")
    val spanishName : String,
    @ColumnInfo(name="german_name")
    val germanName : String,
    @ColumnInfo(name="italian_name")
    val italianName : String,
){
    companion object{
        /**
         * The id-only constructor writes this text into the Spanish, German and Italian names.
         */
        const val CUSTOM = "Custom"
    }
    /**
     * Builds a region from an id alone, e.g. RegionEntity(5) has englishName "english", frenchName
     * "french", chineseName "chinese" and CUSTOM for the other three.
     */
    constructor(id : Int): this(
        ID = id,
        englishName = "english",
        frenchName = "french",
        chineseName = "chinese",
        spanishName = CUSTOM,
        germanName = CUSTOM,
        italianName = CUSTOM
    )
}
