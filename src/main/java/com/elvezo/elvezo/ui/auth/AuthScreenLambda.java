/*
 * Zero-argument callback that passes its single captured target to one of six handlers, chosen by
 * lambdaId: completing password reset, sign-up or verification on a fragment, fetching user
 * status, dismissing a message, or signing up through a view model. Each case casts the target, so
 * its type must match the id.
 */
package com.elvezo.elvezo.ui.auth;

import com.elvezo.elvezo.viewmodel.auth.EnterEmailViewModel;
import com.elvezo.elvezo.viewmodel.auth.SignUpViewModel;
import com.elvezo.elvezo.viewmodel.common.MessageViewModel;

import kotlin.jvm.functions.Function0;

public final class AuthScreenLambda implements Function0 {
    public final int lambdaId;
    public final Object target;

    public AuthScreenLambda(Object obj, int i) {
        this.lambdaId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return ComposeResetPasswordFragment$onCreateView$1$1$1.onPasswordReset((ComposeResetPasswordFragment) this.target);
            case 1:
                return ComposeSignUpFragment$onCreateView$1$1$1.onSignedUp((ComposeSignUpFragment) this.target);
            case 2:
                return ComposeUserVerificationFragment$onCreateView$1$1$1.onVerified((ComposeUserVerificationFragment) this.target);
            case 3:
                return EnterEmailScreenKt.fetchUserStatus((EnterEmailViewModel) this.target);
            case 4:
                return EntranceScreenKt.dismissMessage((MessageViewModel) this.target);
            // Ids 5 and above all reach the sign-up call.
            default:
                return SignUpScreenKt.signUpFromViewModel((SignUpViewModel) this.target);
        }
    }
}
