package com.elvezo.elvezo.util

/**
 * Both calls do nothing, so it fits wherever a CoroutineTracker is required but no counting is
 * wanted.
 */
class NoOpOperationTracker : CoroutineTracker {
    override fun increment() { /* Do nothing */ }
    override fun decrement() { /* Do nothing */ }
}
