/*
 * Packs the arguments of one composable call into a Function2, so the Compose runtime can call it
 * again with a Composer and a changed int when that call needs redrawing. The int tag picks the
 * target: 0, 1 and 2 go to three collapsible legend functions, 3 goes to the basic legend view,
 * and any other value goes to the app banner. The first constructor takes the tag from its caller.
 * The second always sets the tag to 4 and stores the banner's message and two callbacks in the
 * same untyped fields that the legend cases read as coin, unlock type and modifier. Each branch's
 * casts therefore hold only if the object was built by the matching constructor.
 */
package com.elvezo.elvezo.ui.cointest;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.elvezo.elvezo.data.core.Coin;
import com.elvezo.elvezo.model.iap.UnlockDBType;
import com.elvezo.elvezo.model.messagehub.AppMessage;
import com.elvezo.elvezo.ui.common.BasicLegendViewKt;
import com.elvezo.elvezo.ui.messagehub.AppBannerViewKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callbacks for legend views and the app banner, chosen by {@code $flags}.
 * For the banner, {@code $coin} holds the message and {@code $unlockType} and {@code $mod} hold its callbacks.
 */
public final class CoinLegendComposableLambda implements Function2 {
    
    /**
     * Holds a Coin for tags 0 to 3 and an AppMessage for the banner tag; it is typed as Object so
     * one field serves both constructors.
     */
    public final Object $coin;
    
    /**
     * Unlock state in the legend cases; in the banner case it carries the enabled flag instead.
     */
    public final boolean $isUnlocked;
    
    /**
     * Unlock type in the legend cases, and the on-action callback in the banner case.
     */
    public final Object $unlockType;
    
    /**
     * Modifier in the legend cases, and the dismiss callback in the banner case.
     */
    public final Object $mod;
    
    /**
     * Mask captured at construction and passed to every target unchanged, next to the new int the
     * runtime supplies on each call.
     */
    public final int changed;
    
    /**
     * Default mask captured at construction and passed to every target unchanged.
     */
    public final int defaultMask;
    
    public final int $flags;
    
    public CoinLegendComposableLambda(Coin $coin, boolean $isUnlocked, UnlockDBType $unlockType, Modifier $mod, int changed, int defaultMask, int $flags) {
        this.$flags = $flags;
        this.$coin = $coin;
        this.$isUnlocked = $isUnlocked;
        this.$unlockType = $unlockType;
        this.$mod = $mod;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Banner constructor: fixing the tag at 4 sends invoke to the default branch, which is the
     * only branch that casts these fields to banner types.
     */
    public CoinLegendComposableLambda(AppMessage message, Function0 onAction, Function0 onDismiss, boolean enabled, int changed, int defaultMask) {
        this.$flags = 4;
        this.$coin = message;
        this.$unlockType = onAction;
        this.$mod = onDismiss;
        this.$isUnlocked = enabled;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // In every branch, unboxing changedArg throws NullPointerException if it is null and
        // ClassCastException if it is not an Integer.
        switch ($flags) {
            case 0:
                {
                    Coin coin = (Coin) this.$coin;
                    UnlockDBType unlockType = (UnlockDBType) this.$unlockType;
                    Modifier modifier = (Modifier) this.$mod;
                    Composer composer = (Composer) composerArg;
                    int changedValue = (Integer) changedArg;
                    return CollapsibleLegendViewKt.recomposeCollapsibleLegendView(coin, $isUnlocked, unlockType, modifier, changed, defaultMask, composer, changedValue);
                }
            case 1:
                {
                    Coin coin = (Coin) this.$coin;
                    UnlockDBType unlockType = (UnlockDBType) this.$unlockType;
                    Modifier modifier = (Modifier) this.$mod;
                    Composer composer = (Composer) composerArg;
                    int changedValue = (Integer) changedArg;
                    return CollapsibleLegendViewKt.recomposeLegendHeader(coin, $isUnlocked, unlockType, modifier, changed, defaultMask, composer, changedValue);
                }
            case 2:
                {
                    Coin coin = (Coin) this.$coin;
                    UnlockDBType unlockType = (UnlockDBType) this.$unlockType;
                    Modifier modifier = (Modifier) this.$mod;
                    Composer composer = (Composer) composerArg;
                    int changedValue = (Integer) changedArg;
                    return CollapsibleLegendViewKt.recomposeLegendBody(coin, $isUnlocked, unlockType, modifier, changed, defaultMask, composer, changedValue);
                }
            case 3:
                {
                    Coin coin = (Coin) this.$coin;
                    UnlockDBType unlockType = (UnlockDBType) this.$unlockType;
                    Modifier modifier = (Modifier) this.$mod;
                    Composer composer = (Composer) composerArg;
                    int changedValue = (Integer) changedArg;
                    return BasicLegendViewKt.recomposeBasicLegendView(coin, $isUnlocked, unlockType, modifier, changed, defaultMask, composer, changedValue);
                }
            default:
                {
                    // The same fields are read again under the banner's types; this branch runs
                    // for tag 4 and for every tag below 0 or above 3.
                    AppMessage message = (AppMessage) this.$coin;
                    Function0 onAction = (Function0) this.$unlockType;
                    Function0 onDismiss = (Function0) this.$mod;
                    Composer composer = (Composer) composerArg;
                    int changedValue = (Integer) changedArg;
                    return AppBannerViewKt.recomposeAppBanner(message, onAction, onDismiss, $isUnlocked, changed, defaultMask, composer, changedValue);
                }
        }
    }
}
