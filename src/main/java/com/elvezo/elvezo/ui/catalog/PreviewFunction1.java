/*
 * One-argument Kotlin function that stands in for one of nineteen preview callbacks. The arg
 * chooses the helper and the type the single argument is cast to. Apart from arg it holds no
 * state, so equal arg values give identical behavior.
 */
package com.elvezo.elvezo.ui.catalog;

import com.elvezo.elvezo.data.core.Coin;
import com.elvezo.elvezo.data.core.CoinType;
import com.elvezo.elvezo.data.core.Region;

import kotlin.jvm.functions.Function1;

public final class PreviewFunction1 implements Function1 {
    /**
     * Selector. Values 0 to 17 have explicit cases, and anything else uses the Coin fallback.
     */
    public final int arg;

    public PreviewFunction1(int arg) {
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument type depends on arg. 0 and 1 take Boolean, 2 to 5 take CoinType, 6 to 8
        // take SubDBType, 9 to 13 take Integer, 14 to 17 take Region, and the fallback takes Coin.
        // Any other type throws ClassCastException.
        switch (this.arg) {
            case 0: {
                return CoinConfirmationModalKt$CoinConfirmationModalPreview$1.invoke$lambda$0((Boolean)p1);
            }
            case 1: {
                return CoinConfirmationModalKt$CoinConfirmationModalPreviewSilver$1.noOpCheckedChange((Boolean)p1);
            }
            case 2: {
                return ComposableSingletons$CoinTypeSpinnerKt$1.ignoreCoinTypeFirst((CoinType)p1);
            }
            case 3: {
                return ComposableSingletons$CoinTypeSpinnerKt$1.ignoreCoinTypeSecond((CoinType)p1);
            }
            case 4: {
                return ComposableSingletons$CoinTypeSpinnerKt$1.ignoreCoinTypeThird((CoinType)p1);
            }
            case 5: {
                return ComposableSingletons$CoinTypeSpinnerKt$1.ignoreCoinTypeFourth((CoinType)p1);
            }
            case 6: {
                return ComposableSingletons$SubDBSpinnerKt$1.ignoreSubDBTypeFirst((SubDBType)p1);
            }
            case 7: {
                return ComposableSingletons$SubDBSpinnerKt$1.ignoreSubDBTypeSecond((SubDBType)p1);
            }
            case 8: {
                return ComposableSingletons$SubDBSpinnerKt$1.ignoreSubDBTypeThird((SubDBType)p1);
            }
            // Cases 9 to 13 pass the Integer boxed, so no unboxing happens in this class.
            case 9: {
                return LabeledDropdownSpinnerKt$LabeledDropdownSpinnerPreview$1.ignoreFirstSelection((Integer)p1);
            }
            case 10: {
                return LabeledDropdownSpinnerKt$LabeledDropdownSpinnerPreview$1.ignoreSecondSelection((Integer)p1);
            }
            case 11: {
                return LabeledDropdownSpinnerKt$LabeledDropdownSpinnerPreview$1.ignoreThirdSelection((Integer)p1);
            }
            case 12: {
                return LabeledDropdownSpinnerKt$LabeledDropdownSpinnerPreview$1.ignoreFourthSelection((Integer)p1);
            }
            case 13: {
                return LabeledDropdownSpinnerKt$LabeledDropdownSpinnerPreview$1.ignoreFifthSelection((Integer)p1);
            }
            case 14: {
                return RegionSpinnerKt$RegionSpinnerPreview$1.ignoreFirst((Region)p1);
            }
            case 15: {
                return RegionSpinnerKt$RegionSpinnerPreview$1.ignoreSecond((Region)p1);
            }
            case 16: {
                return RegionSpinnerKt$RegionSpinnerPreview$1.ignoreThird((Region)p1);
            }
            case 17: {
                return RegionSpinnerKt$RegionSpinnerPreview$1.ignoreFourth((Region)p1);
            }
        }
        // Reached for 18 and any value outside 0 to 17. For example, arg 18 or arg -1 casts the
        // argument to Coin, so a Boolean passed with arg -1 fails here.
        return SearchResultViewKt$SearchResultViewPreviewContent$1.ignoreCoinClick((Coin)p1);
    }
}
