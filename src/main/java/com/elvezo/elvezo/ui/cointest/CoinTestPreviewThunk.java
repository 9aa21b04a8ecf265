/*
 * Bundles thirty no-argument preview callbacks behind one Function0 class, so each call site
 * builds an instance with a fixed int tag instead of needing a class of its own. Tags 0 to 2 go to
 * the screen preview content and tags 3 to 5 go to the bad-result preview holder. Tags 6 onward go
 * to the result-view holders numbered 2 to 6. Each call returns whatever the selected static
 * method returns, unchanged.
 */
package com.elvezo.elvezo.ui.cointest;

import kotlin.jvm.functions.Function0;

/** Preview callbacks, chosen by {@code $flags}. */
public final class CoinTestPreviewThunk implements Function0 {
    /**
     * Set once at construction; it fixes the single target for every invoke on this instance.
     */
    public final int $flags;
    
    public CoinTestPreviewThunk(int $flags) {
        this.$flags = $flags;
    }

    @Override
    public final Object invoke() {
        // Negative tags and tags above 28 fall to the default branch, so they behave like tag 29,
        // the details callback of result-view holder 6.
        switch ($flags) {
            case 0:
                return CoinTestScreenKt$CoinTestScreenPreviewContent$1.onRetryPreview();
            case 1:
                return CoinTestScreenKt$CoinTestScreenPreviewContent$1.onDonePreview();
            case 2:
                return CoinTestScreenKt$CoinTestScreenPreviewContent$1.onSharePreview();
            case 3:
                // Tags 3 to 5 switch to the bad-result preview holder, calling share, retry and
                // done in that order.
                return ComposableSingletons$BadResultViewKt$1.onSharePreview();
            case 4:
                return ComposableSingletons$BadResultViewKt$1.onRetryPreview();
            case 5:
                return ComposableSingletons$BadResultViewKt$1.onDonePreview();
            case 6:
                // From here on, each group of four tags targets one result-view holder: 6 to 9 go
                // to holder 2, 10 to 13 to holder 3, 14 to 17 to holder 4, and 18 to 21 to holder
                // 5, with the method order differing in each group.
                return ComposableSingletons$CoinTestResultViewKt$2.onDetailsPreview();
            case 7:
                return ComposableSingletons$CoinTestResultViewKt$2.onDonePreview();
            case 8:
                return ComposableSingletons$CoinTestResultViewKt$2.onRetryPreview();
            case 9:
                return ComposableSingletons$CoinTestResultViewKt$2.onSharePreview();
            case 10:
                return ComposableSingletons$CoinTestResultViewKt$3.onDonePreview();
            case 11:
                return ComposableSingletons$CoinTestResultViewKt$3.onRetryPreview();
            case 12:
                return ComposableSingletons$CoinTestResultViewKt$3.onSharePreview();
            case 13:
                return ComposableSingletons$CoinTestResultViewKt$3.onDetailsPreview();
            case 14:
                return ComposableSingletons$CoinTestResultViewKt$4.onDetailsPreview();
            case 15:
                return ComposableSingletons$CoinTestResultViewKt$4.onDonePreview();
            case 16:
                return ComposableSingletons$CoinTestResultViewKt$4.onRetryPreview();
            case 17:
                return ComposableSingletons$CoinTestResultViewKt$4.onSharePreview();
            case 18:
                return ComposableSingletons$CoinTestResultViewKt$5.onSharePreview();
            case 19:
                return ComposableSingletons$CoinTestResultViewKt$5.onRetryPreview();
            case 20:
                return ComposableSingletons$CoinTestResultViewKt$5.onDonePreview();
            case 21:
                return ComposableSingletons$CoinTestResultViewKt$5.onDetailsPreview();
            case 22:
                // Tags 22 to 28 and the default all use holder 6, which has eight callbacks here
                // instead of four.
                return ComposableSingletons$CoinTestResultViewKt$6.onDismissPreview();
            case 23:
                return ComposableSingletons$CoinTestResultViewKt$6.onCatalogPreview();
            case 24:
                return ComposableSingletons$CoinTestResultViewKt$6.onLegendPreview();
            case 25:
                return ComposableSingletons$CoinTestResultViewKt$6.onReportPreview();
            case 26:
                return ComposableSingletons$CoinTestResultViewKt$6.onBackPreview();
            case 27:
                return ComposableSingletons$CoinTestResultViewKt$6.onDonePreview();
            case 28:
                return ComposableSingletons$CoinTestResultViewKt$6.onHelpPreview();
            default:
                return ComposableSingletons$CoinTestResultViewKt$6.onDetailsPreview();
        }
    }
}
