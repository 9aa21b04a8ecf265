/*
 * Wraps a Boolean flow so that each collection delivers only its true emissions and drops every
 * false one.
 */
package com.elvezo.elvezo.viewmodel.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrueFlagFlow (
    private val source: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(TrueFlagCollector(collector))
    }
}
