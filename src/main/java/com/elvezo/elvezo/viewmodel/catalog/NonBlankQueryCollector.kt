/*
 * Forwards only non-empty strings to the wrapped collector and drops empty ones.
 */
package com.elvezo.elvezo.viewmodel.catalog

import kotlinx.coroutines.flow.FlowCollector

// Flow Collector
class NonBlankQueryCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Only emit non-empty strings
        if (value.isNotEmpty()) {
            // A string made only of spaces is not empty, so it still passes through.
            downstream.emit(value)
        }
    }
}
