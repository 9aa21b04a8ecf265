/*
 * Lets the Compose runtime restart any of thirty parameterless preview composables through one
 * Function2 class. The stored tag picks the preview and the stored changed mask is passed through,
 * while the runtime supplies the Composer and a new int on each call. Tags 0 to 5 cover
 * collapsible legend previews. Tags 6 to 10 cover the good-score, parameter field, disclaimer and
 * selected coin previews in this package. Tags 11 to 28, plus the default, cover the shared common
 * views. Since no other state is captured, an instance built with a given tag and mask always
 * redraws the same preview.
 */
package com.elvezo.elvezo.ui.cointest;

import androidx.compose.runtime.Composer;

import com.elvezo.elvezo.ui.common.AutoSizeTextKt;
import com.elvezo.elvezo.ui.common.BackgroundViewKt;
import com.elvezo.elvezo.ui.common.BasicImagesKt;
import com.elvezo.elvezo.ui.common.BasicLegendViewKt;
import com.elvezo.elvezo.ui.common.ButtonViewKt;
import com.elvezo.elvezo.ui.common.CoinImageViewKt;
import com.elvezo.elvezo.ui.common.DisclaimerFootViewKt;

import kotlin.jvm.functions.Function2;

/** Recompose callbacks for parameterless composables, chosen by {@code $flags}. */
public final class CommonViewComposableLambda implements Function2 {
    /**
     * Mask captured when the preview first ran; every branch passes it on as the first argument.
     */
    public final int changed;
    
    /**
     * Any value outside 0 to 28, negative values included, selects the dark disclaimer-foot
     * preview.
     */
    public final int $flags;
    
    public CommonViewComposableLambda(int changed, int $flags) {
        this.$flags = $flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int flags = this.$flags;
        // Both casts run before the switch, so a wrong Composer or a non-Integer second argument
        // fails for every tag, not only for some.
        Composer composer = (Composer) composerArg;
        int changedValue = (Integer) changedArg;
        switch (flags) {
            case 0:
                // Tags 0 to 5 are the collapsible legend's default, locked, unlocked, expanded,
                // collapsed and dark previews.
                return CollapsibleLegendViewKt.recomposeLegendPreview(changed, composer, changedValue);
            case 1:
                return CollapsibleLegendViewKt.recomposeLegendPreviewLocked(changed, composer, changedValue);
            case 2:
                return CollapsibleLegendViewKt.recomposeLegendPreviewUnlocked(changed, composer, changedValue);
            case 3:
                return CollapsibleLegendViewKt.recomposeLegendPreviewExpanded(changed, composer, changedValue);
            case 4:
                return CollapsibleLegendViewKt.recomposeLegendPreviewCollapsed(changed, composer, changedValue);
            case 5:
                return CollapsibleLegendViewKt.recomposeLegendPreviewDark(changed, composer, changedValue);
            case 6:
                return GoodScoreResultViewKt.recomposeGoodScorePreview(changed, composer, changedValue);
            case 7:
                return ParameterFieldViewKt.recomposeParameterFieldPreview(changed, composer, changedValue);
            case 8:
                return ResultDisclaimerTextViewKt.recomposeDisclaimerPreview(changed, composer, changedValue);
            case 9:
                return ResultDisclaimerTextViewKt.recomposeDisclaimerPreviewDark(changed, composer, changedValue);
            case 10:
                return SelectedCoinViewKt.recomposeSelectedCoinPreview(changed, composer, changedValue);
            case 11:
                // From tag 11 on, every target lives in the shared common views package imported
                // above.
                return AutoSizeTextKt.recomposeAutoSizeTextPreview(changed, composer, changedValue);
            case 12:
                return AutoSizeTextKt.recomposeAutoSizeTextPreviewShort(changed, composer, changedValue);
            case 13:
                return AutoSizeTextKt.recomposeAutoSizeTextPreviewLong(changed, composer, changedValue);
            case 14:
                return BackgroundViewKt.recomposeBackgroundPreview(changed, composer, changedValue);
            case 15:
                return BasicImagesKt.recomposeImagesPreview(changed, composer, changedValue);
            case 16:
                return BasicImagesKt.recomposeImagesPreviewDark(changed, composer, changedValue);
            case 17:
                // The basic legend previews take tags 17 to 22 in a different order from the
                // collapsible ones at 0 to 5, so the same preview name does not share the same
                // tag; check both blocks when adding a preview.
                return BasicLegendViewKt.recomposeLegendPreviewCollapsed(changed, composer, changedValue);
            case 18:
                return BasicLegendViewKt.recomposeLegendPreview(changed, composer, changedValue);
            case 19:
                return BasicLegendViewKt.recomposeLegendPreviewExpanded(changed, composer, changedValue);
            case 20:
                return BasicLegendViewKt.recomposeLegendPreviewDark(changed, composer, changedValue);
            case 21:
                return BasicLegendViewKt.recomposeLegendPreviewLocked(changed, composer, changedValue);
            case 22:
                return BasicLegendViewKt.recomposeLegendPreviewUnlocked(changed, composer, changedValue);
            case 23:
                return ButtonViewKt.recomposeButtonPreview(changed, composer, changedValue);
            case 24:
                return ButtonViewKt.recomposeButtonPreviewDisabled(changed, composer, changedValue);
            case 25:
                return CoinImageViewKt.recomposeCoinImagePreview(changed, composer, changedValue);
            case 26:
                return CoinImageViewKt.recomposeCoinImagePreviewSmall(changed, composer, changedValue);
            case 27:
                return CoinImageViewKt.recomposeCoinImagePreviewLarge(changed, composer, changedValue);
            case 28:
                return DisclaimerFootViewKt.recomposeDisclaimerFootPreview(changed, composer, changedValue);
            default:
                return DisclaimerFootViewKt.recomposeDisclaimerFootPreviewDark(changed, composer, changedValue);
        }
    }
}
