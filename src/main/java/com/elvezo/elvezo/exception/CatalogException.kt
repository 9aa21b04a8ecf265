/*
 * Sealed catalog error whose one case embeds the missing coin id.
 */
package com.elvezo.elvezo.exception

sealed class CatalogException(override val message: String) : Exception(message) {
    data class CoinNotFound(
        val coinId: Int
    ) : CatalogException("Coin not found, coin_id = $coinId")
}
