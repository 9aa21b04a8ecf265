/*
 * No-argument Kotlin function holding one untyped target. The kind decides both how the target is
 * cast and which helper receives it.
 */
package com.elvezo.elvezo.ui.catalog;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class DropdownFunction0 implements Function0 {
    public final int kind;
    /**
     * Must be a ComposeCoinListFragment when kind is 0 and a MutableState otherwise. The wrong
     * type throws ClassCastException on invoke.
     */
    public final Object target;

    public DropdownFunction0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return ComposeCoinListFragment$onCreateView$1$1$1.onCreateView$lambda$1$lambda$0((ComposeCoinListFragment)this.target);
            }
            default: {
                return LabeledDropdownSpinnerKt.DropdownOption$lambda$22$lambda$20((MutableState)this.target);
            }
        }
    }
}
