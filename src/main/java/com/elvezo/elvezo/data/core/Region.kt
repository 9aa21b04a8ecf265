/*
 * Region is a named record whose toString returns its name. defaultAll builds id 0 named "All".
 */
package com.elvezo.elvezo.data.core

import androidx.compose.runtime.Immutable

@Immutable
data class Region(
    val id: Int,
    val name: String
) {
    override fun toString(): String = name

    companion object {
        fun defaultAll() = Region(0, "All")
    }
}
