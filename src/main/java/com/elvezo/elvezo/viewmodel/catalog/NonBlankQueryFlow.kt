/*
 * Wraps a string flow so that every collection filters out empty strings before they reach the
 * caller's collector.
 */
package com.elvezo.elvezo.viewmodel.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonBlankQueryFlow (
    private val source: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(NonBlankQueryCollector(collector))
    }
}
