/*
 * Turns each emitted catalog filter into a rerun of the coin search on the owning view model.
 */
package com.elvezo.elvezo.viewmodel.catalog

import com.elvezo.elvezo.model.catalog.CatalogFilter
import com.elvezo.elvezo.util.CustomLogger

import kotlinx.coroutines.flow.FlowCollector

internal class InputChangesReloadCollector (private val model: FilterViewModel) : FlowCollector<CatalogFilter> {
    override suspend fun emit(filter: CatalogFilter) {
        CustomLogger.d(model.LOGTAG, "[observeInputChanges] Filter part 2 changed, reload data")
        // The filter value itself is unused here, and the search reads the current value of the
        // database flag instead.
        model.searchCoins(false, model.databaseLocal.value)
    }
}
