/*
 * Runs one of thirty fixed functions, picked by kind, each taking the stored changed flags, a
 * Composer and an int. Targets span the image view, password field, progress bar, banner, modal,
 * tooltip, setting item, setting screen and the subscription views. An instance holds only these
 * two ints and returns whatever the chosen target returns.
 */
package com.elvezo.elvezo.ui.common;

import androidx.compose.runtime.Composer;

import com.elvezo.elvezo.ui.messagehub.AppBannerViewKt;
import com.elvezo.elvezo.ui.messagehub.AppModalViewKt;
import com.elvezo.elvezo.ui.messagehub.AppTooltipViewKt;
import com.elvezo.elvezo.ui.setting.SettingItemKt;
import com.elvezo.elvezo.ui.setting.SettingScreenKt;
import com.elvezo.elvezo.ui.subscription.CreditPointsSubscriptionViewKt;
import com.elvezo.elvezo.ui.subscription.GoogleIAPSubscriptionViewKt;
import com.elvezo.elvezo.ui.subscription.SubscriptionFeaturesViewKt;

import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher implements Function2 {
    /**
     * Passed as the first argument to every target; the class never reads or changes it otherwise.
     */
    public final int changedFlags;
    /**
     * Selects the target; values 0 to 28 each map to one case and any other value, including
     * negative ones, falls to the subscription features target.
     */
    public final int kind;

    public ComposableDispatcher(int changedFlags, int kind) {
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The numbering is the contract with callers: inserting or reordering cases shifts which
        // target an existing kind number runs.
        switch (this.kind) {
            // Kinds 0 to 2 go to the three image view targets in ImageViewKt: plain, light and
            // dark.
            case 0:
                return ImageViewKt.SimpleLocalImageViewPreview$lambda$28(this.changedFlags, (Composer) obj, (int) obj2);
            case 1:
                return ImageViewKt.SimpleLocalImageViewPreviewLight$lambda$35(this.changedFlags, (Composer) obj, (int) obj2);
            case 2:
                return ImageViewKt.SimpleLocalImageViewPreviewDark$lambda$34(this.changedFlags, (Composer) obj, (int) obj2);
            // Kind 3 is the only password field target and kind 4 the only progress bar target.
            case 3:
                return OutlinedPasswordFieldKt.OutlinedPasswordFieldAllStatesPreview$lambda$5(this.changedFlags, (Composer) obj, (int) obj2);
            case 4:
                return ProgressBarViewKt.ProgressBarViewPreview$lambda$2(this.changedFlags, (Composer) obj, (int) obj2);
            // Kinds 5 to 7 call the banner targets, and 8 and 9 the modal and tooltip targets, all
            // from the messagehub package.
            case 5:
                return AppBannerViewKt.DarkModePreview$lambda$21(this.changedFlags, (Composer) obj, (int) obj2);
            case 6:
                return AppBannerViewKt.LightModePreview$lambda$20(this.changedFlags, (Composer) obj, (int) obj2);
            case 7:
                return AppBannerViewKt.AppBannerViewPreview$lambda$19(this.changedFlags, (Composer) obj, (int) obj2);
            case 8:
                return AppModalViewKt.PreviewAppModalView$lambda$3(this.changedFlags, (Composer) obj, (int) obj2);
            case 9:
                return AppTooltipViewKt.PreviewUpdate$lambda$2(this.changedFlags, (Composer) obj, (int) obj2);
            // Kinds 10 to 15 cover six SettingItemKt targets: enabled and disabled in dark, then
            // in light, then multiple items and long text.
            case 10:
                return SettingItemKt.SettingItemEnabledPreviewDark$lambda$13(this.changedFlags, (Composer) obj, (int) obj2);
            case 11:
                return SettingItemKt.SettingItemDisabledPreviewDark$lambda$12(this.changedFlags, (Composer) obj, (int) obj2);
            case 12:
                return SettingItemKt.SettingItemEnabledPreviewLight$lambda$11(this.changedFlags, (Composer) obj, (int) obj2);
            case 13:
                return SettingItemKt.SettingItemDisabledPreviewLight$lambda$10(this.changedFlags, (Composer) obj, (int) obj2);
            case 14:
                return SettingItemKt.SettingItemMultiplePreview$lambda$8(this.changedFlags, (Composer) obj, (int) obj2);
            case 15:
                return SettingItemKt.SettingItemLongTextPreview$lambda$9(this.changedFlags, (Composer) obj, (int) obj2);
            // Kinds 16 to 18 are the SettingScreenKt dark, light and default targets.
            case 16:
                return SettingScreenKt.DarkModePreview$lambda$5(this.changedFlags, (Composer) obj, (int) obj2);
            case 17:
                return SettingScreenKt.LightModePreview$lambda$4(this.changedFlags, (Composer) obj, (int) obj2);
            case 18:
                return SettingScreenKt.SettingScreenPreview$lambda$3(this.changedFlags, (Composer) obj, (int) obj2);
            // Kinds 19 to 23 are the five CreditPointsSubscriptionViewKt targets; their lambda
            // suffixes run downward from 10 to 6, so the suffix does not match the kind.
            case 19:
                return CreditPointsSubscriptionViewKt.Preview_Update_Light$lambda$10(this.changedFlags, (Composer) obj, (int) obj2);
            case 20:
                return CreditPointsSubscriptionViewKt.Preview_Update_Content$lambda$9(this.changedFlags, (Composer) obj, (int) obj2);
            case 21:
                return CreditPointsSubscriptionViewKt.Preview_Update_NoSubscription$lambda$8(this.changedFlags, (Composer) obj, (int) obj2);
            case 22:
                return CreditPointsSubscriptionViewKt.Preview_Update_Dark$lambda$7(this.changedFlags, (Composer) obj, (int) obj2);
            case 23:
                return CreditPointsSubscriptionViewKt.Preview_Update_ContentNoSubscription$lambda$6(this.changedFlags, (Composer) obj, (int) obj2);
            // Kinds 24 to 28 are the five GoogleIAPSubscriptionViewKt targets, again with suffixes
            // falling from 16 to 12.
            case 24:
                return GoogleIAPSubscriptionViewKt.Preview_ContentRestart$lambda$16(this.changedFlags, (Composer) obj, (int) obj2);
            case 25:
                return GoogleIAPSubscriptionViewKt.Preview_Update_LightRestart$lambda$15(this.changedFlags, (Composer) obj, (int) obj2);
            case 26:
                return GoogleIAPSubscriptionViewKt.Preview_Update_NoSubscriptionContentRestart$lambda$14(this.changedFlags, (Composer) obj, (int) obj2);
            case 27:
                return GoogleIAPSubscriptionViewKt.Preview_Update_DarkRestart$lambda$13(this.changedFlags, (Composer) obj, (int) obj2);
            case 28:
                return GoogleIAPSubscriptionViewKt.Preview_Update_NoSubscriptionRestart$lambda$12(this.changedFlags, (Composer) obj, (int) obj2);
            // Reached by kind 29 and by any kind outside 0 to 28.
            default:
                return SubscriptionFeaturesViewKt.SubscriptionFeaturesViewPreviewComposable$lambda$1(this.changedFlags, (Composer) obj, (int) obj2);
        }
    }
}
