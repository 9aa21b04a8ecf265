/*
 * Captures a SettingViewModel and passes it to one of three SettingScreenKt functions chosen by
 * the selector, returning that function's result.
 */
package com.elvezo.elvezo.ui.setting;

import com.elvezo.elvezo.viewmodel.common.SettingViewModel;

import kotlin.jvm.functions.Function0;

public final class SettingScreenViewModelInvoker implements Function0 {
    public final int $selector;
    public final SettingViewModel viewModel;

    public SettingScreenViewModelInvoker(SettingViewModel settingViewModel, int i) {
        this.$selector = i;
        this.viewModel = settingViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 reaches the lambda$21 group and 1 the lambda$22 group. Selector 2 and any
        // other value fall to SettingScreen$lambda$22$lambda$6, even though selector 1 maps to the
        // higher suffix, lambda$18.
        switch (this.$selector) {
            case 0:
                return SettingScreenKt.SettingScreen$lambda$21$lambda$1(this.viewModel);
            case 1:
                return SettingScreenKt.SettingScreen$lambda$22$lambda$18(this.viewModel);
            default:
                return SettingScreenKt.SettingScreen$lambda$22$lambda$6(this.viewModel);
        }
    }
}
