/*
 * Maps each row of the external_link table to an immutable record with up to three optional link
 * strings.
 */
package com.elvezo.elvezo.data.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * autoGenerate is off, so the caller must supply a unique ID before inserting.
 */
@Entity(tableName = "external_link")
data class ExternalLinkEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    val ID: Int,
    @ColumnInfo(name = "numista_link")
    override val numistaLink: String?,
    @ColumnInfo(name = "chngc_link")
    override val chngcLink: String?,
    @ColumnInfo(name = "other_link")
    override val otherLink: String?
) : ExternalLinkProvider
