package com.elvezo.elvezo.viewmodel.cointest

import kotlinx.coroutines.flow.FlowCollector

/**
 * No-op collector for Unit flows that only need to be collected
 */
internal object NoOpUnitCollector : FlowCollector<Unit> {
    /**
     * Discards every value, so collecting only keeps the upstream flow running.
     */
    override suspend fun emit(value: Unit) {}
}
