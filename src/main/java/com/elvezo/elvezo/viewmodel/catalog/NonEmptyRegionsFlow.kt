/*
 * Wraps a nullable region-list flow so collectors see only non-null, non-empty lists, although the
 * element type stays nullable.
 */
package com.elvezo.elvezo.viewmodel.catalog

import com.elvezo.elvezo.data.core.Region

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyRegionsFlow (
    private val source: Flow<List<Region>?>) : Flow<List<Region>?> {
    override suspend fun collect(collector: FlowCollector<List<Region>?>) {
        source.collect(NonEmptyRegionsCollector(collector))
    }
}
