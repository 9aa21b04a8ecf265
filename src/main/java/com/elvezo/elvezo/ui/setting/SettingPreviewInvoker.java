/*
 * Captures no state beyond the selector and calls one of eleven no-argument static functions in
 * the setting item and setting screen preview code, returning that function's result.
 */
package com.elvezo.elvezo.ui.setting;

import kotlin.jvm.functions.Function0;

public final class SettingPreviewInvoker implements Function0 {
    public final int $selector;

    public SettingPreviewInvoker(int i) {
        this.$selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 to 3 each reach a different ComposableSingletons$SettingItemKt class, and 8
        // reaches the sixth one.
        switch (this.$selector) {
            case 0:
                return ComposableSingletons$SettingItemKt$1.invoke$lambda$0();
            case 1:
                return ComposableSingletons$SettingItemKt$2.invoke$lambda$0();
            case 2:
                return ComposableSingletons$SettingItemKt$3.invoke$lambda$0();
            case 3:
                return ComposableSingletons$SettingItemKt$4.invoke$lambda$0();
            // Selectors 4 to 7 all go to ComposableSingletons$SettingItemKt$5, but in the order
            // lambda$2, $3, $1, $0, so the selector does not follow the suffix.
            case 4:
                return ComposableSingletons$SettingItemKt$5.invoke$lambda$2();
            case 5:
                return ComposableSingletons$SettingItemKt$5.invoke$lambda$3();
            case 6:
                return ComposableSingletons$SettingItemKt$5.invoke$lambda$1();
            case 7:
                return ComposableSingletons$SettingItemKt$5.invoke$lambda$0();
            case 8:
                return ComposableSingletons$SettingItemKt$6.invoke$lambda$0();
            // Selector 9 and the default share SettingScreenKt$SettingScreenPreviewContent$1;
            // selector 10 and any other unmatched value reach invoke$lambda$1.
            case 9:
                return SettingScreenKt$SettingScreenPreviewContent$1.invoke$lambda$0();
            default:
                return SettingScreenKt$SettingScreenPreviewContent$1.invoke$lambda$1();
        }
    }
}
