/*
 * Collects thirty more no-argument preview callbacks behind one Function0 class keyed by an int
 * tag; each call returns what its static target returns. Tags 0 to 7 call result-view holder 6,
 * tags 8 to 27 call holder 7, and tag 28 plus every other value call the good-score holder's done
 * and retry callbacks. Some callback names occur in both result-view holders, so a name alone does
 * not fix the tag; look it up in the switch.
 */
package com.elvezo.elvezo.ui.cointest;

import kotlin.jvm.functions.Function0;

/** Preview callbacks, chosen by {@code $flags}. */
public final class ComposableSingletonThunk implements Function0 {
    /**
     * Set once; invoke never changes it, so every call on an instance reaches the same callback.
     */
    public final int $flags;
    
    public ComposableSingletonThunk(int $flags) {
        this.$flags = $flags;
    }

    @Override
    public final Object invoke() {
        // Any tag other than 0 to 28, negative ones included, reaches the good-score retry
        // callback.
        switch ($flags) {
            case 0:
                // Tags 0 to 7 use holder-6 methods that the other preview thunk class does not
                // call; that class reaches different methods of the same holder.
                return ComposableSingletons$CoinTestResultViewKt$6.onSharePreview();
            case 1:
                return ComposableSingletons$CoinTestResultViewKt$6.onClosePreview();
            case 2:
                return ComposableSingletons$CoinTestResultViewKt$6.onSubscribePreview();
            case 3:
                return ComposableSingletons$CoinTestResultViewKt$6.onRetryPreview();
            case 4:
                return ComposableSingletons$CoinTestResultViewKt$6.onUnlockPreview();
            case 5:
                return ComposableSingletons$CoinTestResultViewKt$6.onNextPreview();
            case 6:
                return ComposableSingletons$CoinTestResultViewKt$6.onSavePreview();
            case 7:
                return ComposableSingletons$CoinTestResultViewKt$6.onRestartPreview();
            case 8:
                // Tags 8 to 27 all go to holder 7, which has twenty callbacks in no alphabetical
                // order.
                return ComposableSingletons$CoinTestResultViewKt$7.onRetryPreview();
            case 9:
                return ComposableSingletons$CoinTestResultViewKt$7.onSharePreview();
            case 10:
                return ComposableSingletons$CoinTestResultViewKt$7.onReportPreview();
            case 11:
                return ComposableSingletons$CoinTestResultViewKt$7.onSavePreview();
            case 12:
                return ComposableSingletons$CoinTestResultViewKt$7.onLegendPreview();
            case 13:
                return ComposableSingletons$CoinTestResultViewKt$7.onBackPreview();
            case 14:
                return ComposableSingletons$CoinTestResultViewKt$7.onRestartPreview();
            case 15:
                return ComposableSingletons$CoinTestResultViewKt$7.onSubscribePreview();
            case 16:
                return ComposableSingletons$CoinTestResultViewKt$7.onExpandPreview();
            case 17:
                return ComposableSingletons$CoinTestResultViewKt$7.onNextPreview();
            case 18:
                return ComposableSingletons$CoinTestResultViewKt$7.onClosePreview();
            case 19:
                return ComposableSingletons$CoinTestResultViewKt$7.onDetailsPreview();
            case 20:
                return ComposableSingletons$CoinTestResultViewKt$7.onCollapsePreview();
            case 21:
                return ComposableSingletons$CoinTestResultViewKt$7.onUnlockPreview();
            case 22:
                return ComposableSingletons$CoinTestResultViewKt$7.onConfirmPreview();
            case 23:
                return ComposableSingletons$CoinTestResultViewKt$7.onDismissPreview();
            case 24:
                return ComposableSingletons$CoinTestResultViewKt$7.onHelpPreview();
            case 25:
                return ComposableSingletons$CoinTestResultViewKt$7.onCatalogPreview();
            case 26:
                return ComposableSingletons$CoinTestResultViewKt$7.onCancelPreview();
            case 27:
                return ComposableSingletons$CoinTestResultViewKt$7.onDonePreview();
            case 28:
                // Tag 28 and the default leave the result-view holders for the good-score holder.
                return ComposableSingletons$GoodScoreResultViewKt$3.onDonePreview();
            default:
                return ComposableSingletons$GoodScoreResultViewKt$3.onRetryPreview();
        }
    }
}
