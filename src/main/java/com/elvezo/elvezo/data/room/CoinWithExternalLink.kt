/*
 * Pairs a full coin row with three nullable link columns from the same query result. It exposes
 * those links through ExternalLinkProvider's properties.
 */
package com.elvezo.elvezo.data.room

import androidx.room.ColumnInfo
import androidx.room.Embedded

data class CoinWithExternalLink(
    @Embedded val coin: CoinEntity,
    // override interface base value
    @ColumnInfo(name = "numista_link") override
        val numistaLink: String?,
    @ColumnInfo(name = "chngc_link") override
        val chngcLink: String?,
    @ColumnInfo(name = "other_link") override
        val otherLink: String?,
): ExternalLinkProvider
