/*
 * Runs one no-argument action on the stored source: for kind 0 source is cast to a MutableState
 * for the password field lambda, otherwise to a Function0 for the button lambda.
 */
package com.elvezo.elvezo.ui.common;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class StateOrButtonInvoker implements Function0 {
    public final Object source;
    public final int kind;

    public StateOrButtonInvoker(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return OutlinedPasswordFieldKt$OutlinedPasswordField$2.invoke$lambda$6((MutableState) this.source);
            default:
                return ButtonViewKt.ButtonView$lambda$24((Function0) this.source);
        }
    }
}
