/*
 * Forwards only true values downstream, so a false emission never reaches the wrapped collector.
 */
package com.elvezo.elvezo.viewmodel.catalog

import kotlinx.coroutines.flow.FlowCollector

class TrueFlagCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
