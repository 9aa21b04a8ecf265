/*
 * Stores one target object, a changed mask and a tag, so the Compose runtime can rerun a result
 * composable with a new Composer. Tags 0 to 2 treat the target as a Function0 callback for the
 * bad-result view, its actions or its button. Any other tag treats the target as a Coin and reruns
 * the catalog's coin confirmation content. The constructor takes Object, so the caller must pair
 * the tag with the matching kind of target, or invoke throws ClassCastException.
 */
package com.elvezo.elvezo.ui.cointest;

import androidx.compose.runtime.Composer;

import com.elvezo.elvezo.data.core.Coin;
import com.elvezo.elvezo.ui.catalog.CoinConfirmationModalKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recompose callbacks for result views, chosen by {@code $flags}. */
public final class ResultComposeLambda implements Function2 {
    public final int changed;
    
    /**
     * A callback for tags 0 to 2 and a Coin otherwise; it is cast only after invoke picks the
     * branch.
     */
    public final Object $target;
    
    public final int $flags;
    
    public ResultComposeLambda(Object $target, int changed, int $flags) {
        this.$flags = $flags;
        this.$target = $target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch ($flags) {
            case 0:
                {
                    Function0 onAction = (Function0) this.$target;
                    Composer composer = (Composer) composerArg;
                    int changedValue = (Integer) changedArg;
                    return BadResultViewKt.recomposeBadResultView(onAction, changed, composer, changedValue);
                }
            case 1:
                {
                    Function0 onAction = (Function0) this.$target;
                    Composer composer = (Composer) composerArg;
                    int changedValue = (Integer) changedArg;
                    return BadResultViewKt.recomposeBadResultActions(onAction, changed, composer, changedValue);
                }
            case 2:
                {
                    Function0 onAction = (Function0) this.$target;
                    Composer composer = (Composer) composerArg;
                    int changedValue = (Integer) changedArg;
                    return BadResultViewKt.recomposeBadResultButton(onAction, changed, composer, changedValue);
                }
            default:
                {
                    Coin coin = (Coin) this.$target;
                    Composer composer = (Composer) composerArg;
                    int changedValue = (Integer) changedArg;
                    return CoinConfirmationModalKt.recomposeCoinConfirmationContent(coin, changed, composer, changedValue);
                }
        }
    }
}
