/*
 * Defines an FTS4 index over CoinEntity so that search terms, nicknames and names can be matched
 * by keyword.
 */
package com.elvezo.elvezo.data.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Fts4
import androidx.room.PrimaryKey

/**
 * Each rowid pairs an index row with the CoinEntity row it covers.
 */
@Entity(tableName = "keyword_search")
@Fts4(contentEntity = CoinEntity::class)
data class KeywordSearchEntity(
    @PrimaryKey
    @ColumnInfo(name = "rowid")
    val rowid: Int,
    val search_term: String?,
    val nickname: String?,
    val face_value_name: String,
    val default_name: String,
    val english_name: String?,
    val chinese_name: String?
)
