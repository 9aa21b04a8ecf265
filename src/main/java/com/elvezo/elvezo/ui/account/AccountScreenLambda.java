/*
 * Captures a boolean and two ints and, when invoked with a Composer and an Integer, passes them to
 * AccountScreenKt.invokePreviewContent.
 */
package com.elvezo.elvezo.ui.account;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/* Composable body of the account screen preview content. */
public final class AccountScreenLambda implements Function2 {
    public final boolean loggedIn;
    public final int changed;
    public final int defaults;

    /**
     * The boolean is the last constructor argument but the first one passed on in invoke.
     */
    public AccountScreenLambda(int i, int i2, boolean z) {
        this.loggedIn = z;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        return AccountScreenKt.invokePreviewContent(this.loggedIn, this.changed, this.defaults, composer, intValue);
    }
}
