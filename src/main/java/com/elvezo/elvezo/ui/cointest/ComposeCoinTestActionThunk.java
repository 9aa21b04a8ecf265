/*
 * Wraps three fragment actions as Function0 objects for the compose content. Tag 0 runs
 * showSubscription, tag 1 runs requestReview and any other tag runs navigateBack, each through a
 * static helper that receives the captured fragment.
 */
package com.elvezo.elvezo.ui.cointest;

import kotlin.jvm.functions.Function0;

/** Fragment actions, chosen by {@code $flags}. */
public final class ComposeCoinTestActionThunk implements Function0 {
    public final int $flags;
    
    public final ComposeCoinTestFragment fragment;
    
    public ComposeCoinTestActionThunk(ComposeCoinTestFragment fragment, int $flags) {
        this.$flags = $flags;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch ($flags) {
            case 0:
                return ComposeCoinTestFragment$onCreateView$1$1$1.showSubscription(fragment);
            case 1:
                return ComposeCoinTestFragment$onCreateView$1$1$1.requestReview(fragment);
            default:
                return ComposeCoinTestFragment$onCreateView$1$1$1.navigateBack(fragment);
        }
    }
}
