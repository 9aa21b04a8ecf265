/*
 * Holds an untyped target and a selector; when invoked, it casts the target to the type the
 * selector expects and calls one static function on it.
 */
package com.elvezo.elvezo.ui.account;

import com.elvezo.elvezo.viewmodel.account.ChangePasswordViewModel;

import kotlin.jvm.functions.Function0;

/* Change password action; the selector decides how target is cast. */
public final class ChangePasswordActionLambda implements Function0 {
    public final int selector;
    public final Object target;

    public ChangePasswordActionLambda(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 needs a ComposeChangePasswordFragment and any other value a
        // ChangePasswordViewModel; a mismatched target throws ClassCastException only when invoke
        // runs.
        switch (this.selector) {
            case 0:
                return ComposeChangePasswordFragment$onCreateView$1$1$1.navigateBack((ComposeChangePasswordFragment) this.target);
            default:
                return ChangePasswordScreenKt.invokeChangePassword((ChangePasswordViewModel) this.target);
        }
    }
}
