/*
 * Captures a ComposeAccountFragment and a selector and, when invoked, calls one of two static
 * functions on ComposeAccountFragment$onCreateView$1$1$1 with that fragment, so one class supplies
 * both callbacks.
 */
package com.elvezo.elvezo.ui.account;

import kotlin.jvm.functions.Function0;

/* Navigation callback of the account fragment, chosen by selector. */
public final class ComposeAccountFragmentLambda implements Function0 {
    public final ComposeAccountFragment fragment;
    public final int selector;

    public ComposeAccountFragmentLambda(ComposeAccountFragment composeAccountFragment, int i) {
        this.selector = i;
        this.fragment = composeAccountFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 calls navigateToChangePassword; any other value calls finishHostActivity.
        switch (this.selector) {
            case 0:
                return ComposeAccountFragment$onCreateView$1$1$1.navigateToChangePassword(this.fragment);
            default:
                return ComposeAccountFragment$onCreateView$1$1$1.finishHostActivity(this.fragment);
        }
    }
}
