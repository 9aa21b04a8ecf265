/*
 * Routes a single text argument to one of two ChangePasswordScreenKt handlers on a captured
 * ChangePasswordViewModel and returns the handler's result.
 */
package com.elvezo.elvezo.ui.account;

import com.elvezo.elvezo.viewmodel.account.ChangePasswordViewModel;

import kotlin.jvm.functions.Function1;

/* Text change handler for the change password fields, chosen by selector. */
public final class ChangePasswordInputLambda implements Function1 {
    public final int selector;
    public final ChangePasswordViewModel viewModel;

    public ChangePasswordInputLambda(ChangePasswordViewModel changePasswordViewModel, int i) {
        this.selector = i;
        this.viewModel = changePasswordViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selector 0 feeds the old password handler and any other value the new one; the argument
        // is cast to String, so a non-String value throws ClassCastException.
        switch (this.selector) {
            case 0:
                return ChangePasswordScreenKt.onOldPasswordChange(this.viewModel, (String) obj);
            default:
                return ChangePasswordScreenKt.onNewPasswordChange(this.viewModel, (String) obj);
        }
    }
}
