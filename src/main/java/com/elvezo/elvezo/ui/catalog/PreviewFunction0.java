/*
 * No-argument Kotlin function that stands in for one of thirteen fixed preview actions. The arg
 * chooses which helper from the confirmation modal, coin list or dropdown previews is called.
 * Apart from arg it captures nothing, so instances with equal arg behave the same.
 */
package com.elvezo.elvezo.ui.catalog;

import kotlin.jvm.functions.Function0;

public final class PreviewFunction0 implements Function0 {
    /**
     * Selector. Values 0 to 11 have explicit cases, and anything else uses the fallback.
     */
    public final int arg;

    public PreviewFunction0(int arg) {
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        // Pairs share a source. 0 to 3 come from the two confirmation modal previews, 4 and 5 from
        // the coin list screen previews, 6 to 8 from the list item previews, and 9 to 11 from the
        // expanded dropdown preview.
        switch (this.arg) {
            case 0: {
                return CoinConfirmationModalKt$CoinConfirmationModalPreview$1.invoke$lambda$2();
            }
            case 1: {
                return CoinConfirmationModalKt$CoinConfirmationModalPreview$1.noOpAction();
            }
            case 2: {
                return CoinConfirmationModalKt$CoinConfirmationModalPreviewSilver$1.invoke$lambda$2();
            }
            case 3: {
                return CoinConfirmationModalKt$CoinConfirmationModalPreviewSilver$1.noOpAction();
            }
            case 4: {
                return CoinListScreenKt$CoinListScreenPreviewContent$1.noOpAction();
            }
            case 5: {
                return CoinListScreenKt$CoinListScreenWithModalPreviewContent$1.noOpAction();
            }
            case 6: {
                return ComposableSingletons$CoinListItemKt$1.onLightPreviewClick();
            }
            case 7: {
                return ComposableSingletons$CoinListItemKt$1.onDarkPreviewClick();
            }
            case 8: {
                return ComposableSingletons$CoinListItemKt$1.onDarkModePreviewClick();
            }
            case 9: {
                return LabeledDropdownSpinnerKt$LabeledDropdownSpinnerExpandedPreview$1.onExpandPreviewMenu();
            }
            case 10: {
                return LabeledDropdownSpinnerKt$LabeledDropdownSpinnerExpandedPreview$1.onDismissPreviewMenu();
            }
            case 11: {
                return LabeledDropdownSpinnerKt$LabeledDropdownSpinnerExpandedPreview$1$1$1$4.onPreviewItemClick();
            }
        }
        // Reached for 12 and any value outside 0 to 11, negatives included. For example, arg 12 or
        // arg -3 both call defaultOnDismiss.
        return CoinConfirmationModalKt.defaultOnDismiss();
    }
}
