/*
 * Captures a flag, a one-argument callback and an int. When invoked, it forwards them with the
 * Composer and Integer it receives to CoinConfirmationModalKt.CoinConfirmationContent$lambda$7.
 */
package com.elvezo.elvezo.ui.catalog;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CoinConfirmationContentFunction2 implements Function2 {
    public final boolean flag;
    public final Function1 callback;
    public final int flags;

    /**
     * The int comes first here but is passed last in the forwarded call.
     */
    public CoinConfirmationContentFunction2(int flags, boolean flag, Function1 callback) {
        this.flag = flag;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument that is not a Composer, or a second that is not an Integer, throws
        // ClassCastException.
        return CoinConfirmationModalKt.CoinConfirmationContent$lambda$7(this.flag, this.callback, this.flags, (Composer)p1, (Integer)p2);
    }
}
