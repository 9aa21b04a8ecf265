/*
 * Coin metal categories, each pairing a numeric id, a toString label and a string resource.
 * fromInt maps unknown ids to ALL.
 */
package com.elvezo.elvezo.data.core

import com.elvezo.elvezo.R

enum class CoinType(val id: Int, private val displayName: String, val res: Int) {
    ALL(0, "All", R.string.textAll),
    GOLD(1, "Gold", R.string.textGold),
    SILVER(2, "Silver", R.string.textSilver);

    override fun toString(): String {
        return displayName
    }

    companion object {
        fun fromInt(id: Int): CoinType {
            return entries.find { it.id == id } ?: ALL
        }
    }
}
