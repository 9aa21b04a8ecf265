/*
 * Wraps a catalog query outcome as a success with a list, a thrown error, or a failure carrying a
 * count.
 */
package com.elvezo.elvezo.viewmodel.catalog

import androidx.compose.runtime.Immutable

@Immutable
sealed class CatalogQueryResult<out T> {
    @Immutable data class Success<out T> internal constructor(val coinList: List<T>) : CatalogQueryResult<List<T>>()
    @Immutable data class Error internal constructor(val error: Throwable) : CatalogQueryResult<Nothing>()
    @Immutable data class Failure internal constructor(val count: Int) : CatalogQueryResult<Nothing>()

    /**
     * Success prints only its list size, so logging a large list stays short rather than dumping
     * every element.
     */
    override fun toString() = when (this) {
        is Success<*> -> "Success[data=${coinList.size}]"
        is Failure -> "Failure[count=${count}]"
        is Error -> "Error[exception=${error}]"
    }
}
