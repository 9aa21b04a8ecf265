/*
 * Holds the arguments for one of two coin composables and runs it when invoked with a Composer.
 * Kind 0 draws the horizontal legend and any other kind draws the coin image; both get the same
 * captured coin, flags and modifier, and each call returns Unit.
 */
package com.elvezo.elvezo.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.elvezo.elvezo.data.core.Coin;
import com.elvezo.elvezo.data.core.CoinType;
import com.elvezo.elvezo.model.iap.UnlockDBType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoinComposableLambda implements Function2 {
    public final Coin coin;
    public final boolean active;
    /**
     * Must be an UnlockDBType when kind is 0 and a CoinType otherwise, or the cast in invoke
     * throws ClassCastException.
     */
    public final Enum type;
    public final boolean locked;
    public final Modifier modifier;
    public final int widthDp;
    public final int heightDp;
    /**
     * Set by the caller, unlike the sibling classes whose constructors fix it; any value other
     * than 0 selects the coin image.
     */
    public final int kind;

    public CoinComposableLambda(Coin coin, boolean active, Enum type, boolean locked, Modifier modifier, int widthDp, int heightDp, int kind) {
        this.coin = coin;
        this.active = active;
        this.type = type;
        this.locked = locked;
        this.modifier = modifier;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be the current Composer. Both branches get the same captured coin and flags;
        // widthDp and heightDp go in as the composable's changed and default masks.
        switch (this.kind) {
            case 0:
                BasicLegendViewKt.HorizontalLegendView(
                        this.coin,
                        this.active,
                        (UnlockDBType) this.type,
                        this.locked,
                        this.modifier,
                        (Composer) obj,
                        this.widthDp,
                        this.heightDp
                );
                return Unit.INSTANCE;
            default:
                // As in the legend branch, the second invoke argument is never read.
                CoinImageViewKt.CoinImageView(
                        this.coin,
                        this.active,
                        (CoinType) this.type,
                        this.locked,
                        this.modifier,
                        (Composer) obj,
                        this.widthDp,
                        this.heightDp
                );
                return Unit.INSTANCE;
        }
    }
}
