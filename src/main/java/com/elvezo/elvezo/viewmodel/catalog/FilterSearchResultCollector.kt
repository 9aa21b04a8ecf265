/*
 * Forwards each catalog query result collected from a flow straight to the filter view model's
 * processSearchResult.
 */
package com.elvezo.elvezo.viewmodel.catalog

import com.elvezo.elvezo.data.core.Coin

import kotlinx.coroutines.flow.FlowCollector

internal class FilterSearchResultCollector(private val viewModel: FilterViewModel) : FlowCollector<CatalogQueryResult<List<Coin>>> {
    override suspend fun emit(value: CatalogQueryResult<List<Coin>>) {
        viewModel.processSearchResult(value)
    }
}
