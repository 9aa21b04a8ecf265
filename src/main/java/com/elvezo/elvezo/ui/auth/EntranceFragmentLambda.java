/*
 * Zero-argument callback bound to the entrance fragment. Ids 0 to 2 open the enter-email, sign-in
 * or sign-up flow, and any other id closes the entrance.
 */
package com.elvezo.elvezo.ui.auth;

import kotlin.jvm.functions.Function0;

public final class EntranceFragmentLambda implements Function0 {
    public final int lambdaId;
    public final ComposeEntranceFragment fragment;

    public EntranceFragmentLambda(ComposeEntranceFragment composeEntranceFragment, int i) {
        this.lambdaId = i;
        this.fragment = composeEntranceFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return ComposeEntranceFragment$onCreateView$1$1$1.openEnterEmail(this.fragment);
            case 1:
                return ComposeEntranceFragment$onCreateView$1$1$1.openSignIn(this.fragment);
            case 2:
                return ComposeEntranceFragment$onCreateView$1$1$1.openSignUp(this.fragment);
            // Unrecognised ids fall through to closing the entrance.
            default:
                return ComposeEntranceFragment$onCreateView$1$1$1.closeEntrance(this.fragment);
        }
    }
}
