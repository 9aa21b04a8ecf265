/*
 * One two-argument Kotlin function class that can render any of thirty preview composables across
 * the catalog and coin-test screens. The arg field selects which preview is called. The changed
 * value and the received Composer and Integer are forwarded unchanged. The instance holds no other
 * state, so two instances with equal fields behave identically.
 */
package com.elvezo.elvezo.ui.catalog;

import androidx.compose.runtime.Composer;

import com.elvezo.elvezo.ui.cointest.BadResultViewKt;
import com.elvezo.elvezo.ui.cointest.CoinTestResultViewKt;
import com.elvezo.elvezo.ui.cointest.CoinTestScreenKt;

import kotlin.jvm.functions.Function2;

public final class ComposableFunction2 implements Function2 {
    /**
     * Selector for the preview. Values 0 to 28 map to explicit cases, and anything else goes to
     * the fallback.
     */
    public final int arg;
    /**
     * Forwarded as the first int argument of every preview call.
     */
    public final int changed;

    /**
     * The int order here is changed and then arg, the reverse of the field declarations. Swapping
     * them silently renders a different preview.
     */
    public ComposableFunction2(int changed, int arg) {
        this.changed = changed;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int n = this.arg;
        int n2 = this.changed;
        Composer composer = (Composer)p1;
        // Unboxing happens before the switch, so a null second argument throws
        // NullPointerException for every arg value.
        int intValue = (Integer)p2;
        // Cases are grouped by screen. 0 is CoinListItem, 1 to 6 are CoinListScreen, 7 is
        // CoinTypeSpinner, 8 to 10 are FilterView, 11 and 12 are LabeledDropdownSpinner, 13 is
        // RegionSpinner, 14 to 16 are SearchResultView, 17 is SubDBSpinner, 18 is BadResultView,
        // 19 to 26 are CoinTestResultView, and 27, 28 and the fallback are CoinTestScreen.
        switch (n) {
            case 0: {
                return CoinListItemKt.CoinListItemPreview(n2, composer, intValue);
            }
            case 1: {
                return CoinListScreenKt.CoinListScreenPreviewLightMode(n2, composer, intValue);
            }
            case 2: {
                return CoinListScreenKt.CoinListScreenPreviewContent(n2, composer, intValue);
            }
            case 3: {
                return CoinListScreenKt.CoinListScreenPreviewDarkMode(n2, composer, intValue);
            }
            case 4: {
                return CoinListScreenKt.CoinListScreenWithModalPreviewLight(n2, composer, intValue);
            }
            case 5: {
                return CoinListScreenKt.CoinListScreenWithModalPreviewContent(n2, composer, intValue);
            }
            case 6: {
                return CoinListScreenKt.CoinListScreenWithModalPreviewDark(n2, composer, intValue);
            }
            case 7: {
                return CoinTypeSpinnerKt.CoinTypeSpinnerPreview(n2, composer, intValue);
            }
            case 8: {
                return FilterViewKt.FilterViewPreviewContent(n2, composer, intValue);
            }
            case 9: {
                return FilterViewKt.FilterViewPreviewDarkMode(n2, composer, intValue);
            }
            case 10: {
                return FilterViewKt.FilterViewPreviewLightMode(n2, composer, intValue);
            }
            case 11: {
                return LabeledDropdownSpinnerKt.LabeledDropdownSpinnerPreview(n2, composer, intValue);
            }
            case 12: {
                return LabeledDropdownSpinnerKt.LabeledDropdownSpinnerExpandedPreview(n2, composer, intValue);
            }
            case 13: {
                return RegionSpinnerKt.RegionSpinnerPreview(n2, composer, intValue);
            }
            case 14: {
                return SearchResultViewKt.SearchResultViewPreview(n2, composer, intValue);
            }
            case 15: {
                return SearchResultViewKt.SearchResultViewPreviewContent(n2, composer, intValue);
            }
            case 16: {
                return SearchResultViewKt.SearchResultViewPreviewDark(n2, composer, intValue);
            }
            case 17: {
                return SubDBSpinnerKt.SubDBSpinnerPreview(n2, composer, intValue);
            }
            case 18: {
                return BadResultViewKt.BadResultViewPreview(n2, composer, intValue);
            }
            case 19: {
                return CoinTestResultViewKt.CoinTestResultViewPreviewLight(n2, composer, intValue);
            }
            case 20: {
                return CoinTestResultViewKt.CoinTestResultViewPreviewDark(n2, composer, intValue);
            }
            case 21: {
                return CoinTestResultViewKt.CoinTestResultViewPreviewGold(n2, composer, intValue);
            }
            case 22: {
                return CoinTestResultViewKt.CoinTestResultViewPreviewSilver(n2, composer, intValue);
            }
            case 23: {
                return CoinTestResultViewKt.CoinTestResultViewPreviewPass(n2, composer, intValue);
            }
            case 24: {
                return CoinTestResultViewKt.CoinTestResultViewPreviewFail(n2, composer, intValue);
            }
            case 25: {
                return CoinTestResultViewKt.CoinTestResultViewPreviewLoading(n2, composer, intValue);
            }
            case 26: {
                return CoinTestResultViewKt.CoinTestResultViewPreviewError(n2, composer, intValue);
            }
            case 27: {
                return CoinTestScreenKt.CoinTestScreenPreview(n2, composer, intValue);
            }
            case 28: {
                return CoinTestScreenKt.CoinTestScreenPreviewDark(n2, composer, intValue);
            }
        }
        // Reached for 29 and every value outside 0 to 28, including negatives. For example, arg 29
        // and arg -1 both render CoinTestScreenPreviewLight. Adding a case numbered 29 would take
        // that value away from this fallback.
        return CoinTestScreenKt.CoinTestScreenPreviewLight(n2, composer, intValue);
    }
}
