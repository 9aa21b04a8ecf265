/*
 * Assembles the filter screen's UI state from the current filter parameters, the loaded filter
 * metadata and the app state.
 */
package com.elvezo.elvezo.viewmodel.catalog

internal fun buildFilterUiState(
    params: FilterViewModel.FilterParams,
    metadata: FilterViewModel.FilterMetadata,
    state: FilterViewModel.AppState
): FilterViewModel.FilterUiState {
    // Arguments are positional, so their order here must follow the FilterUiState constructor's
    // parameter order exactly.
    return FilterViewModel.FilterUiState(
        // IAP Settings
        state.unlockAllCoins,

        // Database
        params.subDBID,
        params.coinTypeID,
        params.regionID,
        metadata.databaseLocal,

        // Filter Values
        params.year,
        params.keyword,

        // Database Info
        metadata.regionList,

        // Status
        metadata.filterLoaded,
        state.statusProperties,

        // Loading
        state.isLoading,
    )
}
