/*
 * Packs the five filter values into FilterParams in the order they are received.
 */
package com.elvezo.elvezo.viewmodel.catalog

internal fun toFilterParams(isRegion: Int, isFirstFilter: Int, isShowOnlyCustomized: Int, customLimit: Int, filteredCountries: String) = FilterViewModel.FilterParams(isRegion, isFirstFilter, isShowOnlyCustomized, customLimit, filteredCountries)
