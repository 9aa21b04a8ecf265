/*
 * Defines the one-shot navigation events the catalog screen can receive.
 */
package com.elvezo.elvezo.viewmodel.catalog

import androidx.compose.runtime.Immutable

@Immutable
sealed class CatalogNavigationEvent {
    @Immutable data object NavigateToCoinTest : CatalogNavigationEvent()
}
