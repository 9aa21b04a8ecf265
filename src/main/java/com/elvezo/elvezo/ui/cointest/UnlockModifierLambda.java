/*
 * Lets the Compose runtime rerun one of two composables that each take a single argument plus a
 * changed mask and a default mask. Tag 0 casts the stored target to an UnlockDBType for the
 * screen's unlock section. Any other tag casts it to a Modifier for the subscription features
 * view. Both stored masks pass through untouched, beside the runtime's new Composer and changed
 * int.
 */
package com.elvezo.elvezo.ui.cointest;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.elvezo.elvezo.model.iap.UnlockDBType;
import com.elvezo.elvezo.ui.subscription.SubscriptionFeaturesViewKt;

import kotlin.jvm.functions.Function2;

/** Recompose callbacks taking changed and default masks, chosen by {@code $flags}. */
public final class UnlockModifierLambda implements Function2 {
    public final int changed;
    
    /**
     * Typed as Object so both kinds of target fit; the cast in invoke is the only check that it
     * matches the tag.
     */
    public final Object $target;
    
    public final int defaultMask;
    
    public final int $flags;
    
    public UnlockModifierLambda(Object $target, int changed, int defaultMask, int $flags) {
        this.$flags = $flags;
        this.$target = $target;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch ($flags) {
            case 0:
                {
                    UnlockDBType unlockType = (UnlockDBType) this.$target;
                    Composer composer = (Composer) composerArg;
                    int changedValue = (Integer) changedArg;
                    return CoinTestScreenKt.recomposeUnlockSection(unlockType, changed, defaultMask, composer, changedValue);
                }
            default:
                {
                    Modifier modifier = (Modifier) this.$target;
                    Composer composer = (Composer) composerArg;
                    int changedValue = (Integer) changedArg;
                    return SubscriptionFeaturesViewKt.recomposeSubscriptionFeaturesView(modifier, changed, defaultMask, composer, changedValue);
                }
        }
    }
}
