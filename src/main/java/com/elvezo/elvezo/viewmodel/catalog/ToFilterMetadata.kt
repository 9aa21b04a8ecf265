/*
 * Packs the countries, regions and applied flag into FilterMetadata in the same order.
 */
package com.elvezo.elvezo.viewmodel.catalog

import com.elvezo.elvezo.data.core.Region

internal fun toFilterMetadata(countries: String, regions: List<Region>, isFilterApplied: Boolean) = FilterViewModel.FilterMetadata(countries, regions, isFilterApplied)
