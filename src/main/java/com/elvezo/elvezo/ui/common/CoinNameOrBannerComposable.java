/*
 * Captures the arguments of one of two composables and replays them when invoked with a Composer
 * and an int. The Coin constructor sets kind 0 and calls the coin name lambda in CoinNameViewKt;
 * the String constructor sets kind 1 and calls the banner lambda in AppBannerViewKt. Object-typed
 * fields carry different types per kind and are cast back in invoke.
 */
package com.elvezo.elvezo.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.elvezo.elvezo.data.core.Coin;
import com.elvezo.elvezo.data.core.CoinType;
import com.elvezo.elvezo.ui.messagehub.AppBannerViewKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CoinNameOrBannerComposable implements Function2 {
    public final Object primary;
    public final boolean flag;
    public final Object secondary;
    /**
     * A TextStyle for kind 0 and a Function0 for kind 1; modifierOrOnDismiss is likewise a
     * Modifier or a Function0.
     */
    public final Object styleOrOnClick;
    public final Object modifierOrOnDismiss;
    public final int changedFlags;
    public final int defaultFlags;
    public final int kind;

    public CoinNameOrBannerComposable(Coin primary, boolean flag, CoinType secondary, TextStyle styleOrOnClick, Modifier modifierOrOnDismiss, int changedFlags, int defaultFlags) {
        this.primary = primary;
        this.flag = flag;
        this.secondary = secondary;
        this.styleOrOnClick = styleOrOnClick;
        this.modifierOrOnDismiss = modifierOrOnDismiss;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.kind = 0;
    }

    /**
     * Takes flag after the two functions, and invoke passes the values in that same order to the
     * banner: two Strings, two functions, then flag.
     */
    public CoinNameOrBannerComposable(String primary, String secondary, Function0 styleOrOnClick, Function0 modifierOrOnDismiss, boolean flag, int changedFlags, int defaultFlags) {
        this.primary = primary;
        this.secondary = secondary;
        this.styleOrOnClick = styleOrOnClick;
        this.modifierOrOnDismiss = modifierOrOnDismiss;
        this.flag = flag;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj must be a Composer and obj2 a boxed Integer, which the cast unboxes; the two
                // flag ints go in ahead of them.
                return CoinNameViewKt.invokeCoinNameView$lambda$2(
                        (Coin) this.primary,
                        this.flag,
                        (CoinType) this.secondary,
                        (TextStyle) this.styleOrOnClick,
                        (Modifier) this.modifierOrOnDismiss,
                        this.changedFlags,
                        this.defaultFlags,
                        (Composer) obj,
                        (int) obj2
                );
            default:
                return AppBannerViewKt.AppBannerView$lambda$2(
                        (String) this.primary,
                        (String) this.secondary,
                        (Function0) this.styleOrOnClick,
                        (Function0) this.modifierOrOnDismiss,
                        this.flag,
                        this.changedFlags,
                        this.defaultFlags,
                        (Composer) obj,
                        (int) obj2
                );
        }
    }
}
