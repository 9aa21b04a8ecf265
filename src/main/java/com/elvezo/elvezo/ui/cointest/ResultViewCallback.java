/*
 * Holds one callback and passes it to one of three static helpers picked by tag: the result view's
 * for tag 0, the screen's for tag 1, and the good-score view's for any other tag; each helper's
 * return value is handed back unchanged.
 */
package com.elvezo.elvezo.ui.cointest;

import kotlin.jvm.functions.Function0;

/** Wraps a result view callback, chosen by {@code $flags}. */
public final class ResultViewCallback implements Function0 {
    
    public final Function0 $onAction;
    
    public final int $flags;
    
    public ResultViewCallback(Function0 $onAction, int $flags) {
        this.$flags = $flags;
        this.$onAction = $onAction;
    }

    @Override
    public final Object invoke() {
        switch ($flags) {
            case 0:
                return CoinTestResultViewKt$CoinTestResultView$1.invokeCallback($onAction);
            case 1:
                return CoinTestScreenKt$CoinTestScreen$1$7.invokeCallback($onAction);
            default:
                return GoodScoreResultViewKt.invokeCallback($onAction);
        }
    }
}
