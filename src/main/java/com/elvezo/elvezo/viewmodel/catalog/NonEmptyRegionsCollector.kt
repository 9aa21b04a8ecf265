/*
 * Passes region lists downstream only when they hold at least one element.
 */
package com.elvezo.elvezo.viewmodel.catalog

import com.elvezo.elvezo.data.core.Region

import kotlinx.coroutines.flow.FlowCollector

// Flow Collector
class NonEmptyRegionsCollector (
    private val downstream: FlowCollector<List<Region>?>
) : FlowCollector<List<Region>?> {
    override suspend fun emit(value: List<Region>?) {
        // Null and empty lists are both dropped, so downstream never receives either.
        if (!value.isNullOrEmpty()) {
            downstream.emit(value)
        }
    }
}
