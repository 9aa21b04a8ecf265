/*
 * Lists the sub-database filter choices, each with a numeric id, a fixed name returned by
 * toString, and a string resource.
 */
package com.elvezo.elvezo.ui.catalog

import com.elvezo.elvezo.R

enum class SubDBType(val id: Int, private val displayName: String, val res: Int) {
    ALL(0, "All", R.string.textAll),
    POPULAR(1, "Popular", R.string.popular),
    VERIFIED(2, "Verified", R.string.verified),
    FREE(3, "Free", R.string.free);

    override fun toString(): String = displayName

    companion object {
        /**
         * Unknown ids fall back to ALL, so fromInt(9) returns ALL.
         */
        fun fromInt(id: Int) = values().find { it.id == id } ?: ALL
    }
}
