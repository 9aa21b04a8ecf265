package com.elvezo.elvezo.util

import kotlin.ranges.ClosedFloatingPointRange

/**
 * Below 9 the tolerance is ±0.1, so 5 gives 4.9..5.1; above it is ±1%, so 100 gives 99..101.
 */
fun getParameterRange(ref: Float): ClosedFloatingPointRange<Float> {
    // Small values get an absolute tolerance, larger ones a relative 1% tolerance
    if (ref < 9) {
        return (ref - 0.1f)..(ref + 0.1f)
    }
    return (0.99f * ref)..(ref * 1.01f)
}

fun parameterMatch(input: Float, ref: Float): Boolean {
    return input in getParameterRange(ref)
}
