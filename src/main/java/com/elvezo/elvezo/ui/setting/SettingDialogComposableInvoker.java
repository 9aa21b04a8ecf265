/*
 * Captures a dialog type, a dismiss callback and a flags int, and when called with a Composer and
 * an Integer forwards them to one of two SettingDialogKt functions, returning that function's
 * result. Selector 0 picks SettingDialog$lambda$0, and every other value picks
 * SettingDialog$lambda$1.
 */
package com.elvezo.elvezo.ui.setting;

import androidx.compose.runtime.Composer;

import com.elvezo.elvezo.viewmodel.common.SettingDialogType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingDialogComposableInvoker implements Function2 {
    public final int $selector;
    public final int changedFlags;
    public final SettingDialogType dialogType;
    public final Function0 onDismiss;

    /**
     * The selector is the last argument and the flags come before it; swapping the two ints
     * changes which target runs.
     */
    public SettingDialogComposableInvoker(SettingDialogType settingDialogType, Function0 function0, int i, int i2) {
        this.$selector = i2;
        this.dialogType = settingDialogType;
        this.onDismiss = function0;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // A p0 that is not a Composer, or a null p1, fails while the arguments are being cast or
        // unboxed, before SettingDialogKt is reached.
        switch (this.$selector) {
            case 0:
                return SettingDialogKt.SettingDialog$lambda$0(this.dialogType, this.onDismiss, this.changedFlags, (Composer) p0, ((Integer) p1).intValue());
            default:
                return SettingDialogKt.SettingDialog$lambda$1(this.dialogType, this.onDismiss, this.changedFlags, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
