/*
 * Wraps a SignInViewModel as a no-argument Kotlin function, so one class serves as two actions,
 * chosen by the kind fixed at construction. Each call runs one model method and returns Unit.
 */
package com.elvezo.elvezo.ui.auth;

import com.elvezo.elvezo.viewmodel.auth.SignInViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignInViewModelFunction0 implements Function0 {
    public final int kind;
    public final SignInViewModel model;

    /**
     * Both fields are final, so a given instance always triggers the same action on the same
     * model.
     */
    public SignInViewModelFunction0(SignInViewModel signInViewModel, int kind) {
        this.kind = kind;
        this.model = signInViewModel;
    }

    @Override
    public final Object invoke() {
        // Kind 0 means forgot password; any other value, negative included, signs in.
        switch (this.kind) {
            case 0: {
                this.model.forgotPassword();
                return Unit.INSTANCE;
            }
            default: {
                this.model.loginOrResume();
                return Unit.INSTANCE;
            }
        }
    }
}
