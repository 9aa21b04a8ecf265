/*
 * Builds a CatalogFilter with its arguments reordered: the constructor takes isFirstFilter,
 * customLimit, isRegion, filteredCountries and then isShowOnlyCustomized.
 */
package com.elvezo.elvezo.viewmodel.catalog

import com.elvezo.elvezo.model.catalog.CatalogFilter

internal fun toCatalogFilter(isRegion: Int, isFirstFilter: Int, isShowOnlyCustomized: Int, customLimit: Int, filteredCountries: String) = CatalogFilter(isFirstFilter, customLimit, isRegion, filteredCountries, isShowOnlyCustomized)
