/*
 * Logs every incoming optional filter and pushes the non-null ones into the view model's filter
 * state.
 */
package com.elvezo.elvezo.viewmodel.catalog

import com.elvezo.elvezo.model.catalog.CatalogFilter
import com.elvezo.elvezo.util.CustomLogger

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveCatalogFiltersCollector (private val model: FilterViewModel) : FlowCollector<CatalogFilter?> {
    override suspend fun emit(filter: CatalogFilter?) {
        CustomLogger.d(model.LOGTAG, "[observeCatalogFilters] optionalFilter = $filter")
        // A null filter is still logged but does not trigger a state update.
        filter?.let {
            model.updateFilterStateFlow(it)
        }
    }
}
