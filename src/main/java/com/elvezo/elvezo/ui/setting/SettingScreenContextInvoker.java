/*
 * Captures a Context and a SettingViewModel and, when invoked, passes both to one of nine
 * SettingScreenKt functions chosen by the selector, returning that function's result. Two
 * constructors take the same values in opposite orders and store them identically, so the object
 * behaves the same whichever one a caller uses.
 */
package com.elvezo.elvezo.ui.setting;

import android.content.Context;

import com.elvezo.elvezo.viewmodel.common.SettingViewModel;

import kotlin.jvm.functions.Function0;

public final class SettingScreenContextInvoker implements Function0 {
    public final int $selector;
    public final Context context;
    public final SettingViewModel viewModel;

    public SettingScreenContextInvoker(Context context, SettingViewModel settingViewModel, int i) {
        this.$selector = i;
        this.context = context;
        this.viewModel = settingViewModel;
    }

    /**
     * Only the order of the first two parameters differs from the constructor above; the selector
     * is last in both.
     */
    public SettingScreenContextInvoker(SettingViewModel settingViewModel, Context context, int i) {
        this.$selector = i;
        this.viewModel = settingViewModel;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 to 4 reach SettingScreen$lambda$21 targets, and 5 to 7 plus the default
        // reach SettingScreen$lambda$22 targets. The selector does not follow the suffix numbers:
        // selector 0 maps to lambda$21$lambda$10 and selector 1 to lambda$21$lambda$2.
        switch (this.$selector) {
            case 0:
                return SettingScreenKt.SettingScreen$lambda$21$lambda$10(this.context, this.viewModel);
            case 1:
                return SettingScreenKt.SettingScreen$lambda$21$lambda$2(this.context, this.viewModel);
            case 2:
                return SettingScreenKt.SettingScreen$lambda$21$lambda$3(this.context, this.viewModel);
            case 3:
                return SettingScreenKt.SettingScreen$lambda$21$lambda$5(this.context, this.viewModel);
            case 4:
                return SettingScreenKt.SettingScreen$lambda$21$lambda$9(this.context, this.viewModel);
            case 5:
                return SettingScreenKt.SettingScreen$lambda$22$lambda$11(this.context, this.viewModel);
            case 6:
                return SettingScreenKt.SettingScreen$lambda$22$lambda$12(this.context, this.viewModel);
            case 7:
                return SettingScreenKt.SettingScreen$lambda$22$lambda$14(this.context, this.viewModel);
            // Selector 8 and any unmatched value, negatives included, reach
            // SettingScreen$lambda$22$lambda$8.
            default:
                return SettingScreenKt.SettingScreen$lambda$22$lambda$8(this.context, this.viewModel);
        }
    }
}
