/*
 * Wraps a UserVerificationViewModel as a no-argument Kotlin function that either resends the
 * verification code or verifies the email, chosen by the kind fixed at construction. Each call
 * returns Unit.
 */
package com.elvezo.elvezo.ui.auth;

import com.elvezo.elvezo.viewmodel.auth.UserVerificationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserVerificationViewModelFunction0 implements Function0 {
    public final int kind;
    public final UserVerificationViewModel model;

    /**
     * The model comes first and the kind second. Once built, an instance always triggers the same
     * one of the two actions.
     */
    public UserVerificationViewModelFunction0(UserVerificationViewModel userVerificationViewModel, int kind) {
        this.kind = kind;
        this.model = userVerificationViewModel;
    }

    @Override
    public final Object invoke() {
        // Kind 0 resends; any other value, negative included, verifies.
        switch (this.kind) {
            case 0: {
                this.model.resendVerificationCode();
                return Unit.INSTANCE;
            }
            default: {
                this.model.verifyEmail();
                return Unit.INSTANCE;
            }
        }
    }
}
