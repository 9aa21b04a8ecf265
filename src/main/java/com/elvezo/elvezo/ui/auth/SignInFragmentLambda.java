/*
 * Zero-argument callback bound to the sign-in fragment that navigates to password reset for id 0
 * and navigates back for any other id.
 */
package com.elvezo.elvezo.ui.auth;

import kotlin.jvm.functions.Function0;

public final class SignInFragmentLambda implements Function0 {
    public final int lambdaId;
    public final ComposeSignInFragment fragment;

    public SignInFragmentLambda(ComposeSignInFragment composeSignInFragment, int i) {
        this.lambdaId = i;
        this.fragment = composeSignInFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return ComposeSignInFragment$onCreateView$1$1$1.navigateToResetPassword(this.fragment);
            // Unknown ids therefore behave as the back action.
            default:
                return ComposeSignInFragment$onCreateView$1$1$1.navigateBack(this.fragment);
        }
    }
}
