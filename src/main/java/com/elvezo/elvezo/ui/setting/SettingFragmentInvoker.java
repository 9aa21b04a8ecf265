/*
 * Holds one untyped target and casts it to the type that the selected function needs: selectors 0
 * and 1 need a ComposeSettingFragment, and any other selector needs a SettingItem.
 */
package com.elvezo.elvezo.ui.setting;

import kotlin.jvm.functions.Function0;

public final class SettingFragmentInvoker implements Function0 {
    public final int $selector;
    public final Object target;

    public SettingFragmentInvoker(Object obj, int i) {
        this.$selector = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The cast happens only when invoke runs, so a target of the wrong type is accepted by the
        // constructor and fails later with a ClassCastException.
        switch (this.$selector) {
            case 0:
                return ComposeSettingFragment$onCreateView$1$1$1.invoke$lambda$0((ComposeSettingFragment)this.target);
            case 1:
                return ComposeSettingFragment$onCreateView$1$1$1.invoke$lambda$1((ComposeSettingFragment)this.target);
            default:
                return SettingItemKt.invoke$lambda$1((SettingItem)this.target);
        }
    }
}
