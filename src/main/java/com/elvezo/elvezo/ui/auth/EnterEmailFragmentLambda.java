/*
 * Single-argument callback that receives an email string and asks the enter-email fragment to
 * navigate, passing the email along. It goes to sign-up for id 0, verification for id 1, and
 * sign-in for any other id.
 */
package com.elvezo.elvezo.ui.auth;

import kotlin.jvm.functions.Function1;

public final class EnterEmailFragmentLambda implements Function1 {
    public final int lambdaId;
    public final ComposeEnterEmailFragment fragment;

    public EnterEmailFragmentLambda(ComposeEnterEmailFragment composeEnterEmailFragment, int i) {
        this.lambdaId = i;
        this.fragment = composeEnterEmailFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object email) {
        switch (this.lambdaId) {
            case 0:
                String it = (String) email;
                return ComposeEnterEmailFragment$onCreateView$1$1$1.navigateToSignUp(this.fragment, it);
            case 1:
                String it2 = (String) email;
                return ComposeEnterEmailFragment$onCreateView$1$1$1.navigateToVerification(this.fragment, it2);
            default:
                String it3 = (String) email;
                return ComposeEnterEmailFragment$onCreateView$1$1$1.navigateToSignIn(this.fragment, it3);
        }
    }
}
