/*
 * Contract for counting up and down; NoOpOperationTracker ignores both calls.
 */
package com.elvezo.elvezo.util

interface CoroutineTracker {
    fun increment()
    fun decrement()
}
