/*
 * Wraps one of four int-to-int offset functions as a Function1, so it can be passed where a lambda
 * over a boxed Integer is expected; the tag picks slide-in, slide-out, expand or collapse, and
 * every tag above 2 or below 0 takes collapse.
 */
package com.elvezo.elvezo.ui.cointest;

import kotlin.jvm.functions.Function1;

/** Maps an int to an animation offset, chosen by {@code $flags}. */
public final class CoinTestIntMapper implements Function1 {
    public final int $flags;
    
    public CoinTestIntMapper(int $flags) {
        this.$flags = $flags;
    }

    @Override
    public final Object invoke(Object value) {
        int flags = this.$flags;
        // Unboxing throws if the argument is null or not an Integer.
        int intValue = (Integer) value;
        int result;
        switch (flags) {
            case 0:
                result = CoinTestScreenKt.slideInOffset(intValue);
                break;
            case 1:
                result = CoinTestScreenKt.slideOutOffset(intValue);
                break;
            case 2:
                result = CollapsibleLegendViewKt.expandOffset(intValue);
                break;
            default:
                result = CollapsibleLegendViewKt.collapseOffset(intValue);
                break;
        }
        return result;
    }
}
